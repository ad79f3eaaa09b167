/*
 * Builder for ScanOptions, started from its shared default instance; the marker argument is not
 * used.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ScanOptionsBuilder extends zzdx implements zzfp {
    public ScanOptionsBuilder(BuilderMarker marker) {
        super(ScanOptions.getDefaultInstance());
    }
}
