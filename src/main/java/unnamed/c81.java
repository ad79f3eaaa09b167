/*
 * Message class built on the zbuk base from the bundled ML Kit text library, with one shared
 * default instance created and registered with zbuk in the static block.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaeb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class c81 extends zbuk implements zbvy {
    private static final c81 zbb;
    private Object zbe;
    private int zbd = 0;
    /**
     * Starts at 2, a value the default branch of zbb never writes; after that branch runs, it
     * holds 0 or 1.
     */
    private byte zbg = 2;
    private zbut zbf = zbuk.zby();

    static {
        c81 defaultInstance = new c81();
        zbb = defaultInstance;
        zbuk.zbD(c81.class, defaultInstance);
    }

    public static c81 a() {
        return zbb;
    }

    @Override
    public final Object zbb(int method, Object arg, Object extra) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.zbg);
            case 2:
                Object[] objArr = {"", "", "", zbaeb.class};
                return zbuk.zbA(zbb, "", objArr);
            case 3:
                return new c81();
            case 4:
                return new b81(null);
            case 5:
                return zbb;
            default:
                this.zbg = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
