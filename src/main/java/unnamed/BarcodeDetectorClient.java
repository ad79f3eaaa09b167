/*
 * Empty final class whose only content is implementing zzeg.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

public final class BarcodeDetectorClient implements zzeg {
}
