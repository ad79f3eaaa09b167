/*
 * Holds a title, snippet and url and serialises them with kotlinx.serialization, where url is
 * optional and defaults to "". Decoding records which fields were seen in a bitmask (bit 1 title,
 * bit 2 snippet, bit 4 url) and passes it to the marker constructor. That constructor requires the
 * first two fields and fills in the default for the third. Encoding always writes title and
 * snippet, and writes url only when it differs from the default or the format asks for defaults.
 * Equality, hash code and toString use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Decoder;

@Serializable
public final class WebSearchResult {

    public static final Companion Companion = new Companion(null);
    public final String title;
    public final String snippet;
    public final String url;

    public WebSearchResult(int seen, String title, String snippet, String url, SerializationConstructorMarker marker) {
        // Both bits of 3 must be set. For example, seen 5 (title and url) lacks bit 2, so
        // construction fails with a missing-field error built from the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.snippet = snippet;
        // An unseen url falls back to "" even if a non-null value was passed in, so decoded
        // objects match default-constructed ones.
        if ((seen & 4) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
    }

    public WebSearchResult(String title, String snippet, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(snippet, "snippet");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.snippet = snippet;
        this.url = url;
    }

    public WebSearchResult(String title, String snippet, String url, int mask, DefaultConstructorMarker marker) {
        // Bit 4 in mask means url was not supplied, so it defaults to "".
        this(title, snippet, (mask & 4) != 0 ? "" : url);
    }

    public static final void writeSelf(WebSearchResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.title);
        output.encodeStringElement(serialDesc, 1, self.snippet);
        // An empty url is omitted to keep output short. Decoding then restores "" through the seen
        // mask, so the round trip yields an equal object.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.url, "")) {
            output.encodeStringElement(serialDesc, 2, self.url);
        }
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebSearchResult)) {
            return false;
        }
        WebSearchResult webSearchResult = (WebSearchResult) o;
        if (!Intrinsics.areEqual(this.title, webSearchResult.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snippet, webSearchResult.snippet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, webSearchResult.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With field hashes t, s and u the result is (t*31 + s)*31 + u, computed in int arithmetic
        // that wraps on overflow.
        return (((this.title.hashCode() * 31) + this.snippet.hashCode()) * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "WebSearchResult(title=" + this.title + ", snippet=" + this.snippet + ", url=" + this.url + ")";
    }

    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The three elements get indices 0, 1 and 2, which must match the indices used by
            // writeSelf and deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.network.search.WebSearchResult", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("snippet", false);
            // true marks url as optional, so input without a url is not a decoding error.
            pluginGeneratedSerialDescriptor.addElement("url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            encode(encoder, (WebSearchResult) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer serializer = StringSerializer.INSTANCE;
            // One string serializer per element, in the same order as the descriptor.
            return new KSerializer[]{serializer, serializer, serializer};
        }

        @Override
        public WebSearchResult deserialize(Decoder decoder) {
            String title;
            String snippet;
            String url;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // A sequential decoder delivers every element in order with none missing, so all three
            // are read and the mask is set to 7 (1|2|4).
            if (beginStructure.decodeSequentially()) {
                title = beginStructure.decodeStringElement(descriptor2, 0);
                snippet = beginStructure.decodeStringElement(descriptor2, 1);
                url = beginStructure.decodeStringElement(descriptor2, 2);
                i = 7;
            } else {
                title = null;
                url = null;
                snippet = null;
                boolean z = true;
                i = 0;
                while (z) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0 to
                    // 2 is rejected with UnknownFieldException.
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex == 1) {
                                snippet = beginStructure.decodeStringElement(descriptor2, 1);
                                i |= 2;
                            } else if (decodeElementIndex != 2) {
                                throw new UnknownFieldException(decodeElementIndex);
                            } else {
                                url = beginStructure.decodeStringElement(descriptor2, 2);
                                i |= 4;
                            }
                        } else {
                            title = beginStructure.decodeStringElement(descriptor2, 0);
                            i |= 1;
                        }
                    } else {
                        z = false;
                    }
                }
            }
            beginStructure.endStructure(descriptor2);
            // Input with only title and snippet leaves mask 3 and url null, and the constructor
            // then replaces url with "".
            return new WebSearchResult(i, title, snippet, url, null);
        }

        public void encode(Encoder encoder, WebSearchResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // endStructure must follow writeSelf so the format can close the object it opened.
            WebSearchResult.writeSelf(value, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final KSerializer serializer() {
            // Returns the shared singleton, which holds only static fields.
            return Serializer.INSTANCE;
        }
    }
}
