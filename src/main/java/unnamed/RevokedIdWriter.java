/*
 * Quotes one revoked id for joinToString in DeviceListCodec.toJson, escaping it the same way as
 * device ids and names; invoke casts the generic argument to String.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class RevokedIdWriter extends Lambda implements Function1 {

    public static final RevokedIdWriter INSTANCE = new RevokedIdWriter();

    public RevokedIdWriter() {
        super(1);
    }

    public final CharSequence quoteId(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return DeviceListCodec.encodeString(DeviceListCodec.INSTANCE, str);
    }

    @Override
    public Object invoke(Object p1) {
        return quoteId((String) p1);
    }
}
