/*
 * Message class whose one shared default instance is created and registered with zbuk when the
 * class loads; zbb answers the base class's numbered requests.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ProtobufMessage extends zbuk implements zbvy {
    private static final ProtobufMessage DEFAULT_INSTANCE;
    private int bitField;
    private Object payload;
    private int mode = 0;
    private String name = "";

    static {
        ProtobufMessage protobufMessage = new ProtobufMessage();
        DEFAULT_INSTANCE = protobufMessage;
        zbuk.zbD(ProtobufMessage.class, protobufMessage);
    }

    public static ProtobufMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int i, Object obj, Object obj2) {
        // Codes shift down by one: i=1 returns byte 1, i=3 what zbA builds from the default
        // instance, i=4 a new message, i=5 a TextRecognizerImpl, i=6 the default; i=2 and others
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", MessageInfo.class});
            case 3:
                return new ProtobufMessage();
            case 4:
                return new TextRecognizerImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
