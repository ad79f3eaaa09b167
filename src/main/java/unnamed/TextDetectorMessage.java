/*
 * A message type whose single default instance is built and passed to zbuk.zbD when the class
 * loads. zbb maps an operation code to one of several results: the byte 1, a descriptor array
 * handed to zbuk.zbA, a new instance, a new TextRecognizerClient, or the shared default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextDetectorMessage extends zbuk implements zbvy {
    private static final TextDetectorMessage DEFAULT_INSTANCE;
    private int flags;
    private zbut items = zbuk.zby();
    private String label = "";

    static {
        TextDetectorMessage settings = new TextDetectorMessage();
        DEFAULT_INSTANCE = settings;
        zbuk.zbD(TextDetectorMessage.class, settings);
    }

    public static TextDetectorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int i, Object foreground, Object rotationDegrees) {
        Object[] objArr;
        // Codes are offset by one, so i = 1 hits case 0 and returns 1. i = 2 has no case and
        // returns null, as does any unknown code.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", TextDetectorItem.class, ""};
                break;
            case 3:
                return new TextDetectorMessage();
            case 4:
                return new TextRecognizerClient(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        return zbuk.zbA(DEFAULT_INSTANCE, "", objArr);
    }
}
