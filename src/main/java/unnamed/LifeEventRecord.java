/*
 * Holds an immutable event made of persona id, type, payload, event id and timestamp, together
 * with its kotlinx.serialization serializer. Encoding goes through serialize, which puts the
 * static write between beginStructure and endStructure. Decoding in deserialize gathers the fields
 * plus a bit mask of those seen, then passes both to the mask-checking constructor. Element order
 * (0 personaId, 1 type, 2 payload, 3 eventId, 4 timestamp) is shared by the descriptor, write,
 * deserialize and childSerializers, so all four must change together. Only eventId may be missing
 * from input.
 */
package unnamed;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LifeEventRecord {
    public static final Companion Companion = new Companion(null);
    private final String eventId;
    private final String payload;
    private final String personaId;
    private final long timestamp;
    private final String type;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns the single serializer created in LifeEventRecordSerializer's static block, so
         * every caller shares one descriptor.
         */
        public final KSerializer serializer() {
            return LifeEventRecordSerializer.serializerInstance;
        }
    }

    public static final class LifeEventRecordSerializer implements GeneratedSerializer {
        public static final LifeEventRecordSerializer serializerInstance;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor gets five elements, and the true flag marks only eventId as optional.
            // This matches the constructor's required mask of 23, which leaves out eventId's bit
            // 8.
            LifeEventRecordSerializer lifeEventRecordSerializer = new LifeEventRecordSerializer();
            serializerInstance = lifeEventRecordSerializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.LifeEventRecord", lifeEventRecordSerializer, 5);
            generatedDescriptor.addElement("personaId", false);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("payload", false);
            generatedDescriptor.addElement("eventId", true);
            generatedDescriptor.addElement("timestamp", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LifeEventRecord) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Element serializers are listed by descriptor index: strings for indices 0 to 3, then a
         * long for the timestamp at 4.
         */
        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE};
        }

        /**
         * Reads the structure either in one fixed pass or by element index. It records in a mask
         * which fields arrived and leaves it to the synthetic constructor to reject missing
         * required ones.
         */
        @Override
        public LifeEventRecord deserialize(Decoder decoder) {
            String eventId;
            int mask;
            String personaId;
            String payload;
            long timestamp;
            String type;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // In sequential mode every element is read in descriptor order, so all five bits count
            // as seen: 1+2+4+8+16 = 31.
            if (composite.decodeSequentially()) {
                personaId = composite.decodeStringElement(desc, 0);
                type = composite.decodeStringElement(desc, 1);
                payload = composite.decodeStringElement(desc, 2);
                eventId = composite.decodeStringElement(desc, 3);
                timestamp = composite.decodeLongElement(desc, 4);
                mask = 31;
            } else {
                boolean reading = true;
                String readPersonaId = null;
                String readType = null;
                String readEventId = null;
                String readPayload = null;
                // Unread fields keep these null or zero placeholders. The constructor's mask
                // check, not these values, decides whether the input was complete.
                long readTimestamp = 0;
                int readMask = 0;
                // Each decoded field sets its own bit (personaId 1, type 2, payload 4, eventId 8,
                // timestamp 16). An index of -1 ends the loop, and any other index above 4 raises
                // UnknownFieldException.
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readPersonaId = composite.decodeStringElement(desc, 0);
                        readMask |= 1;
                    } else if (index == 1) {
                        readType = composite.decodeStringElement(desc, 1);
                        readMask |= 2;
                    } else if (index == 2) {
                        readPayload = composite.decodeStringElement(desc, 2);
                        readMask |= 4;
                    } else if (index == 3) {
                        readEventId = composite.decodeStringElement(desc, 3);
                        readMask |= 8;
                    } else {
                        if (index != 4) {
                            throw new UnknownFieldException(index);
                        }
                        readTimestamp = composite.decodeLongElement(desc, 4);
                        readMask |= 16;
                    }
                }
                // Copies the loop results into the same locals the sequential branch fills, so
                // both paths reach one constructor call.
                mask = readMask;
                personaId = readPersonaId;
                payload = readPayload;
                timestamp = readTimestamp;
                type = readType;
                eventId = readEventId;
            }
            composite.endStructure(desc);
            return new LifeEventRecord(mask, personaId, type, payload, eventId, timestamp, null);
        }

        /**
         * The null checks run before beginStructure, so a null encoder or value throws before any
         * structure is opened.
         */
        public void serialize(Encoder encoder, LifeEventRecord value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            LifeEventRecord.write(value, composite, desc);
            composite.endStructure(desc);
        }
    }

    /**
     * The constructor for direct use requires all four strings to be non-null. It gives eventId no
     * default, unlike decoding.
     */
    public LifeEventRecord(String personaId, String type, String payload, String eventId, long timestamp) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.personaId = personaId;
        this.type = type;
        this.payload = payload;
        this.eventId = eventId;
        this.timestamp = timestamp;
    }

    /**
     * In the decoding constructor, 23 is 1+2+4+16, the bits of personaId, type, payload and
     * timestamp. Example: input without payload gives mask 1+2+16 = 19, and 19 & 23 = 19 is not
     * 23, so throwMissingFieldException fires. Input without eventId gives mask 23 and passes.
     */
    public LifeEventRecord(int seenMask, String personaId, String type, String payload, String eventId, long timestamp, SerializationConstructorMarker marker) {
        if (23 != (seenMask & 23)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 23, LifeEventRecordSerializer.serializerInstance.getDescriptor());
        }
        this.personaId = personaId;
        this.type = type;
        this.payload = payload;
        // eventId is optional and falls back to an empty string
        if ((seenMask & 8) == 0) {
            this.eventId = "";
        } else {
            this.eventId = eventId;
        }
        this.timestamp = timestamp;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Writes the elements in descriptor order. eventId is skipped when it equals the empty default
     * unless the encoder asks for defaults. Decoding then restores that same empty string, so a
     * round trip keeps the value.
     */
    public static final void write(LifeEventRecord self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.personaId);
        output.encodeStringElement(serialDesc, 1, self.type);
        output.encodeStringElement(serialDesc, 2, self.payload);
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.eventId, "")) {
            output.encodeStringElement(serialDesc, 3, self.eventId);
        }
        output.encodeLongElement(serialDesc, 4, self.timestamp);
    }

    /**
     * Compares all five fields. hashCode combines the same five fields, so equal records hash
     * alike.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LifeEventRecord)) {
            return false;
        }
        LifeEventRecord lifeEventRecord = (LifeEventRecord) other;
        return Intrinsics.areEqual(this.personaId, lifeEventRecord.personaId) && Intrinsics.areEqual(this.type, lifeEventRecord.type) && Intrinsics.areEqual(this.payload, lifeEventRecord.payload) && Intrinsics.areEqual(this.eventId, lifeEventRecord.eventId) && this.timestamp == lifeEventRecord.timestamp;
    }

    public int hashCode() {
        return (((((((this.personaId.hashCode() * 31) + this.type.hashCode()) * 31) + this.payload.hashCode()) * 31) + this.eventId.hashCode()) * 31) + Long.hashCode(this.timestamp);
    }

    public String toString() {
        return "LifeEventRecord(personaId=" + this.personaId + ", type=" + this.type + ", payload=" + this.payload + ", eventId=" + this.eventId + "" + this.timestamp + ")";
    }
}
