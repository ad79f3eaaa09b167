/*
 * Static helpers for a long whose upper 32 bits hold a float and whose lower 32 bits mark the
 * value as specified when nonzero.
 */
package unnamed;

import kotlin.jvm.internal.FloatCompanionObject;

public abstract class PackedFloatPair {
    // Specified values sort before unspecified ones, then by the upper float
    public static final int compare(long first, long second) {
        boolean specified = isSpecified(first);
        boolean otherSpecified = isSpecified(second);
        if (specified != otherSpecified) {
            return specified ? -1 : 1;
        }
        // The float difference goes through signum before the cast, so 2.5 against 1.0 gives 1,
        // not 1.5; a NaN difference casts to 0.
        return (int) Math.signum(getScaleX(first) - getScaleX(second));
    }

    public static long create(long packed) {
        return packed;
    }

    public static final float getScaleX(long packed) {
        FloatCompanionObject floatCompanion = FloatCompanionObject.INSTANCE;
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final boolean isSpecified(long packed) {
        // Only the lower word is tested, so the upper float plays no part in whether the value
        // counts as specified.
        return ((int) (packed & 4294967295L)) != 0;
    }
}
