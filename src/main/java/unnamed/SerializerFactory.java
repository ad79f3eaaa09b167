/*
 * Gives Java callers the kotlinx.serialization serializers for built-in types. Methods whose
 * receiver is a companion object, Unit or Duration.Companion only null-check it and return the
 * library's shared singleton, so repeated calls hand back the same object. Builders for arrays,
 * lists, sets, maps, entries, pairs and triples take the element serializers and wrap them in a
 * new serializer on each call. nullable wraps a serializer only when its descriptor is not already
 * nullable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.LongCompanionObject;
import kotlin.jvm.internal.ShortCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.ByteCompanionObject;
import kotlin.jvm.internal.CharCompanionObject;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.UByte;
import kotlin.UInt;
import kotlin.ULong;
import kotlin.UShort;
import kotlin.time.Duration;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.CharArraySerializer;
import kotlinx.serialization.internal.DoubleArraySerializer;
import kotlinx.serialization.internal.FloatArraySerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongArraySerializer;
import kotlinx.serialization.internal.MapEntrySerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NothingSerializer;
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.ShortArraySerializer;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.internal.UByteArraySerializer;
import kotlinx.serialization.internal.UIntArraySerializer;
import kotlinx.serialization.internal.ULongArraySerializer;
import kotlinx.serialization.internal.UShortArraySerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.DurationSerializer;

public abstract class SerializerFactory {
    /**
     * The receiver only selects this overload for the Kotlin Float companion. Its value is not
     * read beyond the null check.
     */
    public static final KSerializer floatSerializer(FloatCompanionObject $this$serializer) {
        // Throws if a Java caller passes null, as every Intrinsics check in this class does.
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return FloatSerializer.INSTANCE;
    }

    /**
     * Int, long and short values each map to their own singleton, chosen purely by which companion
     * type is passed.
     */
    public static final KSerializer intSerializer(IntCompanionObject $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return IntSerializer.INSTANCE;
    }

    public static final KSerializer longSerializer(LongCompanionObject $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return LongSerializer.INSTANCE;
    }

    public static final KSerializer shortSerializer(ShortCompanionObject $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return ShortSerializer.INSTANCE;
    }

    public static final KSerializer stringSerializer(StringCompanionObject $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        // Strings are served by the StringSerializer singleton.
        return StringSerializer.INSTANCE;
    }

    /**
     * The four unsigned types are matched through their Companion objects, UByte.Companion here,
     * and map to dedicated unsigned serializers rather than the signed ones.
     */
    public static final KSerializer uByteSerializer(UByte.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return UByteSerializer.INSTANCE;
    }

    public static final KSerializer uIntSerializer(UInt.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return UIntSerializer.INSTANCE;
    }

    public static final KSerializer uLongSerializer(ULong.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return ULongSerializer.INSTANCE;
    }

    public static final KSerializer uShortSerializer(UShort.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return UShortSerializer.INSTANCE;
    }

    /**
     * Here the receiver is the Unit object itself rather than a companion, and the check still
     * rejects a null passed from Java.
     */
    public static final KSerializer unitSerializer(Unit $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return UnitSerializer.INSTANCE;
    }

    /**
     * kClass supplies the element class at runtime, which the serializer needs to create a typed
     * object array when decoding. elementSerializer handles each element.
     */
    public static final KSerializer arraySerializer(KClass kClass, KSerializer elementSerializer) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new ReferenceArraySerializer(kClass, elementSerializer);
    }

    /**
     * Primitive arrays need no element serializer, so each type has one shared instance and takes
     * no arguments.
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
     * Builds a new ArrayListSerializer per call, and decoded lists come back as ArrayList.
     */
    public static final KSerializer listSerializer(KSerializer elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        // Element encoding is delegated to elementSerializer, so a nullable element type needs
        // nullable(...) applied to it first.
        return new ArrayListSerializer(elementSerializer);
    }

    public static final KSerializer longArraySerializer() {
        return LongArraySerializer.INSTANCE;
    }

    /**
     * Serializes a single Map.Entry from the key and value serializers, unlike mapSerializer,
     * which handles a whole map.
     */
    public static final KSerializer mapEntrySerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new MapEntrySerializer(keySerializer, valueSerializer);
    }

    /**
     * Decoded maps are LinkedHashMap, so the entry order from the input is kept.
     */
    public static final KSerializer mapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        // Keys and values are encoded by the two given serializers, so both must match the map's
        // key and value types.
        return new LinkedHashMapSerializer(keySerializer, valueSerializer);
    }

    /**
     * Serves the type Nothing, which has no values to encode.
     */
    public static final KSerializer nothingSerializer() {
        return NothingSerializer.INSTANCE;
    }

    /**
     * Despite the parameter names, the first serializer handles the pair's first value and the
     * second handles its second value.
     */
    public static final KSerializer pairSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new PairSerializer(keySerializer, valueSerializer);
    }

    /**
     * Decoded sets are LinkedHashSet, so the insertion order from the input is kept.
     */
    public static final KSerializer setSerializer(KSerializer elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new LinkedHashSetSerializer(elementSerializer);
    }

    public static final KSerializer shortArraySerializer() {
        return ShortArraySerializer.INSTANCE;
    }

    /**
     * The three serializers handle the triple's first, second and third values in that order.
     */
    public static final KSerializer tripleSerializer(KSerializer aSerializer, KSerializer bSerializer, KSerializer cSerializer) {
        Intrinsics.checkNotNullParameter(aSerializer, "aSerializer");
        Intrinsics.checkNotNullParameter(bSerializer, "bSerializer");
        Intrinsics.checkNotNullParameter(cSerializer, "cSerializer");
        return new TripleSerializer(aSerializer, bSerializer, cSerializer);
    }

    /**
     * Unsigned arrays, like the signed primitive ones, are served by argument-free singletons.
     */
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
     * Checks the descriptor first, so an already nullable serializer is returned unchanged. For
     * example, nullable(nullable(s)) yields one NullableSerializer around s, never two layers.
     */
    public static final KSerializer nullable(KSerializer $this$nullable) {
        Intrinsics.checkNotNullParameter($this$nullable, "<this>");
        if ($this$nullable.getDescriptor().isNullable()) {
            return $this$nullable;
        }
        return new NullableSerializer($this$nullable);
    }

    /**
     * Boolean, byte, char and double below follow the same pattern as the other primitives: check
     * the companion receiver, then return the shared instance.
     */
    public static final KSerializer booleanSerializer(BooleanCompanionObject $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return BooleanSerializer.INSTANCE;
    }

    public static final KSerializer byteSerializer(ByteCompanionObject $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return ByteSerializer.INSTANCE;
    }

    public static final KSerializer charSerializer(CharCompanionObject $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return CharSerializer.INSTANCE;
    }

    public static final KSerializer doubleSerializer(DoubleCompanionObject $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return DoubleSerializer.INSTANCE;
    }

    /**
     * Duration is matched through Duration.Companion, as with the unsigned types, and maps to the
     * library's dedicated Duration serializer.
     */
    public static final KSerializer durationSerializer(Duration.Companion $this$serializer) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        return DurationSerializer.INSTANCE;
    }
}
