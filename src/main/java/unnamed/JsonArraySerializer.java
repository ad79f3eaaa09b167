/*
 * Serializes K00 values by routing both directions through the object returned by Si.h(e10.a_4).
 * Encoding calls f10.c on the encoder and then that object's b with the K00 itself. Decoding calls
 * f10.b on the decoder, reads a List through that object's d, and wraps it in a new K00. The
 * nested descriptor reports its own serial name and forwards every other query to that object's
 * a() result.
 */
package unnamed;

import java.util.List;

public final class JsonArraySerializer implements p20 {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final DG0 descriptor = JsonArrayDescriptor.INSTANCE;

    @Override
    public DG0 a() {
        return descriptor;
    }

    @Override
    public void b(LH encoder, Object value) {
        serialize(encoder, (K00) value);
    }

    @Override
    public K00 d(ZA decoder) {
        xZ.h(decoder, "decoder");
        f10.b(decoder);
        // The result of d is cast to List without a check, and each call builds a fresh K00 around
        // it.
        return new K00((List) Si.h(e10.a_4).d(decoder));
    }

    public void serialize(LH encoder, K00 value) {
        xZ.h(encoder, "encoder");
        xZ.h(value, "value");
        f10.c(encoder);
        // The K00 itself is handed to b, not a list taken out of it.
        Si.h(e10.a_4).b(encoder, value);
    }

    // Describes a JSON array by delegating to the list-of-elements descriptor under its own serial name.
    public static final class JsonArrayDescriptor implements DG0 {
        public static final JsonArrayDescriptor INSTANCE;
        public static final String serialName;
        /**
         * Resolved once per descriptor object when it is constructed. INSTANCE is the only one
         * created here, so every delegated query goes to the same object.
         */
        public final DG0 delegate = Si.h(e10.a_4).a();

        static {
            JsonArrayDescriptor jsonArrayDescriptor = new JsonArrayDescriptor();
            INSTANCE = jsonArrayDescriptor;
            serialName = "kotlinx.serialization.json.JsonArray";
        }

        @Override
        public String a() {
            return serialName;
        }

        @Override
        public boolean c() {
            return this.delegate.c();
        }

        @Override
        public int d(String name) {
            xZ.h(name, "name");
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
        public JG0 getKind() {
            return this.delegate.getKind();
        }

        @Override
        public DG0 h(int index) {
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
