/*
 * Declares a message type on the zbuk base with one shared default instance, which is created and
 * registered through zbuk.zbD when the class loads. zbb answers the base class's requests by a
 * one-based operation number. Depending on that number it returns a flag byte, a field-layout
 * object from zbuk.zbA, a new instance, a new builder or the default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ProtoMessage2 extends zbuk implements zbvy {

    private int bitField0;

    private int bitField1;

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        // The instance is built first, so the very object stored as DEFAULT_INSTANCE is also the
        // one passed to registration.
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        zbuk.zbD(ProtoMessage2.class, instance);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message's dynamic operations by their one-based index
    @Override
    public final Object zbb(int methodId, Object arg0, Object arg1) {
        // Shifting by one makes operation 1 case 0; operation 2, and any number outside 1 and 3
        // through 6, falls to default and returns null.
        switch (methodId - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] fieldInfo = {"", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
