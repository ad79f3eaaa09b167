package unnamed;

@LG0
public final class LifeSummary {
    public static final Companion Companion = new Companion(null);

    private final String id;

    private final String personaId;

    private final String text;

    private final long timestamp;

    private final int diaryCountBase;

    public LifeSummary(String id, String personaId, String text, long timestamp, int diaryCountBase) {
        xZ.h(id, "");
        xZ.h(personaId, "personaId");
        xZ.h(text, "text");
        this.id = id;
        this.personaId = personaId;
        this.text = text;
        this.timestamp = timestamp;
        this.diaryCountBase = diaryCountBase;
    }

    public static final void writeSelf(LifeSummary lifeSummary, Bv compositeEncoder, DG0 serialDescriptor) {
        compositeEncoder.v(serialDescriptor, 0, lifeSummary.id);
        compositeEncoder.v(serialDescriptor, 1, lifeSummary.personaId);
        compositeEncoder.v(serialDescriptor, 2, lifeSummary.text);
        // Optional fields are written only when requested or when they differ from their defaults.
        if (compositeEncoder.e(serialDescriptor, 3) || lifeSummary.timestamp != ur.a.a.a().d()) {
            compositeEncoder.j(serialDescriptor, 3, lifeSummary.timestamp);
        }
        if (compositeEncoder.e(serialDescriptor, 4) || lifeSummary.diaryCountBase != 0) {
            compositeEncoder.i(serialDescriptor, 4, lifeSummary.diaryCountBase);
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
        if (!xZ.c(this.id, lifeSummary.id)) {
            return false;
        }
        if (!xZ.c(this.personaId, lifeSummary.personaId)) {
            return false;
        }
        if (!xZ.c(this.text, lifeSummary.text)) {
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
        return (((((((this.id.hashCode() * 31) + this.personaId.hashCode()) * 31) + this.text.hashCode()) * 31) + Long.hashCode(this.timestamp)) * 31) + Integer.hashCode(this.diaryCountBase);
    }

    public String toString() {
        return "LifeSummary(id=" + this.id + ", personaId=" + this.personaId + ", text=" + this.text + ", timestamp=" + this.timestamp + ", diaryCountBase=" + this.diaryCountBase + ")";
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
        private static final ur0 descriptor;

        static {
            ur0 pluginGeneratedSerialDescriptor = new ur0("chat.anai.app.domain.model.LifeSummary", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.k("", false);
            pluginGeneratedSerialDescriptor.k("personaId", false);
            pluginGeneratedSerialDescriptor.k("text", false);
            pluginGeneratedSerialDescriptor.k("timestamp", true);
            pluginGeneratedSerialDescriptor.k("diaryCountBase", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public DG0 a() {
            return descriptor;
        }

        @Override
        public void b(LH encoder, Object value) {
            serializeValue(encoder, (LifeSummary) value);
        }

        @Override
        public p20[] c() {
            return eQ.a.a(this);
        }

        @Override
        public p20[] e() {
            ZM0 stringSerializer = ZM0.a;
            return new p20[]{stringSerializer, stringSerializer, stringSerializer, ub0.a, GY.a};
        }

        @Override
        public LifeSummary d(ZA decoder) {
            String id;
            long timestamp;
            String text;
            String personaId;
            int diaryCountBase;
            int seenMask;
            xZ.h(decoder, "decoder");
            DG0 serialDescriptor = a();
            Av compositeDecoder = decoder.c(serialDescriptor);
            if (compositeDecoder.y()) {
                id = compositeDecoder.k(serialDescriptor, 0);
                personaId = compositeDecoder.k(serialDescriptor, 1);
                text = compositeDecoder.k(serialDescriptor, 2);
                timestamp = compositeDecoder.G(serialDescriptor, 3);
                diaryCountBase = compositeDecoder.s(serialDescriptor, 4);
                seenMask = 31;
            } else {
                id = null;
                personaId = null;
                text = null;
                timestamp = 0L;
                diaryCountBase = 0;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    int index = compositeDecoder.i(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            id = compositeDecoder.k(serialDescriptor, 0);
                            seenMask |= 1;
                        } else if (index == 1) {
                            personaId = compositeDecoder.k(serialDescriptor, 1);
                            seenMask |= 2;
                        } else if (index == 2) {
                            text = compositeDecoder.k(serialDescriptor, 2);
                            seenMask |= 4;
                        } else if (index == 3) {
                            timestamp = compositeDecoder.G(serialDescriptor, 3);
                            seenMask |= 8;
                        } else {
                            if (index != 4) {
                                throw new bZ0(index);
                            }
                            diaryCountBase = compositeDecoder.s(serialDescriptor, 4);
                            seenMask |= 16;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new LifeSummary(seenMask, id, personaId, text, timestamp, diaryCountBase, null);
        }

        public void serializeValue(LH encoder, LifeSummary lifeSummary) {
            xZ.h(encoder, "encoder");
            xZ.h(lifeSummary, "value");
            DG0 serialDescriptor = a();
            Bv compositeEncoder = encoder.c(serialDescriptor);
            LifeSummary.writeSelf(lifeSummary, compositeEncoder, serialDescriptor);
            compositeEncoder.b(serialDescriptor);
        }
    }

    // Deserialization constructor: bits of seenMask mark the fields that were present.
    public LifeSummary(int seenMask, String id, String personaId, String text, long timestamp, int diaryCountBase, NG0 marker) {
        if (7 != (seenMask & 7)) {
            tr0.b(seenMask, 7, Serializer.INSTANCE.a());
        }
        this.id = id;
        this.personaId = personaId;
        this.text = text;
        if ((seenMask & 8) == 0) {
            this.timestamp = ur.a.a.a().d();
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
