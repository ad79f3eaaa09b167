/*
 * Reports time as SystemClock.elapsedRealtime: milliseconds since boot, unaffected by wall-clock
 * changes.
 */
package unnamed;

import android.os.SystemClock;
import com.google.android.datatransport.runtime.time.Clock;

public class SystemClockSource implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
