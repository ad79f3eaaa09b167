package unnamed;

public final class LocalDateTimeSerializer implements KSerializer {
    public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();

    public static final SerialDescriptor descriptor = PrimitiveDescriptors.create("LocalDateTime", PrimitiveKinds.StringKind.INSTANCE);

    @Override
    public DateTimeFields deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return DateTimeFields.Companion.parse(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encodeValue(encoder, (DateTimeFields) obj);
    }

    public void encodeValue(Encoder encoder, DateTimeFields dateTimeFields) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dateTimeFields, "value");
        encoder.encodeString(dateTimeFields.toString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
