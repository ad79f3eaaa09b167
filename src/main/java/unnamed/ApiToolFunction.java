/*
 * Holds one callable function description (a name, a description and a JSON object of parameters)
 * and converts it to and from kotlinx.serialization formats. Callers build it directly, or from a
 * Map that JsonConversions turns into a JsonObject first. Encoding runs from
 * Companion.serializer() to Serializer.serializeValue and then writeSelf, which writes the three
 * elements in descriptor order 0, 1, 2. Decoding runs through Serializer.deserialize, which
 * records each element it reads in a bit mask. It then hands that mask to the marker constructor,
 * where any missing element fails the whole decode.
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
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import java.util.Map;

@Serializable
public final class ApiToolFunction {
    public static final Companion Companion = new Companion(null);

    public final String name;

    public final String description;

    /**
     * Kept as a JsonObject so JsonObjectSerializer can write it as is; equals and hashCode compare
     * it by value through JsonObject's own equality.
     */
    public final JsonObject parameters;

    /**
     * Rejects a null for any of the three arguments before storing them, so this constructor never
     * leaves a field null.
     */
    public ApiToolFunction(String name, String description, JsonObject parameters) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.name = name;
        this.description = description;
        this.parameters = parameters;
    }

    /**
     * Map form: JsonConversions.toJsonObject converts the map before delegating, so that
     * conversion decides what parameters ends up holding for nested values.
     */
    public ApiToolFunction(String name, String description, Map parameters) {
        this(name, description, JsonConversions.toJsonObject(parameters));
    }

    /**
     * Writes the fields by descriptor index. These indices must stay in step with the addElement
     * order in Serializer's static block and with the index checks in deserialize.
     */
    public static final void writeSelf(ApiToolFunction apiToolFunction, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, apiToolFunction.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, apiToolFunction.description);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, apiToolFunction.parameters);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final JsonObject getParameters() {
        return this.parameters;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiToolFunction)) {
            return false;
        }
        ApiToolFunction apiToolFunction = (ApiToolFunction) other;
        if (!Intrinsics.areEqual(this.name, apiToolFunction.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, apiToolFunction.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.parameters, apiToolFunction.parameters);
    }

    public int hashCode() {
        // Standard 31-based fold, ((name*31 + description)*31) + parameters, so objects that are
        // equal under equals hash alike.
        return (((this.name.hashCode() * 31) + this.description.hashCode()) * 31) + this.parameters.hashCode();
    }

    public String toString() {
        return "ApiToolFunction(name=" + this.name + ", description=" + this.description + ", parameters=" + this.parameters + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The lookup the serialization runtime uses; it returns the single Serializer.INSTANCE.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * Built once in the static block. Its element order (name, description, parameters) and
         * the all-false optional flags define the wire shape.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The first argument is the serial name recorded in the descriptor, and 3 is the
            // element count; both must match the addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.network.model.ApiToolFunction", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("parameters", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serializeValue(encoder, (ApiToolFunction) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One child serializer per element, in descriptor order, so a format can inspect the
            // structure without decoding.
            return new KSerializer[]{stringSerializer, stringSerializer, JsonObjectSerializer.INSTANCE};
        }

        @Override
        public ApiToolFunction deserialize(Decoder decoder) {
            String name;
            int seenMask;
            JsonObject parameters;
            String description;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String decodedName = null;
            // Sequential mode applies when the decoder delivers elements in declaration order with
            // none missing. All three are read straight through and the mask is set to 7 (bits
            // 1|2|4) with no checks.
            if (compositeDecoder.decodeSequentially()) {
                String firstValue = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                String secondValue = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                name = firstValue;
                description = secondValue;
                parameters = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, null);
                seenMask = 7;
            } else {
                seenMask = 0;
                boolean reading = true;
                String decodedDescription = null;
                JsonObject decodedParameters = null;
                // Index-driven loop: the decoder reports which element comes next and -1 ends the
                // object. Each known element ORs its bit into seenMask, and an index above 2
                // raises UnknownFieldException.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        decodedName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        decodedDescription = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        // The earlier value is passed as the previous value, so a repeated
                        // parameters key reaches the decoder together with what was already read.
                        decodedParameters = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, decodedParameters);
                        seenMask |= 4;
                    }
                }
                name = decodedName;
                description = decodedDescription;
                parameters = decodedParameters;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Trace: input with name and parameters but no description leaves seenMask = 1|4 = 5.
            // The marker constructor then throws a missing-field exception, because 5 & 7 != 7.
            return new ApiToolFunction(seenMask, name, description, parameters, null);
        }

        public void serializeValue(Encoder encoder, ApiToolFunction apiToolFunction) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(apiToolFunction, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            ApiToolFunction.writeSelf(apiToolFunction, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    // Deserialization constructor: all three fields are required.
    public ApiToolFunction(int seenMask, String name, String description, JsonObject parameters, SerializationConstructorMarker marker) {
        // Only the low three bits are checked. Without this check, the null placeholders left by
        // deserialize for absent elements would be stored into non-null fields.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.description = description;
        this.parameters = parameters;
    }
}
