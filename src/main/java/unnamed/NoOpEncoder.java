/*
 * Singleton kotlinx.serialization encoder that accepts any value and produces nothing; its
 * serializers module is an empty one, built once. AbstractEncoder's structure hooks keep their
 * defaults, so nested classes and collections are still walked and every leaf ends in one of the
 * empty methods here.
 */
package unnamed;

import kotlinx.serialization.encoding.AbstractEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

// Encoder that discards every value it is given
public final class NoOpEncoder extends AbstractEncoder {
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();
    /**
     * Returned by every call to getSerializersModule. With nothing registered, contextual or
     * polymorphic lookups made through it find no serializer.
     */
    public static final SerializersModule module = SerializersModuleBuildersKt.EmptySerializersModule();

    @Override
    public void encodeLong(long value) {
    }

    /**
     * Reference arguments still go through Intrinsics.checkNotNullParameter. Primitive overloads have nothing to check.
     */
    @Override
    public void encodeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public void encodeValue(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public SerializersModule getSerializersModule() {
        return module;
    }

    @Override
    public void encodeNull() {
    }

    @Override
    public void encodeDouble(double value) {
    }

    @Override
    public void encodeShort(short value) {
    }

    @Override
    public void encodeByte(byte value) {
    }

    @Override
    public void encodeBoolean(boolean value) {
    }

    @Override
    public void encodeFloat(float value) {
    }

    @Override
    public void encodeChar(char value) {
    }

    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
    }

    @Override
    public void encodeInt(int value) {
    }
}
