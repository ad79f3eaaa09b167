/*
 * Message holding a type code, flags, text, source and label, with one default instance built at
 * class load and handed to zzed.zzU with the class. The getters read fields directly, and the
 * overridden zzg picks an action from a one-based operation number.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ClassificationResult extends zzed implements zzfp {
    /**
     * Both static accessors return this single object, never a copy.
     */
    private static final ClassificationResult DEFAULT_INSTANCE;
    private int type_ = 0;
    private String text_ = "";
    private int flags_;
    private String source_ = "";
    private String label_ = "";

    static {
        ClassificationResult classificationResult = new ClassificationResult();
        DEFAULT_INSTANCE = classificationResult;
        zzed.zzU(ClassificationResult.class, classificationResult);
    }

    public static ClassificationResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClassificationResult getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A forNumber result of 0 becomes 1, so a stored 0 reads as 1 while 3 stays 3.
     */
    public final int getNormalizedType() {
        int number = ResultTypes.forNumber(this.type_);
        return number == 0 ? 1 : number;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final String getSource() {
        return this.source_;
    }

    public final String getText() {
        return this.text_;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // After subtracting one, operation 1 gives byte 1, 3 gives the zzR result, 4 a new
        // instance, 5 a new builder and 6 the default instance; 2 and every other number give
        // null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzed.zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", ResultTypeVerifier.INSTANCE, "", "", ""});
        }
        if (i2 == 3) {
            return new ClassificationResult();
        }
        if (i2 == 4) {
            return new ClassificationResultBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
