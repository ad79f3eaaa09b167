package unnamed;

@LG0
public final class LifeEventRecord {
    public static final Companion Companion = new Companion(null);
    private final String eventId;
    private final String payload;
    private final String personaId;
    private final long timestamp;
    private final String type;

    public static final class Companion {
        public Companion(mB marker) {
            this();
        }

        public Companion() {
        }

        public final p20 serializer() {
            return LifeEventRecordSerializer.serializerInstance;
        }
    }

    public static final class LifeEventRecordSerializer implements eQ {
        public static final LifeEventRecordSerializer serializerInstance;
        private static final ur0 descriptor;

        static {
            LifeEventRecordSerializer lifeEventRecordSerializer = new LifeEventRecordSerializer();
            serializerInstance = lifeEventRecordSerializer;
            ur0 generatedDescriptor = new ur0("chat.anai.app.domain.model.LifeEventRecord", lifeEventRecordSerializer, 5);
            generatedDescriptor.k("personaId", false);
            generatedDescriptor.k("type", false);
            generatedDescriptor.k("payload", false);
            generatedDescriptor.k("eventId", true);
            generatedDescriptor.k("", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public DG0 a() {
            return descriptor;
        }

        @Override
        public void b(LH encoder, Object value) {
            serialize(encoder, (LifeEventRecord) value);
        }

        @Override
        public p20[] c() {
            return eQ.a.a(this);
        }

        @Override
        public p20[] e() {
            ZM0 stringSerializer = ZM0.a;
            return new p20[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, ub0.a};
        }

        @Override
        public LifeEventRecord d(ZA decoder) {
            String eventId;
            int mask;
            String personaId;
            String payload;
            long timestamp;
            String type;
            xZ.h(decoder, "decoder");
            DG0 desc = a();
            Av composite = decoder.c(desc);
            if (composite.y()) {
                personaId = composite.k(desc, 0);
                type = composite.k(desc, 1);
                payload = composite.k(desc, 2);
                eventId = composite.k(desc, 3);
                timestamp = composite.G(desc, 4);
                mask = 31;
            } else {
                boolean reading = true;
                String readPersonaId = null;
                String readType = null;
                String readEventId = null;
                String readPayload = null;
                long readTimestamp = 0;
                int readMask = 0;
                while (reading) {
                    int index = composite.i(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readPersonaId = composite.k(desc, 0);
                        readMask |= 1;
                    } else if (index == 1) {
                        readType = composite.k(desc, 1);
                        readMask |= 2;
                    } else if (index == 2) {
                        readPayload = composite.k(desc, 2);
                        readMask |= 4;
                    } else if (index == 3) {
                        readEventId = composite.k(desc, 3);
                        readMask |= 8;
                    } else {
                        if (index != 4) {
                            throw new bZ0(index);
                        }
                        readTimestamp = composite.G(desc, 4);
                        readMask |= 16;
                    }
                }
                mask = readMask;
                personaId = readPersonaId;
                payload = readPayload;
                timestamp = readTimestamp;
                type = readType;
                eventId = readEventId;
            }
            composite.b(desc);
            return new LifeEventRecord(mask, personaId, type, payload, eventId, timestamp, null);
        }

        public void serialize(LH encoder, LifeEventRecord value) {
            xZ.h(encoder, "encoder");
            xZ.h(value, "value");
            DG0 desc = a();
            Bv composite = encoder.c(desc);
            LifeEventRecord.write(value, composite, desc);
            composite.b(desc);
        }
    }

    public LifeEventRecord(String personaId, String type, String payload, String eventId, long timestamp) {
        xZ.h(personaId, "personaId");
        xZ.h(type, "type");
        xZ.h(payload, "payload");
        xZ.h(eventId, "eventId");
        this.personaId = personaId;
        this.type = type;
        this.payload = payload;
        this.eventId = eventId;
        this.timestamp = timestamp;
    }

    public LifeEventRecord(int seenMask, String personaId, String type, String payload, String eventId, long timestamp, NG0 marker) {
        if (23 != (seenMask & 23)) {
            tr0.b(seenMask, 23, LifeEventRecordSerializer.serializerInstance.a());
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

    public static final void write(LifeEventRecord self, Bv output, DG0 serialDesc) {
        output.v(serialDesc, 0, self.personaId);
        output.v(serialDesc, 1, self.type);
        output.v(serialDesc, 2, self.payload);
        if (output.e(serialDesc, 3) || !xZ.c(self.eventId, "")) {
            output.v(serialDesc, 3, self.eventId);
        }
        output.j(serialDesc, 4, self.timestamp);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LifeEventRecord)) {
            return false;
        }
        LifeEventRecord lifeEventRecord = (LifeEventRecord) other;
        return xZ.c(this.personaId, lifeEventRecord.personaId) && xZ.c(this.type, lifeEventRecord.type) && xZ.c(this.payload, lifeEventRecord.payload) && xZ.c(this.eventId, lifeEventRecord.eventId) && this.timestamp == lifeEventRecord.timestamp;
    }

    public int hashCode() {
        return (((((((this.personaId.hashCode() * 31) + this.type.hashCode()) * 31) + this.payload.hashCode()) * 31) + this.eventId.hashCode()) * 31) + Long.hashCode(this.timestamp);
    }

    public String toString() {
        return "LifeEventRecord(personaId=" + this.personaId + ", type=" + this.type + ", payload=" + this.payload + ", eventId=" + this.eventId + "" + this.timestamp + ")";
    }
}
