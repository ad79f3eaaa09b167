package unnamed;

import android.os.SystemClock;

public class SystemClockSource implements vr {
    @Override
    public long a() {
        // Milliseconds since boot, counting deep sleep. Wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime();
    }
}
