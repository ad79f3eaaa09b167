/*
 * Models one tool entry as a two-field value: a type string that defaults to "function" and a
 * required ApiToolFunction. The class carries its own kotlinx.serialization serializer. Decoding
 * runs through ApiToolSerializer.deserialize, which collects the fields and a bit mask of which
 * ones it saw. It then hands both to the mask-taking constructor, which fills the default type or
 * rejects a missing function. Encoding goes through serializeValue, which brackets the static
 * write between beginStructure and endStructure, and Companion.serializer exposes the single
 * serializer instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class ApiTool {
    public static final ApiToolCompanion Companion = new ApiToolCompanion(null);
    public final String type;
    public final ApiToolFunction function;

    /**
     * Constructor that deserialize calls: seen0 bit 1 marks type as read and bit 2 marks function.
     * Bit 2 must be set, otherwise throwMissingFieldException reports the missing element against
     * the descriptor before any field is assigned.
     */
    public ApiTool(int seen0, String type, ApiToolFunction apiToolFunction, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 2) != 2) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 2, ApiToolSerializer.INSTANCE.getDescriptor());
        }
        // A missing type falls back to "function". For input carrying only function, seen0 is 2,
        // bit 1 is clear, and the null type passed in is ignored.
        if ((seen0 & 1) == 0) {
            this.type = "function";
        } else {
            this.type = type;
        }
        this.function = apiToolFunction;
    }

    public ApiTool(String type, ApiToolFunction function) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(function, "function");
        this.type = type;
        this.function = function;
    }

    /**
     * Default-argument bridge: mask bit 1 replaces type with "function" before the null check, so
     * new ApiTool(null, f, 1, null) equals new ApiTool("function", f). Other mask bits have no
     * effect.
     */
    public ApiTool(String type, ApiToolFunction function, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "function" : type, function);
    }

    /**
     * Singleton serializer. The static block assigns INSTANCE first so the descriptor can
     * reference it, then registers element 0 "type" as optional and element 1 "function" as
     * required. deserialize, write and the seen mask rely on that index order.
     */
    public static final class ApiToolSerializer implements GeneratedSerializer {
        public static final ApiToolSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            ApiToolSerializer apiToolSerializer = new ApiToolSerializer();
            INSTANCE = apiToolSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.network.model.ApiTool", apiToolSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("function", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Element serializers in descriptor order: index 0 takes plain strings and index 1 the
         * ApiToolFunction serializer.
         */
        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, ApiToolFunction.Serializer.INSTANCE};
        }

        @Override
        public ApiTool deserialize(Decoder decoder) {
            String str;
            ApiToolFunction apiToolFunction;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Sequential mode means the decoder supplies every element in index order, so both are
            // read directly and the mask is set to 3, with both bits on.
            if (compositeDecoder.decodeSequentially()) {
                str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                apiToolFunction = (ApiToolFunction) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ApiToolFunction.Serializer.INSTANCE, null);
                i = 3;
            } else {
                boolean reading = true;
                int seenMask = 0;
                String typeValue = null;
                ApiToolFunction functionValue = null;
                while (reading) {
                    // Otherwise elements may arrive in any order. An index of -1 ends the
                    // structure, and each known index stores its value and ORs in its bit: 1 for
                    // type, 2 for function.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        typeValue = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else {
                        if (index != 1) {
                            // Indices other than 0 and 1 do not belong to this descriptor, so
                            // decoding aborts with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        // The function read so far is passed as previousValue, so a repeated
                        // function key reaches the serializer together with the earlier result.
                        functionValue = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ApiToolFunction.Serializer.INSTANCE, functionValue);
                        seenMask |= 2;
                    }
                }
                str = typeValue;
                ApiToolFunction decodedFunction = functionValue;
                i = seenMask;
                apiToolFunction = decodedFunction;
            }
            // endStructure runs before construction so the decoder finishes this structure. The
            // constructor then applies the type default or throws for a missing function.
            compositeDecoder.endStructure(serialDescriptor);
            return new ApiTool(i, str, apiToolFunction, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts the untyped value, so passing anything other than an ApiTool throws
            // ClassCastException.
            serializeValue(encoder, (ApiTool) value);
        }

        public void serializeValue(Encoder encoder, ApiTool value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            ApiTool.write(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class ApiToolCompanion {
        public ApiToolCompanion() {
        }

        public ApiToolCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return ApiToolSerializer.INSTANCE;
        }
    }

    /**
     * Writes both elements every time, including a type still equal to "function", so encoded
     * output always carries type. Callers must wrap this in beginStructure and endStructure, as
     * serializeValue does.
     */
    public static final void write(ApiTool self, CompositeEncoder encoder, SerialDescriptor serialDesc) {
        encoder.encodeStringElement(serialDesc, 0, self.type);
        encoder.encodeSerializableElement(serialDesc, 1, ApiToolFunction.Serializer.INSTANCE, self.function);
    }

    public final ApiToolFunction getFunction() {
        return this.function;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiTool)) {
            return false;
        }
        ApiTool apiTool = (ApiTool) other;
        return Intrinsics.areEqual(this.type, apiTool.type) && Intrinsics.areEqual(this.function, apiTool.function);
    }

    /**
     * Combines the type and function hashes with multiplier 31, over the same two fields that
     * equals compares.
     */
    public int hashCode() {
        return (this.type.hashCode() * 31) + this.function.hashCode();
    }

    public String toString() {
        return "ApiTool(type=" + this.type + ", function=" + this.function + ")";
    }
}
