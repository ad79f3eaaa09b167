/*
 * Holds one model reply: content text, reasoning text, a list of ToolCall entries, an optional
 * finish reason and three token counts. Every field is optional when decoded.
 * LlmResponseSerializer reads fields in sequential or indexed mode and builds a mask with one bit
 * per element. It passes that mask to the mask-taking constructor, which substitutes a default for
 * each unseen field. Encoding runs through the static write, which omits fields still at their
 * default unless the encoder asks for defaults, so decoding the output restores the same values.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

@Serializable
public final class LlmResponse {
    public static final LlmResponseCompanion Companion = new LlmResponseCompanion(null);
    /**
     * Indexed by element position. Only index 2 needs a stored serializer, an ArrayListSerializer
     * of ToolCall. The null slots belong to string and int elements, which the serializer methods
     * handle with their own primitive calls.
     */
    public static final KSerializer[] serializers = {null, null, new ArrayListSerializer(ToolCall.Companion.serializer()), null, null, null, null};
    public final String content;
    public final int completionTokens;
    public final String finishReason;
    public final int promptTokens;
    public final String reasoningContent;
    public final List<ToolCall> toolCalls;
    public final int totalTokens;

    /**
     * Decode-side constructor. seen0 has a bit set for each element read: content 1,
     * reasoningContent 2, toolCalls 4, finishReason 8, promptTokens 16, completionTokens 32,
     * totalTokens 64. Any clear bit gives that field its default, so no element is required and
     * this constructor never throws for missing input.
     */
    public LlmResponse(int seen0, String content, String reasoningContent, List toolCalls, String finishReason, int promptTokens, int completionTokens, int totalTokens, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 1) == 0) {
            this.content = "";
        } else {
            this.content = content;
        }
        if ((seen0 & 2) == 0) {
            this.reasoningContent = "";
        } else {
            this.reasoningContent = reasoningContent;
        }
        if ((seen0 & 4) == 0) {
            this.toolCalls = CollectionsKt.emptyList();
        } else {
            this.toolCalls = toolCalls;
        }
        if ((seen0 & 8) == 0) {
            this.finishReason = null;
        } else {
            this.finishReason = finishReason;
        }
        if ((seen0 & 16) == 0) {
            this.promptTokens = 0;
        } else {
            this.promptTokens = promptTokens;
        }
        if ((seen0 & 32) == 0) {
            this.completionTokens = 0;
        } else {
            this.completionTokens = completionTokens;
        }
        if ((seen0 & 64) == 0) {
            this.totalTokens = 0;
        } else {
            this.totalTokens = totalTokens;
        }
    }

    /**
     * Primary constructor: content, reasoningContent and toolCalls must be non-null, while
     * finishReason may be null. Token counts are stored as given, with no range or sum check.
     */
    public LlmResponse(String content, String reasoningContent, List<ToolCall> toolCalls, String finishReason, int promptTokens, int completionTokens, int totalTokens) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(reasoningContent, "reasoningContent");
        Intrinsics.checkNotNullParameter(toolCalls, "toolCalls");
        this.content = content;
        this.reasoningContent = reasoningContent;
        this.toolCalls = toolCalls;
        this.finishReason = finishReason;
        this.promptTokens = promptTokens;
        this.completionTokens = completionTokens;
        this.totalTokens = totalTokens;
    }

    /**
     * Default-argument bridge using the same bit layout as seen0: each set bit in mask swaps that
     * argument for its default. For mask 6, reasoningContent becomes "" and toolCalls an empty
     * list. Content, finishReason and the token counts are kept.
     */
    public LlmResponse(String content, String reasoningContent, List toolCalls, String finishReason, int promptTokens, int completionTokens, int totalTokens, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : content, (mask & 2) == 0 ? reasoningContent : "", (mask & 4) != 0 ? CollectionsKt.emptyList() : toolCalls, (mask & 8) != 0 ? null : finishReason, (mask & 16) != 0 ? 0 : promptTokens, (mask & 32) != 0 ? 0 : completionTokens, (mask & 64) != 0 ? 0 : totalTokens);
    }

    /**
     * Exposes the static serializers array itself, so childSerializers and deserialize share the
     * same ToolCall list serializer.
     */
    public static final KSerializer[] getChildSerializers() {
        return serializers;
    }

    /**
     * Singleton serializer. The static block registers seven elements, each marked optional, in
     * the index order that deserialize, write and the seen mask depend on.
     */
    public static final class LlmResponseSerializer implements GeneratedSerializer {
        public static final LlmResponseSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            LlmResponseSerializer llmResponseSerializer = new LlmResponseSerializer();
            INSTANCE = llmResponseSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.network.model.LlmResponse", llmResponseSerializer, 7);
            pluginGeneratedSerialDescriptor.addElement("content", true);
            pluginGeneratedSerialDescriptor.addElement("reasoningContent", true);
            pluginGeneratedSerialDescriptor.addElement("toolCalls", true);
            pluginGeneratedSerialDescriptor.addElement("finishReason", true);
            pluginGeneratedSerialDescriptor.addElement("promptTokens", true);
            pluginGeneratedSerialDescriptor.addElement("completionTokens", true);
            pluginGeneratedSerialDescriptor.addElement("totalTokens", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Reuses the stored list serializer for index 2 and wraps the string serializer as
            // nullable for finishReason, the one element that may hold null.
            KSerializer[] childSerializers = LlmResponse.getChildSerializers();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, childSerializers[2], BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public LlmResponse deserialize(Decoder decoder) {
            String reasoningContent;
            String content;
            List list;
            String finishReason;
            int promptTokens;
            int mask;
            int completionTokens;
            int totalTokens;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = LlmResponse.getChildSerializers();
            // Sequential mode means every element arrives in index order, so all seven are read
            // directly and the mask is 127, which has each bit from 1 to 64 set.
            if (compositeDecoder.decodeSequentially()) {
                String decodedContent = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                String decodedReasoning = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                List decodedList = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], null);
                String decodedReason = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, null);
                int decodedPrompt = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                int decodedCompletion = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                list = decodedList;
                content = decodedContent;
                reasoningContent = decodedReasoning;
                promptTokens = decodedPrompt;
                mask = 127;
                finishReason = decodedReason;
                completionTokens = decodedCompletion;
                totalTokens = compositeDecoder.decodeIntElement(serialDescriptor, 6);
            } else {
                String contentValue = null;
                String reasoningValue = null;
                List listValue = null;
                String reasonValue = null;
                int seenMask = 0;
                boolean reading = true;
                int promptValue = 0;
                int totalValue = 0;
                int completionValue = 0;
                while (reading) {
                    // In indexed mode elements may arrive in any order or be absent; each case
                    // stores its value and ORs in its bit. For input holding only content and
                    // totalTokens, seenMask ends at 1 | 64 = 65. The constructor then gives
                    // reasoningContent "", toolCalls an empty list, finishReason null, and 0 to
                    // both other counts.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            contentValue = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            reasoningValue = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            // The list read so far is passed as previousValue, so a repeated
                            // toolCalls key reaches the list serializer together with the earlier
                            // result.
                            listValue = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], listValue);
                            seenMask |= 4;
                            break;
                        case 3:
                            // An explicit null still sets bit 8. The field ends up null either
                            // way, since null is also its default.
                            reasonValue = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, reasonValue);
                            seenMask |= 8;
                            break;
                        case 4:
                            // A repeated int key simply overwrites the earlier value, since no
                            // previous value is passed to decodeIntElement.
                            promptValue = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            completionValue = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                            seenMask |= 32;
                            break;
                        case 6:
                            totalValue = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                            seenMask |= 64;
                            break;
                        // Any index outside 0 to 6 does not belong to this descriptor and aborts
                        // decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                reasoningContent = reasoningValue;
                content = contentValue;
                list = listValue;
                finishReason = reasonValue;
                promptTokens = promptValue;
                mask = seenMask;
                completionTokens = completionValue;
                totalTokens = totalValue;
            }
            // The structure is closed before construction so the decoder finishes consuming it.
            // For an absent field the local stays null or 0, and the mask, not the local, decides
            // what the constructor stores.
            compositeDecoder.endStructure(serialDescriptor);
            return new LlmResponse(mask, content, reasoningContent, list, finishReason, promptTokens, completionTokens, totalTokens, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts the untyped value, so anything other than an LlmResponse throws
            // ClassCastException.
            serializeValue(encoder, (LlmResponse) value);
        }

        public void serializeValue(Encoder encoder, LlmResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            LlmResponse.write(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class LlmResponseCompanion {
        public LlmResponseCompanion() {
        }

        public LlmResponseCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the one shared INSTANCE, so every call yields the same serializer.
         */
        public final KSerializer serializer() {
            return LlmResponseSerializer.INSTANCE;
        }
    }

    /**
     * Encodes an element only if shouldEncodeElementDefault returns true for it or its value
     * differs from the default. With defaults omitted, a response holding only content "ok" writes
     * just element 0, and decoding that gives mask 1 and the same defaults back. Callers must wrap
     * this in beginStructure and endStructure, as serializeValue does.
     */
    public static final void write(LlmResponse self, CompositeEncoder encoder, SerialDescriptor serialDesc) {
        KSerializer[] fieldSerializers = serializers;
        if (encoder.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.content, "")) {
            encoder.encodeStringElement(serialDesc, 0, self.content);
        }
        if (encoder.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.reasoningContent, "")) {
            encoder.encodeStringElement(serialDesc, 1, self.reasoningContent);
        }
        // Compared by list equality, so any empty list, not only the emptyList instance, counts as
        // the default and is skipped.
        if (encoder.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.toolCalls, CollectionsKt.emptyList())) {
            encoder.encodeSerializableElement(serialDesc, 2, fieldSerializers[2], self.toolCalls);
        }
        // A null finishReason is the default and is dropped; a non-null one goes through the
        // nullable element call.
        if (encoder.shouldEncodeElementDefault(serialDesc, 3) || self.finishReason != null) {
            encoder.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.finishReason);
        }
        if (encoder.shouldEncodeElementDefault(serialDesc, 4) || self.promptTokens != 0) {
            encoder.encodeIntElement(serialDesc, 4, self.promptTokens);
        }
        if (encoder.shouldEncodeElementDefault(serialDesc, 5) || self.completionTokens != 0) {
            encoder.encodeIntElement(serialDesc, 5, self.completionTokens);
        }
        if (encoder.shouldEncodeElementDefault(serialDesc, 6) || self.totalTokens != 0) {
            encoder.encodeIntElement(serialDesc, 6, self.totalTokens);
        }
    }

    public final int getCompletionTokens() {
        return this.completionTokens;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getFinishReason() {
        return this.finishReason;
    }

    public final int getPromptTokens() {
        return this.promptTokens;
    }

    public final String getReasoningContent() {
        return this.reasoningContent;
    }

    public final List<ToolCall> getToolCalls() {
        return this.toolCalls;
    }

    public final int getTotalTokens() {
        return this.totalTokens;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LlmResponse)) {
            return false;
        }
        LlmResponse llmResponse = (LlmResponse) other;
        // Compares all seven fields. toolCalls uses list equality, so two responses with
        // element-wise equal ToolCall lists are equal.
        return Intrinsics.areEqual(this.content, llmResponse.content) && Intrinsics.areEqual(this.reasoningContent, llmResponse.reasoningContent) && Intrinsics.areEqual(this.toolCalls, llmResponse.toolCalls) && Intrinsics.areEqual(this.finishReason, llmResponse.finishReason) && this.promptTokens == llmResponse.promptTokens && this.completionTokens == llmResponse.completionTokens && this.totalTokens == llmResponse.totalTokens;
    }

    public int hashCode() {
        // Folds fields with multiplier 31 in declaration order. A null finishReason contributes 0
        // instead of having hashCode called on null.
        int result = ((((this.content.hashCode() * 31) + this.reasoningContent.hashCode()) * 31) + this.toolCalls.hashCode()) * 31;
        String reason = this.finishReason;
        return ((((((result + (reason == null ? 0 : reason.hashCode())) * 31) + Integer.hashCode(this.promptTokens)) * 31) + Integer.hashCode(this.completionTokens)) * 31) + Integer.hashCode(this.totalTokens);
    }

    public String toString() {
        String content = this.content;
        String reasoningContent = this.reasoningContent;
        List toolCalls = this.toolCalls;
        String finishReason = this.finishReason;
        int promptTokens = this.promptTokens;
        int completionTokens = this.completionTokens;
        int totalTokens = this.totalTokens;
        // Includes the full content and reasoning text, so the output can be as long as the reply
        // itself.
        return "LlmResponse(content=" + content + ", reasoningContent=" + reasoningContent + ", toolCalls=" + toolCalls
                + ", finishReason=" + finishReason + ", promptTokens=" + promptTokens + ", completionTokens="
                + completionTokens + ", totalTokens=" + totalTokens + ")";
    }
}
