/*
 * Declares decoding calls for primitives, enums, null markers, inline values and structures.
 * DefaultImpls supplies decodeSerializableValue by handing this decoder to the strategy's
 * deserialize. The strategy then decides which of the primitive calls run and in what order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public interface ValueDecoder {
    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    CompositeDecoder beginStructure(SerialDescriptor descriptor);

    int decodeEnum(SerialDescriptor descriptor);

    ValueDecoder decodeInline(SerialDescriptor inlineDescriptor);

    Void decodeNull();

    int decodeInt();

    long decodeLong();

    boolean decodeNotNullMark();

    Object decodeSerializableValue(DeserializationStrategy strategy);

    short decodeShort();

    String decodeString();

    float decodeFloat();

    double decodeDouble();

    public static abstract class DefaultImpls {
        /**
         * Rejects a null strategy through checkNotNullParameter before delegating.
         */
        public static Object decodeSerializableValue(ValueDecoder valueDecoder, DeserializationStrategy deserializer) {
            Intrinsics.checkNotNullParameter(deserializer, "deserializer");
            return deserializer.deserialize(valueDecoder);
        }
    }
}
