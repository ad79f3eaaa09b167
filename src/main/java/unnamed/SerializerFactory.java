package unnamed;

/**
 * Static lookups from a type's companion to its serializer. Each companion argument must be
 * non-null but is otherwise not read.
 */
public abstract class SerializerFactory {
    public static final KSerializer floatSerializer(FloatCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return FloatSerializers.INSTANCE;
    }

    public static final KSerializer intSerializer(IntCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return IntSerializer.INSTANCE;
    }

    public static final KSerializer longSerializer(LongCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return LongSerializer.INSTANCE;
    }

    public static final KSerializer shortSerializer(ShortCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return ShortSerializer.INSTANCE;
    }

    public static final KSerializer stringSerializer(StringCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        // Strings are served by the SkillId singleton.
        return SkillId.INSTANCE;
    }

    /**
     * Unsigned types map to serializers separate from the signed ones above.
     */
    public static final KSerializer uByteSerializer(UByteValue.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return UByteSerializer.INSTANCE;
    }

    public static final KSerializer uIntSerializer(UIntValue.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return UIntSerializer.INSTANCE;
    }

    public static final KSerializer uLongSerializer(ULongValue.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return ULongSerializer.INSTANCE;
    }

    public static final KSerializer uShortSerializer(UShortValue.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return UShortSerializer.INSTANCE;
    }

    /**
     * Takes the Unit value itself rather than a companion object.
     */
    public static final KSerializer unitSerializer(Unit $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return UnitSerializer.INSTANCE;
    }

    /**
     * Takes the element KClass as well as its serializer, so decoded arrays can be built with that
     * element type.
     */
    public static final KSerializer arraySerializer(KClass kClass, KSerializer elementSerializer) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new ReferenceArraySerializer(kClass, elementSerializer);
    }

    /**
     * Primitive array serializers are shared singletons. The generic collection, map, pair and
     * triple serializers are created anew on every call.
     */
    public static final KSerializer booleanArraySerializer() {
        return BooleanArraySerializer.INSTANCE;
    }

    public static final KSerializer byteArraySerializer() {
        return ByteArraySerializer.INSTANCE;
    }

    public static final KSerializer charArraySerializer() {
        return CharArraySerializer.INSTANCE;
    }

    public static final KSerializer doubleArraySerializer() {
        return DoubleArraySerializer.INSTANCE;
    }

    public static final KSerializer floatArraySerializer() {
        return FloatArraySerializer.INSTANCE;
    }

    public static final KSerializer intArraySerializer() {
        return IntArraySerializer.INSTANCE;
    }

    /**
     * Each call wraps the element serializer in a new list serializer.
     */
    public static final KSerializer listSerializer(KSerializer elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new JsonSerializer(elementSerializer);
    }

    public static final KSerializer longArraySerializer() {
        return LongArraySerializer.INSTANCE;
    }

    /**
     * Serializes a single map entry. mapSerializer handles whole maps.
     */
    public static final KSerializer mapEntrySerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new MapEntrySerializer(keySerializer, valueSerializer);
    }

    public static final KSerializer mapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new MapSerializer(keySerializer, valueSerializer);
    }

    /**
     * Shared serializer for the Nothing type.
     */
    public static final KSerializer nothingSerializer() {
        return NothingSerializer.INSTANCE;
    }

    public static final KSerializer pairSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new PairSerializer(keySerializer, valueSerializer);
    }

    public static final KSerializer setSerializer(KSerializer elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new SetSerializer(elementSerializer);
    }

    public static final KSerializer shortArraySerializer() {
        return ShortArraySerializer.INSTANCE;
    }

    public static final KSerializer tripleSerializer(KSerializer aSerializer, KSerializer bSerializer, KSerializer cSerializer) {
        Intrinsics.checkNotNullParameter(aSerializer, "aSerializer");
        Intrinsics.checkNotNullParameter(bSerializer, "bSerializer");
        Intrinsics.checkNotNullParameter(cSerializer, "cSerializer");
        return new TripleSerializer(aSerializer, bSerializer, cSerializer);
    }

    public static final KSerializer uByteArraySerializer() {
        return UByteArraySerializer.INSTANCE;
    }

    public static final KSerializer uIntArraySerializer() {
        return UIntArraySerializer.INSTANCE;
    }

    public static final KSerializer uLongArraySerializer() {
        return ULongArraySerializer.INSTANCE;
    }

    public static final KSerializer uShortArraySerializer() {
        return UShortArraySerializer.INSTANCE;
    }

    /**
     * Wraps at most once. A serializer whose descriptor is already nullable is returned unchanged,
     * so repeated calls never nest wrappers.
     */
    public static final KSerializer nullable(KSerializer $this$nullable) {
        Intrinsics.checkNotNullParameter($this$nullable, "<this>");
        if ($this$nullable.getDescriptor().isNullable()) {
            return $this$nullable;
        }
        return new NullableSerializer($this$nullable);
    }

    public static final KSerializer booleanSerializer(BooleanCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return BooleanSerializer.INSTANCE;
    }

    public static final KSerializer byteSerializer(ByteCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return ByteSerializer.INSTANCE;
    }

    public static final KSerializer charSerializer(CharCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return CharSerializer.INSTANCE;
    }

    public static final KSerializer doubleSerializer(DoubleCompanion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return DoubleSerializer.INSTANCE;
    }

    public static final KSerializer durationSerializer(DurationValue.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return DurationSerializer.INSTANCE;
    }
}
