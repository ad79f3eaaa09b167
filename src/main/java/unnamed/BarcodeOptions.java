/*
 * Final class implementing zzeg that declares no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

public final class BarcodeOptions implements zzeg {
}
