/*
 * Holds three float thresholds that compare by value, with STRICT and RELAXED presets. A
 * default-argument constructor fills unset thresholds from fixed defaults. Companion.getZero and
 * the static getZero both return the one shared ZERO instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SafetyIntensity {
    public static final SafetyIntensityCompanion Companion = new SafetyIntensityCompanion(null);
    /**
     * STRICT sits below RELAXED in every threshold: 0.4 against 0.75, 0.5 against 0.8, and 0.5
     * against 0.75.
     */
    public static final SafetyIntensity STRICT = new SafetyIntensity(0.4f, 0.5f, 0.5f);
    public static final SafetyIntensity RELAXED = new SafetyIntensity(0.75f, 0.8f, 0.75f);
    public static final SafetyIntensity ZERO = new SafetyIntensity(0.0f, 0.0f, 0.0f, 7, null);
    public final float pornThreshold;
    public final float politicThreshold;
    public final float violenceThreshold;

    public SafetyIntensity(float pornThreshold, float politicThreshold, float violenceThreshold) {
        this.pornThreshold = pornThreshold;
        this.politicThreshold = politicThreshold;
        this.violenceThreshold = violenceThreshold;
    }

    public SafetyIntensity(float pornThreshold, float politicThreshold, float violenceThreshold, int mask, DefaultConstructorMarker marker) {
        // Default-argument bridge: a set bit in mask picks the default for that threshold. Bit 0
        // gives 0.55, bit 1 gives 0.65 and bit 2 gives 0.6.
        this((mask & 1) != 0 ? 0.55f : pornThreshold, (mask & 2) != 0 ? 0.65f : politicThreshold, (mask & 4) != 0 ? 0.6f : violenceThreshold);
    }

    public static final SafetyIntensity getZero() {
        return ZERO;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SafetyIntensity)) {
            return false;
        }
        SafetyIntensity safetyIntensity = (SafetyIntensity) other;
        // Float.compare is used instead of ==, so NaN thresholds equal each other and 0.0 differs
        // from -0.0. This keeps equals consistent with Float.hashCode.
        return Float.compare(this.pornThreshold, safetyIntensity.pornThreshold) == 0 && Float.compare(this.politicThreshold, safetyIntensity.politicThreshold) == 0 && Float.compare(this.violenceThreshold, safetyIntensity.violenceThreshold) == 0;
    }

    public int hashCode() {
        // Combines the three Float.hashCode values with multiplier 31 in field order, matching the
        // fields equals compares.
        return (((Float.hashCode(this.pornThreshold) * 31) + Float.hashCode(this.politicThreshold)) * 31) + Float.hashCode(this.violenceThreshold);
    }

    public String toString() {
        return "SafetyIntensity(pornThreshold=" + this.pornThreshold + ", politicThreshold=" + this.politicThreshold + ", violenceThreshold=" + this.violenceThreshold + ")";
    }

    public static final class SafetyIntensityCompanion {
        public SafetyIntensityCompanion() {
        }

        public SafetyIntensityCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Delegates to the static accessor, so both paths return the same object.
         */
        public final SafetyIntensity getZero() {
            return SafetyIntensity.getZero();
        }
    }
}
