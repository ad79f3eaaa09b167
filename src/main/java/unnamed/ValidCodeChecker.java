/*
 * Singleton check that accepts only the integers 0, 1 and 2 and rejects every other value,
 * negatives included.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class ValidCodeChecker implements zzeh {
	public static final zzeh INSTANCE = new ValidCodeChecker();

	@Override
	public final boolean zza(int i) {
		return i == 0 || i == 1 || i == 2;
	}
}
