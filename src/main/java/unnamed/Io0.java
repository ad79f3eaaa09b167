/*
 * Represents a corner size given as a percentage from 0 to 100, turned into a value by scaling
 * GI0.h of the packed size.
 */
package unnamed;

public final class Io0 implements Ux {
    public final float size;

    public Io0(float size) {
        this.size = size;
        if (size < 0.0f || size > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public float a(long packedSize, ZC density) {
        // For example, size 25 yields a quarter of GI0.h(packedSize).
        return (this.size / 100.0f) * GI0.h(packedSize);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Io0)) {
            return false;
        }
        Io0 other = (Io0) obj;
        // Float.compare treats 0.0 and -0.0 as different.
        return Float.compare(this.size, other.size) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.size + "%)";
    }
}
