/*
 * Message type with two string fields, two int fields and a boolean, built on ML Kit's bundled
 * message base class. The static block registers one shared default instance, and both static
 * getters return that instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class AccessibilityOptions extends zzed implements zzfp {
    private static final AccessibilityOptions zza = new AccessibilityOptions();
    // Field names are read reflectively by the message schema.
    private int zzd;
    private int zzf;
    private boolean zzh;
    /**
     * Starts at 2 until the fallback branch of zzg stores 0 or 1 here.
     */
    private byte zzi = 2;
    private String zze = "";
    private String zzg = "";

    static {
        zzed.zzU(AccessibilityOptions.class, zza);
    }

    public static AccessibilityOptions getDefaultInstance() {
        return zza;
    }

    public static AccessibilityOptions defaultInstance() {
        return zza;
    }

    /**
     * A result of 0 from forNumber is turned into 1, so this getter never returns 0.
     */
    public final int getMode() {
        int mode = ValidityRule.forNumber(this.zzf);
        return mode == 0 ? 1 : mode;
    }

    public final String getLabel() {
        return this.zzg;
    }

    public final String getTitle() {
        return this.zze;
    }

    @Override
    public final Object zzg(int i10, Object obj, Object obj2) {
        int i11 = i10 - 1;
        if (i11 != 0) {
            if (i11 == 2) {
                return zzed.zzR(zza, "", new Object[]{"", "", "", EnumValidator.INSTANCE, "", ""});
            }
            if (i11 != 3) {
                if (i11 != 4) {
                    if (i11 != 5) {
                        this.zzi = (byte) (obj == null ? 0 : 1);
                        return null;
                    }
                    return zza;
                }
                return new AccessibilityOptionsBuilder(null);
            }
            return new AccessibilityOptions();
        }
        return this.zzi;
    }
}
