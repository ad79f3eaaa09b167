package unnamed;

/**
 * Mutable two-component vector. hashCode follows the current v1 and v2, so an instance must not be
 * changed while it is used as a hash key.
 */
public final class AnimationVector2D extends E8 {
    public final int size = 2;
    public float v1;
    public float v2;

    public AnimationVector2D(float v1, float v2) {
        super(null);
        this.v1 = v1;
        this.v2 = v2;
    }

    public final float getV1() {
        return this.v1;
    }

    public final float getV2() {
        return this.v2;
    }

    // Number of components
    @Override
    public int b() {
        return this.size;
    }

    // Component at the given index, 0 for any other index
    @Override
    public float a(int index) {
        if (index == 0) {
            return this.v1;
        }
        if (index != 1) {
            return 0.0f;
        }
        return this.v2;
    }

    // Sets the component at the given index, other indices are ignored
    @Override
    public void e(int index, float value) {
        if (index == 0) {
            this.v1 = value;
        } else if (index == 1) {
            this.v2 = value;
        }
    }

    // New zero vector of the same kind
    @Override
    public AnimationVector2D c() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    // Resets both components to zero
    @Override
    public void d() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override
    public String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another AnimationVector2D with the same v1 and v2.
        if (!(other instanceof AnimationVector2D) || ((AnimationVector2D) other).v1 != this.v1 || ((AnimationVector2D) other).v2 != this.v2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With component hashes h1 and h2 the result is 31 * h1 + h2.
        return (Float.hashCode(this.v1) * 31) + Float.hashCode(this.v2);
    }
}
