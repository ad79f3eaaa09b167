/*
 * Static helpers for a long that packs an X scale float into its upper 32 bits and a Y scale float
 * into its lower 32 bits, with Unspecified holding both as NaN. Reading either scale from
 * Unspecified throws rather than returning NaN, so callers must check for it first.
 */
package unnamed;

import androidx.compose.ui.layout.ScaleFactorKt;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScaleFactors {
    public static final Companion Companion = new Companion(null);
    public static final long Unspecified = ScaleFactorKt.ScaleFactor(Float.NaN, Float.NaN);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static long create(long packed) {
        return packed;
    }

    // The X scale is stored in the upper 32 bits
    public static final float getScaleX(long packed) {
        // Compares the whole long, so only the exact packed NaN pair is rejected; other NaN bit
        // patterns read through normally.
        if (packed == Unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified");
        }
        FloatCompanionObject floatCompanion = FloatCompanionObject.INSTANCE;
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    // The Y scale is stored in the lower 32 bits
    public static final float getScaleY(long packed) {
        if (packed == Unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified");
        }
        FloatCompanionObject floatCompanion = FloatCompanionObject.INSTANCE;
        // The mask keeps only the lower word before the cast to int.
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
