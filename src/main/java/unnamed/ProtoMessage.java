/*
 * Message type with one shared default instance, which is built in the static initializer and
 * passed to zbuk.zbD before any use. The zbb method dispatches on an operation code to serve the
 * base class. It can return a memoized state byte, schema data, a new instance, a builder or the
 * default instance, and it can set that state byte.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbagf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ProtoMessage extends zbuk implements zbvy {
    private static final ProtoMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message schema.
    private int zbd;
    private zbbk zbe;
    private zbiy zbf;
    private zbagf zbg;
    private zbiy zbh;
    /**
     * Starts at 2, which stands for not yet computed. zbb later overwrites it with 0 or 1.
     */
    private byte zbi = 2;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zbuk.zbD(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int i, Object arg0, Object arg1) {
        // The code is shifted down by one, so operation 1 reads the state byte, 3 returns schema
        // data, 4 a new message, 5 a builder and 6 the default instance.
        int methodIndex = i - 1;
        if (methodIndex == 0) {
            return Byte.valueOf(this.zbi);
        }
        if (methodIndex != 2) {
            if (methodIndex != 3) {
                if (methodIndex == 4) {
                    return new ProtoMessageBuilder(null);
                }
                if (methodIndex != 5) {
                    // Codes not matched above, including 2, store the state byte: 0 for a null
                    // argument, otherwise 1.
                    this.zbi = arg0 == null ? (byte) 0 : (byte) 1;
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoMessage();
        }
        Object[] objects = {"", "", "", "", ""};
        return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
    }
}
