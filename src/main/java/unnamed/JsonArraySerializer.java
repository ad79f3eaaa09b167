package unnamed;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import java.util.List;

/**
 * Encodes a JsonArray by handing it to the list serializer BuiltinSerializersKt.ListSerializer(JsonElementSerializer.a_4). Decodes by reading that list
 * and wrapping it in a new JsonArray.
 */
public final class JsonArraySerializer implements KSerializer {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final SerialDescriptor descriptor = JsonArrayDescriptor.INSTANCE;

    @Override
    public SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b(Encoder encoder, Object value) {
        serialize(encoder, (JsonArray) value);
    }

    @Override
    public JsonArray d(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // JsonElementSerializersKt.b gets the decoder before any list element is read from it.
        JsonElementSerializersKt.b(decoder);
        return new JsonArray((List) BuiltinSerializersKt.ListSerializer(JsonElementSerializer.a_4).d(decoder));
    }

    public void serialize(Encoder encoder, JsonArray value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Likewise, JsonElementSerializersKt.c gets the encoder before any element is written.
        JsonElementSerializersKt.c(encoder);
        BuiltinSerializersKt.ListSerializer(JsonElementSerializer.a_4).b(encoder, value);
    }

    // Describes a JSON array by delegating to the list-of-elements descriptor under its own serial name.
    public static final class JsonArrayDescriptor implements SerialDescriptor {
        public static final JsonArrayDescriptor INSTANCE;
        public static final String serialName;
        /**
         * Computed once per descriptor object. With the single INSTANCE, that happens once, during
         * class initialization.
         */
        public final SerialDescriptor delegate = BuiltinSerializersKt.ListSerializer(JsonElementSerializer.a_4).a();

        static {
            JsonArrayDescriptor jsonArrayDescriptor = new JsonArrayDescriptor();
            INSTANCE = jsonArrayDescriptor;
            serialName = "kotlinx.serialization.json.JsonArray";
        }

        @Override
        public String a() {
            // The only answer that does not come from the delegate.
            return serialName;
        }

        @Override
        public boolean c() {
            return this.delegate.c();
        }

        @Override
        public int d(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return this.delegate.d(name);
        }

        @Override
        public int e() {
            return this.delegate.e();
        }

        @Override
        public String f(int index) {
            return this.delegate.f(index);
        }

        @Override
        public List g(int index) {
            return this.delegate.g(index);
        }

        @Override
        public List getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override
        public SerialKind getKind() {
            return this.delegate.getKind();
        }

        @Override
        public SerialDescriptor h(int index) {
            return this.delegate.h(index);
        }

        @Override
        public boolean i(int index) {
            return this.delegate.i(index);
        }

        @Override
        public boolean isInline() {
            return this.delegate.isInline();
        }
    }
}
