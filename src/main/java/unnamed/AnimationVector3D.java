/*
 * Mutable three-component float vector read and written by index: a returns component 0, 1 or 2, e
 * sets one, d zeroes all three in place, and c returns a separate new zero vector. The size field
 * is fixed at 3 and is what b reports. equals and hashCode both use the three components in x, y,
 * z order, with hashCode folding them by 31.
 */
package unnamed;

public final class AnimationVector3D extends E8 {
    public float valueX;
    public float valueY;
    public float valueZ;
    public final int size;

    public AnimationVector3D(float x, float y, float z) {
        super(null);
        this.valueX = x;
        this.valueY = y;
        this.valueZ = z;
        this.size = 3;
    }

    @Override
    public float a(int index) {
        if (index == 0) {
            return this.valueX;
        }
        if (index == 1) {
            return this.valueY;
        }
        // Any index other than 0, 1 or 2, negatives included, reads as 0 instead of throwing.
        if (index != 2) {
            return 0.0f;
        }
        return this.valueZ;
    }

    @Override
    public int b() {
        return this.size;
    }

    @Override
    public void d() {
        this.valueX = 0.0f;
        this.valueY = 0.0f;
        this.valueZ = 0.0f;
    }

    /**
     * A write to an index outside 0 to 2 is dropped without error, so it pairs with the 0 that a
     * returns there.
     */
    @Override
    public void e(int index, float value) {
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    this.valueZ = value;
                    return;
                }
                return;
            }
            this.valueY = value;
            return;
        }
        this.valueX = value;
    }

    public boolean equals(Object other) {
        return (other instanceof AnimationVector3D) && ((AnimationVector3D) other).valueX == this.valueX && ((AnimationVector3D) other).valueY == this.valueY && ((AnimationVector3D) other).valueZ == this.valueZ;
    }

    public int hashCode() {
        return (((Float.hashCode(this.valueX) * 31) + Float.hashCode(this.valueY)) * 31) + Float.hashCode(this.valueZ);
    }

    public String toString() {
        return "AnimationVector3D: v1 = " + this.valueX + "" + this.valueY + "" + this.valueZ;
    }

    @Override
    public AnimationVector3D c() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }
}
