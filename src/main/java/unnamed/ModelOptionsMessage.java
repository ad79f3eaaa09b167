/*
 * Options message with an enabled flag and an integer mode that starts at 1, plus a bit field for
 * field presence. One default instance is created when the class loads and passed with the class
 * to the base's zbD. newBuilder gets builders from that instance. zbb answers numeric operation
 * codes with instances, a builder, the default, or what zbA builds.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ModelOptionsMessage extends zbuk implements zbvy {
    private static final ModelOptionsMessage DEFAULT_INSTANCE;
    /**
     * Bit 0 records that mode has been set.
     */
    private int bitField0;
    private boolean enabled;
    private int mode = 1;

    static {
        ModelOptionsMessage modelOptionsMessage = new ModelOptionsMessage();
        DEFAULT_INSTANCE = modelOptionsMessage;
        zbuk.zbD(ModelOptionsMessage.class, modelOptionsMessage);
    }

    public static TextRecognitionOptionsBuilder newBuilder() {
        return (TextRecognitionOptionsBuilder) DEFAULT_INSTANCE.zbq();
    }

    public static ModelOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setMode(ModelOptionsMessage message, int value) {
        message.mode = 1;
        // Marks mode as present by setting bit 0.
        message.bitField0 |= 1;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // Codes shift down by one. i = 1 returns the byte 1, i = 3 returns zbA's result for the
        // default instance and ModeVerifier, i = 4 returns a new empty message, i = 5 a new
        // builder and i = 6 the default instance. i = 2 and any other code return null.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new ModelOptionsMessage();
            }
            if (method != 4) {
                if (method != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new TextRecognitionOptionsBuilder(null);
        }
        return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, ""});
    }
}
