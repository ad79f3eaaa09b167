/*
 * Represents a font style as an int, with Normal as 0 and Italic as 1. Static helpers work on the
 * raw int, and a boxed FontStyle serves where an object is needed. wrap returns its argument
 * unchanged. equals, hashCode and toString on a box forward to the int-based helpers.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FontStyle {
    public final int value;
    public static final int Normal = wrap(0);

    public final int getValue() {
        return this.value;
    }
    public static final int Italic = wrap(1);
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final int italic() {
        return Italic;
    }

    public static final int normal() {
        return Normal;
    }

    public static final FontStyle box(int value) {
        return new FontStyle(value);
    }

    @Override
    public String toString() {
        return describe(this.value);
    }

    @Override
    public int hashCode() {
        return hashCodeOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    public static int hashCodeOf(int value) {
        return Integer.hashCode(value);
    }

    /**
     * Only another FontStyle box can be equal; a raw Integer with the same value returns false.
     */
    public static boolean equalsImpl(int value, Object other) {
        if (!(other instanceof FontStyle)) {
            return false;
        } else {
            return value == ((FontStyle)other).getValue();
        }
    }

    public static String describe(int value) {
        // Only the two known values get names: 0 gives Normal and 1 gives Italic. Any other value,
        // such as 2 or -1, gives Invalid.
        return sameStyle(value, Normal) ? "Normal" : (sameStyle(value, Italic) ? "Italic" : "Invalid");
    }

    public static final boolean sameStyle(int first, int second) {
        return first == second;
    }

    public static int wrap(int value) {
        return value;
    }

    public FontStyle(int value) {
        this.value = value;
    }

    public static final class Companion {
        public final int getNormal() {
            return FontStyle.normal();
        }

        public final int getItalic() {
            return FontStyle.italic();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
