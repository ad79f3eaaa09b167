/*
 * Packs a float and a unit type into one long and checks types before two such values are
 * combined. The float's raw bits go in the low 32 bits and the type bits come from a long
 * argument. A value for which PackedUnit.f gives 0 counts as unspecified. Every from helper uses
 * type 1, and lerpUnits checks both inputs before packing the result.
 */
package unnamed;

public abstract class FloatUnits {
    /**
     * The argument order is the reverse of packUnits: j supplies the type bits and f the value.
     */
    public static final long packWithType(float f, long j) {
        return packUnits(j, f);
    }

    public static final void checkSpecified(long j) {
        if (isUnspecified(j)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    public static final void checkCompatible(long j, long j2) {
        // An unspecified input is rejected before the type comparison.
        if (isUnspecified(j) || isUnspecified(j2)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        if (!UnitType.g(PackedUnit.g(j), PackedUnit.g(j2))) {
            throw new IllegalArgumentException("Cannot perform operation for " + UnitType.i(PackedUnit.g(j)) + " and " + UnitType.i(PackedUnit.g(j2)));
        }
    }

    // 4294967296L is type 1 stored in the upper 32 bits
    public static final long fromDouble(double v) {
        return packUnits(4294967296L, (float) v);
    }

    public static final long fromFloat(float v) {
        return packUnits(4294967296L, v);
    }

    public static final long fromInt(int v) {
        // The int is widened to float, so magnitudes above 2^24 can lose precision.
        return packUnits(4294967296L, v);
    }

    public static final boolean isUnspecified(long j) {
        return PackedUnit.f(j) == 0L;
    }

    public static final long lerpUnits(long j, long j2, float f) {
        checkCompatible(j, j2);
        return packUnits(PackedUnit.f(j), Interpolation.a(PackedUnit.h(j), PackedUnit.h(j2), f));
    }

    // Type bits come from j, the float's bits fill the lower 32 bits.
    public static final long packUnits(long j, float f) {
        // The 0xffffffffL mask stops the sign of the int bits from spreading into the upper half.
        // Example: -1.0f has bits 0xBF800000; without the mask it would widen to
        // 0xFFFFFFFFBF800000 and overwrite the type bits.
        return PackedUnit.c(j | Float.floatToIntBits(f) & 0xffffffffL);
    }
}
