package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;

public class PreviewSizeFilter {
    public static final Size minSize = new Size(320, 240);
    public static final Comparator sizeComparator = new Xs();
    public final Qz0 helper = (Qz0) AD.a(Qz0.class);

    /**
     * Only when the Qz0 quirk is present and active are sizes below 320x240 dropped; otherwise the
     * input array comes back unchanged.
     */
    public Size[] filterSizes(Size[] sizes) {
        Qz0 quirk = this.helper;
        if (quirk == null || !Qz0.a()) {
            return sizes;
        }
        ArrayList arrayList = new ArrayList();
        for (Size size : sizes) {
            if (sizeComparator.compare(size, minSize) >= 0) {
                arrayList.add(size);
            }
        }
        return (Size[]) arrayList.toArray(new Size[0]);
    }
}
