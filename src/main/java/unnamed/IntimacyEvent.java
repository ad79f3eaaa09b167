/*
 * Holds one event record (a long id, a persona id, type and trigger strings, an int delta and an
 * epoch-millisecond timestamp) and maps it to and from kotlinx.serialization formats. Decoding
 * gathers elements into a bit mask, bit i for element i, and hands it to the seen-mask
 * constructor, which throws when any of personaId, type, trigger or delta is absent and fills id
 * with 0 and timestamp with the current clock. Encoding goes through writeSelf, which always
 * writes those four and writes id and timestamp only when they differ from those defaults or the
 * format asks for defaults. Companion.serializer returns the single IntimacyEventSerializer.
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
public final class IntimacyEvent {
    public static final Companion Companion = new Companion(null);
    /**
     * Serialized under the element name "id" at index 0; 0 when absent on decode or defaulted in
     * construction.
     */
    private final long eventId;
    private final int delta;
    private final String personaId;
    /**
     * Epoch milliseconds; when defaulted it takes the clock reading at construction or decode
     * time, not a fixed value.
     */
    private final long timestamp;
    private final String trigger;
    private final String type;

    @Override // java.lang.Object
    public String toString() {
        // Labels eventId as "id" to match its serial name.
        return "IntimacyEvent(id=" + this.eventId + ", personaId=" + this.personaId + ", type=" + this.type + ", trigger=" + this.trigger + ", delta=" + this.delta + ", timestamp=" + this.timestamp + ")";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the six fields in equals order with multiplier 31, so objects that compare equal
        // always hash equal.
        return (((((((((Long.hashCode(this.eventId) * 31) + this.personaId.hashCode()) * 31) + this.type.hashCode()) * 31) + this.trigger.hashCode()) * 31) + Integer.hashCode(this.delta)) * 31) + Long.hashCode(this.timestamp);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IntimacyEvent)) {
                return false;
            }
            IntimacyEvent other = (IntimacyEvent) obj;
            // Compares the same six fields as hashCode; strings go through Intrinsics.areEqual,
            // which also accepts two nulls.
            if (this.eventId != other.eventId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, other.personaId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.trigger, other.trigger)) {
                return false;
            }
            if (this.delta != other.delta) {
                return false;
            }
            return this.timestamp == other.timestamp;
    }

    /**
     * Used only by the deserializer; seenMask bit 0 is id, bits 1 to 4 are personaId, type,
     * trigger and delta, bit 5 is timestamp.
     */
    public IntimacyEvent(int seenMask, long eventId, String personaId, String type, String trigger, int delta, long timestamp, SerializationConstructorMarker marker) {
        // personaId, type, trigger and delta are required
        if ((30 & seenMask) != 30) {
            // Mask 30 covers bits 1 to 4. Example: an input with every element except personaId
            // gives mask 1+4+8+16+32 = 61, and 61 & 30 = 28, so this throws and lists the missing
            // element from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 30, IntimacyEventSerializer.INSTANCE.getDescriptor());
        }
        this.eventId = (seenMask & 1) == 0 ? 0L : eventId;
        this.personaId = personaId;
        this.type = type;
        this.trigger = trigger;
        this.delta = delta;
        // An omitted timestamp becomes the clock at decode time, so the same input decoded twice
        // can yield different timestamps.
        if ((seenMask & 32) == 0) {
            this.timestamp = Clock.System.INSTANCE.now().toEpochMilliseconds();
        } else {
            this.timestamp = timestamp;
        }
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTrigger() {
        return this.trigger;
    }

    public final int getDelta() {
        return this.delta;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final KSerializer serializer() {
            return IntimacyEventSerializer.INSTANCE;
        }
    }

    /**
     * Primary constructor: every value is stored as given after the three strings are checked for
     * null.
     */
    public IntimacyEvent(long eventId, String personaId, String type, String trigger, int delta, long timestamp) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        this.eventId = eventId;
        this.personaId = personaId;
        this.type = type;
        this.trigger = trigger;
        this.delta = delta;
        this.timestamp = timestamp;
    }

    /**
     * Kotlin default-argument bridge: defaultsMask bit 0 replaces eventId with 0 and bit 5 (32)
     * replaces timestamp with now. Example: mask 33 replaces both and keeps the given personaId,
     * type, trigger and delta.
     */
    public IntimacyEvent(long eventId, String personaId, String type, String trigger, int delta, long timestamp, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? 0L : eventId, personaId, type, trigger, delta, (defaultsMask & 32) != 0 ? Clock.System.INSTANCE.now().toEpochMilliseconds() : timestamp);
    }

    /**
     * Element indices here must match the descriptor order; personaId, type, trigger and delta are
     * always written.
     */
    public static final void writeSelf(IntimacyEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.eventId != 0) {
            output.encodeLongElement(serialDesc, 0, self.eventId);
        }
        output.encodeStringElement(serialDesc, 1, self.personaId);
        output.encodeStringElement(serialDesc, 2, self.type);
        output.encodeStringElement(serialDesc, 3, self.trigger);
        output.encodeIntElement(serialDesc, 4, self.delta);
        // The timestamp is skipped only when it equals the clock read here at encode time and the
        // format does not request defaults; a skipped value is refilled from the decode-time
        // clock.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.timestamp != Clock.System.INSTANCE.now().toEpochMilliseconds()) {
            output.encodeLongElement(serialDesc, 5, self.timestamp);
        }
    }

    public static final class IntimacyEventSerializer implements GeneratedSerializer<IntimacyEvent> {
        public static final IntimacyEventSerializer INSTANCE = new IntimacyEventSerializer();
        /**
         * Six elements in the index order that writeSelf and deserialize rely on; addElement's
         * second argument marks id and timestamp optional.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.IntimacyEvent", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("personaId", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("trigger", false);
            pluginGeneratedSerialDescriptor.addElement("delta", false);
            pluginGeneratedSerialDescriptor.addElement("timestamp", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] childSerializers() {
            // One serializer per element, in index order 0 to 5.
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public IntimacyEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String personaId;
            int seenMask;
            String trigger;
            int delta;
            String type;
            long eventId;
            long timestamp;
            // When the format promises every element in order, all six are read directly and the
            // mask is set to 63, all bits.
            if (input.decodeSequentially()) {
                eventId = input.decodeLongElement(serialDesc, 0);
                personaId = input.decodeStringElement(serialDesc, 1);
                type = input.decodeStringElement(serialDesc, 2);
                trigger = input.decodeStringElement(serialDesc, 3);
                delta = input.decodeIntElement(serialDesc, 4);
                timestamp = input.decodeLongElement(serialDesc, 5);
                seenMask = 63;
            } else {
                // Otherwise elements may come in any order or be missing; the placeholders stand
                // until an element is read, and the seen-mask constructor decides whether the gaps
                // are allowed.
                personaId = null;
                type = null;
                boolean reading = true;
                delta = 0;
                eventId = 0L;
                timestamp = 0L;
                trigger = null;
                seenMask = 0;
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        // -1 is the decoder's end-of-structure signal and stops the loop.
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            eventId = input.decodeLongElement(serialDesc, 0);
                            seenMask |= 1;
                            continue;
                        case 1:
                            personaId = input.decodeStringElement(serialDesc, 1);
                            seenMask |= 2;
                            continue;
                        case 2:
                            type = input.decodeStringElement(serialDesc, 2);
                            seenMask |= 4;
                            continue;
                        case 3:
                            trigger = input.decodeStringElement(serialDesc, 3);
                            seenMask |= 8;
                            continue;
                        case 4:
                            delta = input.decodeIntElement(serialDesc, 4);
                            seenMask |= 16;
                            continue;
                        case 5:
                            timestamp = input.decodeLongElement(serialDesc, 5);
                            seenMask |= 32;
                            continue;
                        default:
                            // An index outside 0 to 5 aborts decoding instead of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field error is raised only
            // after the whole input has been read.
            input.endStructure(serialDesc);
            return new IntimacyEvent(seenMask, eventId, personaId, type, trigger, delta, timestamp, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, IntimacyEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // writeSelf does all element writes between beginStructure and endStructure.
            IntimacyEvent.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
