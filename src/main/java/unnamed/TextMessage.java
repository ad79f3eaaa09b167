/*
 * A message class on the library base zbuk, holding one list field, entries_, whose elements are
 * TextMessageEntry. One DEFAULT_INSTANCE is created and registered with zbuk.zbD when the class
 * loads. zbb answers the base class's requests by integer code.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextMessage extends zbuk implements zbvy {
    private static final TextMessage DEFAULT_INSTANCE;
    private zbut entries_;

    static {
        DEFAULT_INSTANCE = new TextMessage();
        zbuk.zbD(TextMessage.class, TextMessage.DEFAULT_INSTANCE);
    }

    public TextMessage() {
        // entries_ starts as the value from zbuk.zby(), never null.
        this.entries_ = zbuk.zby();
    }

    @Override  // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int i, Object obj, Object obj2) {
        // The code is shifted down by one. 1 gives byte 1, 3 the field description naming
        // TextMessageEntry, 4 a new empty message, 5 a TextMessageBuilder and 6 the default
        // instance; 2 and every other code give null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return zbuk.zbA(TextMessage.DEFAULT_INSTANCE, "", new Object[]{"", TextMessageEntry.class});
            }
            case 3: {
                return new TextMessage();
            }
            case 4: {
                return new TextMessageBuilder(null);
            }
            case 5: {
                return TextMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static TextMessage getDefaultInstance() {
        return TextMessage.DEFAULT_INSTANCE;
    }
}
