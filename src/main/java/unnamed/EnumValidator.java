/*
 * Adapts ValidityRule.isValid to zzeh, accepting a value when that call returns nonzero.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class EnumValidator implements zzeh {
   public static final zzeh INSTANCE = new EnumValidator();

   @Override
   public final boolean zza(int value) {
      return ValidityRule.isValid(value) != 0;
   }
}
