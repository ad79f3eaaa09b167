/*
 * Message class built on the zbuk base. A single default instance is created when the class loads
 * and is registered with the base through zbD. zbb answers the base's numbered requests by
 * returning that instance, a new message, a new builder or field metadata. The fields keep their
 * initial values until they are set.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbajk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ProtoMessage3 extends zbuk implements zbvy {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private zbajk config;
    private String name = "";
    private int type = 93;
    private int version;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        zbuk.zbD(ProtoMessage3.class, defaultInstance);
    }

    public static ProtoMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int method, Object arg1, Object param) {
        // method is shifted down by one before dispatch: 0 gives byte 1, 2 gives zbA's result for
        // the default instance, 3 a new empty message, 4 a new builder, and 5 the shared default.
        // 1 and any other value give null. For example, method 5 becomes 4 and yields a builder.
        int ordinal = method - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        return new ProtoMessage3Builder(null);
                    }
                    if (ordinal != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoMessage3();

            }
            Object[] objArr = {"", "", "", "", ""};
            return zbuk.zbA(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }
}
