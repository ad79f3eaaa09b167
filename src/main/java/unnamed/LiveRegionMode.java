/*
 * Wraps an int as a live-region mode with two known values, Polite (0) and Assertive (1). Most
 * members are static helpers that work on the raw int. box wraps an int in an instance and unbox
 * reads it back. equals, hashCode and toString on an instance delegate to those helpers.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveRegionMode {
    public static final Companion Companion = new Companion(null);
    /**
     * fromRaw returns its argument unchanged, so Polite is 0 and Assertive is 1.
     */
    public static final int Polite = fromRaw(0);
    public static final int Assertive = fromRaw(1);
    public final int value;

    public LiveRegionMode(int value) {
        this.value = value;
    }

    public static final int assertiveValue() {
        return Assertive;
    }

    public static final int politeValue() {
        return Polite;
    }

    public static final LiveRegionMode box(int i) {
        return new LiveRegionMode(i);
    }

    public static int fromRaw(int value) {
        return value;
    }

    /**
     * Matches only a boxed LiveRegionMode. For example, equalsImpl(1, box(1)) is true, but
     * equalsImpl(1, Integer.valueOf(1)) is false.
     */
    public static boolean equalsImpl(int i, Object obj) {
        return (obj instanceof LiveRegionMode) && i == ((LiveRegionMode) obj).unbox();
    }

    public static final boolean isSame(int i, int other) {
        return i == other;
    }

    public static int hashCodeImpl(int i) {
        return Integer.hashCode(i);
    }

    public static String toStringImpl(int i) {
        // Any value other than 0 or 1, such as 2, prints as "Unknown".
        return isSame(i, Polite) ? "Polite" : isSame(i, Assertive) ? "Assertive" : "Unknown";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public final int unbox() {
        return this.value;
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    /**
     * The companion getters return the same two constants as the static fields.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final int getAssertive() {
            return LiveRegionMode.assertiveValue();
        }

        public final int getPolite() {
            return LiveRegionMode.politeValue();
        }
    }
}
