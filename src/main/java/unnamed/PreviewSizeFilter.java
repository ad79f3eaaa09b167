/*
 * Removes small camera output sizes when a device quirk applies, comparing each size by area with
 * a fixed minimum.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;
import androidx.camera.core.impl.utils.CompareSizesByArea;
import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;

public class PreviewSizeFilter {
    public static final Size minSize = new Size(320, 240);
    public static final Comparator sizeComparator = new CompareSizesByArea();
    /**
     * Looked up once when the filter is created, and may be null, which the filter checks before
     * using it.
     */
    public final RepeatingStreamConstraintForVideoRecordingQuirk helper = DeviceQuirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);

    /**
     * Only when the RepeatingStreamConstraintForVideoRecordingQuirk quirk is present and active are sizes below 320x240 dropped; otherwise the
     * input array comes back unchanged.
     */
    public Size[] filterSizes(Size[] sizes) {
        RepeatingStreamConstraintForVideoRecordingQuirk quirk = this.helper;
        if (quirk == null || !RepeatingStreamConstraintForVideoRecordingQuirk.isHuaweiMate9()) {
            return sizes;
        }
        ArrayList arrayList = new ArrayList();
        for (Size size : sizes) {
            // Comparison is by area, so 480x160 (76800) ties with 320x240 (76800) and is kept,
            // while 300x250 (75000) is dropped.
            if (sizeComparator.compare(size, minSize) >= 0) {
                arrayList.add(size);
            }
        }
        // A new array is returned in the original order, and it is empty if every size is smaller.
        return (Size[]) arrayList.toArray(new Size[0]);
    }
}
