/*
 * Writes one ParsedPeer as a JSON object for joinToString in DeviceListCodec.toJson; invoke casts
 * the generic argument and forwards to serialize.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceWriter extends Lambda implements Function1 {

    public static final DeviceWriter INSTANCE = new DeviceWriter();

    public DeviceWriter() {
        super(1);
    }

    public final CharSequence serialize(ParsedPeer parsedPeer) {
        Intrinsics.checkNotNullParameter(parsedPeer, "d");
        // deviceId and name are quoted and escaped, pairedAt is written as a bare number, matching
        // the keys parseGroup reads.
        return "{\"deviceId\":" + DeviceListCodec.encodeString(DeviceListCodec.INSTANCE, parsedPeer.getDeviceId()) + ",\"name\":" + DeviceListCodec.encodeString(DeviceListCodec.INSTANCE, parsedPeer.getName()) + ",\"pairedAt\":" + parsedPeer.getPairedAt() + "}";
    }

    @Override
    public Object invoke(Object p1) {
        return serialize((ParsedPeer) p1);
    }
}
