package unnamed;

public abstract class ScaleFactors {
    public static final Companion Companion = new Companion(null);
    /**
     * Both halves are NaN; the getters reject exactly this bit pattern.
     */
    public static final long Unspecified = JD0.a(Float.NaN, Float.NaN);

    public static final class Companion {

        public Companion() {
        }

        public Companion(mB marker) {
            this();
        }
    }

    public static long create(long packed) {
        return packed;
    }

    // The X scale is stored in the upper 32 bits
    public static final float getScaleX(long packed) {
        // The check compares long bits, so only this exact NaN pair counts as unspecified.
        if (packed == Unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified");
        }
        cM floatCompanion = cM.a;
        // For 0x3F800000_40000000, the upper half gives an X of 1.0f and the lower half gives a Y
        // of 2.0f.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    // The Y scale is stored in the lower 32 bits
    public static final float getScaleY(long packed) {
        if (packed == Unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified");
        }
        cM floatCompanion = cM.a;
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
