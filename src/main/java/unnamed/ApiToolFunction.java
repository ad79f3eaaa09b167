package unnamed;

import java.util.Map;

@LG0
public final class ApiToolFunction {
    public static final Companion Companion = new Companion(null);

    public final String name;

    public final String description;

    public final z10 parameters;

    public ApiToolFunction(String name, String description, z10 parameters) {
        xZ.h(name, "name");
        xZ.h(description, "description");
        xZ.h(parameters, "parameters");
        this.name = name;
        this.description = description;
        this.parameters = parameters;
    }

    public ApiToolFunction(String name, String description, Map parameters) {
        this(name, description, JsonConversions.toJsonObject(parameters));
    }

    public static final void writeSelf(ApiToolFunction apiToolFunction, Bv compositeEncoder, DG0 serialDescriptor) {
        compositeEncoder.v(serialDescriptor, 0, apiToolFunction.name);
        compositeEncoder.v(serialDescriptor, 1, apiToolFunction.description);
        compositeEncoder.B(serialDescriptor, 2, B10.a_4, apiToolFunction.parameters);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final z10 getParameters() {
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
        if (!xZ.c(this.name, apiToolFunction.name)) {
            return false;
        }
        if (!xZ.c(this.description, apiToolFunction.description)) {
            return false;
        }
        return xZ.c(this.parameters, apiToolFunction.parameters);
    }

    public int hashCode() {
        return (((this.name.hashCode() * 31) + this.description.hashCode()) * 31) + this.parameters.hashCode();
    }

    public String toString() {
        return "ApiToolFunction(name=" + this.name + ", description=" + this.description + ", parameters=" + this.parameters + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(mB marker) {
            this();
        }

        public final p20 serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements eQ {
        public static final Serializer INSTANCE = new Serializer();
        public static final ur0 descriptor;

        static {
            ur0 pluginGeneratedSerialDescriptor = new ur0("chat.anai.app.network.model.ApiToolFunction", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.k("name", false);
            pluginGeneratedSerialDescriptor.k("description", false);
            pluginGeneratedSerialDescriptor.k("parameters", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public DG0 a() {
            return descriptor;
        }

        @Override
        public void b(LH encoder, Object value) {
            serializeValue(encoder, (ApiToolFunction) value);
        }

        @Override
        public p20[] c() {
            return eQ.a.a(this);
        }

        @Override
        public p20[] e() {
            ZM0 stringSerializer = ZM0.a;
            return new p20[]{stringSerializer, stringSerializer, B10.a_4};
        }

        @Override
        public ApiToolFunction d(ZA decoder) {
            String name;
            int seenMask;
            z10 parameters;
            String description;
            xZ.h(decoder, "decoder");
            DG0 serialDescriptor = a();
            Av compositeDecoder = decoder.c(serialDescriptor);
            String decodedName = null;
            if (compositeDecoder.y()) {
                String firstValue = compositeDecoder.k(serialDescriptor, 0);
                String secondValue = compositeDecoder.k(serialDescriptor, 1);
                name = firstValue;
                description = secondValue;
                parameters = (z10) compositeDecoder.o(serialDescriptor, 2, B10.a_4, null);
                seenMask = 7;
            } else {
                seenMask = 0;
                boolean reading = true;
                String decodedDescription = null;
                z10 decodedParameters = null;
                while (reading) {
                    int index = compositeDecoder.i(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        decodedName = compositeDecoder.k(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        decodedDescription = compositeDecoder.k(serialDescriptor, 1);
                        seenMask |= 2;
                    } else {
                        if (index != 2) {
                            throw new bZ0(index);
                        }
                        decodedParameters = (z10) compositeDecoder.o(serialDescriptor, 2, B10.a_4, decodedParameters);
                        seenMask |= 4;
                    }
                }
                name = decodedName;
                description = decodedDescription;
                parameters = decodedParameters;
            }
            compositeDecoder.b(serialDescriptor);
            return new ApiToolFunction(seenMask, name, description, parameters, null);
        }

        public void serializeValue(LH encoder, ApiToolFunction apiToolFunction) {
            xZ.h(encoder, "encoder");
            xZ.h(apiToolFunction, "value");
            DG0 serialDescriptor = a();
            Bv compositeEncoder = encoder.c(serialDescriptor);
            ApiToolFunction.writeSelf(apiToolFunction, compositeEncoder, serialDescriptor);
            compositeEncoder.b(serialDescriptor);
        }
    }

    // Deserialization constructor: all three fields are required.
    public ApiToolFunction(int seenMask, String name, String description, z10 parameters, NG0 marker) {
        if (7 != (seenMask & 7)) {
            tr0.b(seenMask, 7, Serializer.INSTANCE.a());
        }
        this.name = name;
        this.description = description;
        this.parameters = parameters;
    }
}
