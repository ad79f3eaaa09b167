package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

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
                handler = AsyncHandlers.create(Looper.getMainLooper());
            }
        }
        return handler;
    }
}
