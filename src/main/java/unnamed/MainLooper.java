/*
 * Both methods return true only on the thread that runs the main Looper; a thread with no Looper
 * gets false, because myLooper returns null there.
 */
package unnamed;

import android.os.Looper;

public abstract class MainLooper {
    public static final boolean isMainThread() {
        return isOnMainLooper();
    }

    public static final boolean isOnMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
