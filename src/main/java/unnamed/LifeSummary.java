/*
 * Stores one summary text tied to a persona, with an id, a time in epoch milliseconds and an
 * integer base count, and makes it serializable with kotlinx.serialization. Three fields are
 * required, while timestamp and diaryCountBase are optional on the wire and fall back to the
 * current Clock time and 0. Serializer.serializeValue delegates to writeSelf, which may leave out
 * the optional fields. Serializer.deserialize tracks present fields in a five-bit mask, which the
 * marker constructor uses both to reject missing required fields and to fill in defaults.
 */
package unnamed;

import kotlinx.datetime.Clock;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LifeSummary {
    public static final Companion Companion = new Companion(null);

    private final String id;

    private final String personaId;

    private final String text;

    /**
     * Epoch milliseconds. When decoded input omits it, it is set to the clock reading at decode
     * time, so two decodes of the same input can differ here.
     */
    private final long timestamp;

    /**
     * Defaults to 0, both when decoded input omits it and as the baseline writeSelf compares
     * against.
     */
    private final int diaryCountBase;

    /**
     * Direct constructor: all five values are given explicitly, so no clock read or default
     * applies here, and nulls for the three strings are rejected.
     */
    public LifeSummary(String id, String personaId, String text, long timestamp, int diaryCountBase) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.personaId = personaId;
        this.text = text;
        this.timestamp = timestamp;
        this.diaryCountBase = diaryCountBase;
    }

    public static final void writeSelf(LifeSummary lifeSummary, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, lifeSummary.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, lifeSummary.personaId);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, lifeSummary.text);
        // Optional fields are written only when requested or when they differ from their defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || lifeSummary.timestamp != Clock.System.INSTANCE.now().toEpochMilliseconds()) {
            // The comparison uses a fresh Clock reading taken during encoding, so a stored
            // timestamp is left out only if it equals that exact millisecond.
            compositeEncoder.encodeLongElement(serialDescriptor, 3, lifeSummary.timestamp);
        }
        // diaryCountBase is omitted when it is 0 unless the format asks for defaults. Decoding
        // then restores 0 through the missing-bit path, so the round trip keeps the value.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || lifeSummary.diaryCountBase != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 4, lifeSummary.diaryCountBase);
        }
    }

    public final int getDiaryCountBase() {
        return this.diaryCountBase;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LifeSummary)) {
            return false;
        }
        LifeSummary lifeSummary = (LifeSummary) other;
        if (!Intrinsics.areEqual(this.id, lifeSummary.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personaId, lifeSummary.personaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, lifeSummary.text)) {
            return false;
        }
        if (this.timestamp != lifeSummary.timestamp) {
            return false;
        }
        return this.diaryCountBase == lifeSummary.diaryCountBase;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public int hashCode() {
        // Folds the five fields in declaration order with factor 31; Long.hashCode mixes both
        // 32-bit halves of timestamp.
        return (((((((this.id.hashCode() * 31) + this.personaId.hashCode()) * 31) + this.text.hashCode()) * 31) + Long.hashCode(this.timestamp)) * 31) + Integer.hashCode(this.diaryCountBase);
    }

    public String toString() {
        return "LifeSummary(id=" + this.id + ", personaId=" + this.personaId + ", text=" + this.text + ", timestamp=" + this.timestamp + ", diaryCountBase=" + this.diaryCountBase + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.LifeSummary", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("personaId", false);
            pluginGeneratedSerialDescriptor.addElement("text", false);
            // true marks timestamp and diaryCountBase as optional, matching the defaults applied
            // in the marker constructor.
            pluginGeneratedSerialDescriptor.addElement("timestamp", true);
            pluginGeneratedSerialDescriptor.addElement("diaryCountBase", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serializeValue(encoder, (LifeSummary) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public LifeSummary deserialize(Decoder decoder) {
            String id;
            long timestamp;
            String text;
            String personaId;
            int diaryCountBase;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Sequential mode reads all five elements in order and sets seenMask to 31 (bits 1
            // through 16), so no default is applied on this path.
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                personaId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                text = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                timestamp = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                diaryCountBase = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                seenMask = 31;
            } else {
                // Zero placeholders: each one survives only while its bit stays clear, and the
                // marker constructor replaces the optional ones with their defaults.
                id = null;
                personaId = null;
                text = null;
                timestamp = 0L;
                diaryCountBase = 0;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the object. Indices 0 to 4 set bits 1, 2, 4, 8 and 16, and any other
                    // index throws UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenMask |= 1;
                        } else if (index == 1) {
                            personaId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                        } else if (index == 2) {
                            text = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                        } else if (index == 3) {
                            timestamp = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                            seenMask |= 8;
                        } else {
                            if (index != 4) {
                                throw new UnknownFieldException(index);
                            }
                            diaryCountBase = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                            seenMask |= 16;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Trace: input with only id, personaId, text and diaryCountBase gives seenMask
            // 1+2+4+16 = 23. Since 23 & 7 = 7 the check passes, and bit 8 is clear, so timestamp
            // becomes the current time.
            return new LifeSummary(seenMask, id, personaId, text, timestamp, diaryCountBase, null);
        }

        public void serializeValue(Encoder encoder, LifeSummary lifeSummary) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(lifeSummary, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            LifeSummary.writeSelf(lifeSummary, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    // Deserialization constructor: bits of seenMask mark the fields that were present.
    public LifeSummary(int seenMask, String id, String personaId, String text, long timestamp, int diaryCountBase, SerializationConstructorMarker marker) {
        // Only bits 1, 2 and 4 (the three strings) are required; missing any of them throws before
        // a null could be stored.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.personaId = personaId;
        this.text = text;
        // The default is applied here rather than in deserialize, so the clock is read only when
        // the field was absent.
        if ((seenMask & 8) == 0) {
            this.timestamp = Clock.System.INSTANCE.now().toEpochMilliseconds();
        } else {
            this.timestamp = timestamp;
        }
        if ((seenMask & 16) == 0) {
            this.diaryCountBase = 0;
        } else {
            this.diaryCountBase = diaryCountBase;
        }
    }
}
