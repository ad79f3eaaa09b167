/*
 * Lazily builds one shared asynchronous Handler on the main looper for the whole process.
 */
package unnamed;

import androidx.core.os.HandlerCompat;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

    /**
     * Volatile so that a thread reading it non-null without taking the lock also sees a fully
     * built handler.
     */
    public static volatile Handler handler;

    /**
     * Lazily creates the main-looper handler using double-checked locking.
     */
    public static Handler getMainHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (MainHandler.class) {
            if (handler == null) {
                handler = HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }
        return handler;
    }
}
