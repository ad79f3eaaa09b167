/*
 * Message type with one shared default instance, registered with zbuk for this class when the
 * class loads. zbb answers numbered requests with that instance, new instances or builders, or a
 * result built from TextRecognitionEntry.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognitionMessage extends zbuk implements zbvy {
    private static final TextRecognitionMessage DEFAULT_INSTANCE = new TextRecognitionMessage();
    private zbut zbd = zbuk.zby();

    static {
        zbuk.zbD(TextRecognitionMessage.class, DEFAULT_INSTANCE);
    }

    public static TextRecognitionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int methodId, Object obj, Object obj2) {
        // methodId counts from one: for example, 4 becomes case 3 and yields a new empty message,
        // 5 a new builder and 6 the shared default; any unlisted id gives null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", TextRecognitionEntry.class};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TextRecognitionMessage();
            case 4:
                return new TextRecognitionMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
