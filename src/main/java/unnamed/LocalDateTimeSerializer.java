/*
 * kotlinx.serialization serializer that stores a LocalDateTime as a single ISO-8601 string.
 * serialize casts the value and passes it to encodeValue, which writes toString(). deserialize
 * reads a string and parses it with the ISO format, so a written value reads back as the same
 * LocalDateTime. The descriptor declares a primitive STRING kind named LocalDateTime.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.datetime.LocalDateTime;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateTimeSerializer implements KSerializer {
    /**
     * Holds no per-instance state, so one object serves every call.
     */
    public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING.INSTANCE);

    @Override
    public LocalDateTime deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A string not in ISO form makes parse throw, so decoding fails instead of yielding some
        // default time.
        return LocalDateTime.Companion.parse(decoder.decodeString(), LocalDateTime.Formats.INSTANCE.getISO());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not a LocalDateTime fails this cast before anything is written.
        encodeValue(encoder, (LocalDateTime) value);
    }

    public void encodeValue(Encoder encoder, LocalDateTime dateTimeFields) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dateTimeFields, "value");
        encoder.encodeString(dateTimeFields.toString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
