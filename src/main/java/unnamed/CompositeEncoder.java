/*
 * Writes the elements of one structured value for kotlinx.serialization. Each element method takes
 * the structure's descriptor, the element index within it and one typed value, and endStructure
 * finishes the structure. encodeInlineElement returns an Encoder for a single element instead of
 * taking a value. EncoderDefaults supplies a shouldEncodeElementDefault that always answers true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeEncoder {

    public static abstract class EncoderDefaults {
        /**
         * Answers true for every index; it only checks that the descriptor is non-null.
         */
        public static boolean shouldEncodeElementDefault(CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor, int i) {
            Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
            return true;
        }
    }

    /**
     * Unlike encodeSerializableElement, this accepts a null value.
     */
    void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, SerializationStrategy serializer, Object value);

    void encodeByteElement(SerialDescriptor serialDescriptor, int i, byte value);

    void encodeFloatElement(SerialDescriptor serialDescriptor, int i, float value);

    /**
     * Called once after all elements of the structure are written.
     */
    void endStructure(SerialDescriptor serialDescriptor);

    boolean shouldEncodeElement(SerialDescriptor serialDescriptor, int i);

    void encodeIntElement(SerialDescriptor serialDescriptor, int i, int value);

    void encodeLongElement(SerialDescriptor serialDescriptor, int i, long value);

    void encodeBooleanElement(SerialDescriptor serialDescriptor, int i, boolean value);

    void encodeDoubleElement(SerialDescriptor serialDescriptor, int i, double value);

    void encodeCharElement(SerialDescriptor serialDescriptor, int i, char value);

    void encodeStringElement(SerialDescriptor serialDescriptor, int i, String value);

    void encodeSerializableElement(SerialDescriptor serialDescriptor, int i, SerializationStrategy serializer, Object value);

    Encoder encodeInlineElement(SerialDescriptor serialDescriptor, int i);

    void encodeShortElement(SerialDescriptor serialDescriptor, int i, short value);
}
