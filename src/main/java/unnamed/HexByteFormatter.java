/*
 * Turns one byte into a two-character lowercase hex string. It is exposed as a single-argument
 * function so it can be passed as the element formatter when joining a digest.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter() {
        super(1);
    }

    public final CharSequence invoke(byte b) {
        // For a Byte, "%x" prints a negative value as unsigned, so -1 becomes "ff" and 10 becomes
        // "0a". The output is therefore always two characters.
        String str = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }

    @Override
    public Object invoke(Object value) {
        // This is the generic entry point; it unboxes any Number to a byte before formatting.
        return invoke(((Number) value).byteValue());
    }
}
