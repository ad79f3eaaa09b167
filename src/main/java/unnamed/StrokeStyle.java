/*
 * Immutable stroke description holding a width, a miter limit, a cap and a join, with equality,
 * hashing and a readable string built from those four values. The constructors take a path effect
 * argument, but no field holds it, so getPathEffect returns null.
 */
package unnamed;

public final class StrokeStyle extends MF {
    public final int cap;
    public final int join;
    public final float miter;
    public final float width;
    /**
     * These defaults are used by the mask constructor when bit 4 or bit 8 is set.
     */
    public static final int DEFAULT_CAP = xN0.b.a();
    public static final int DEFAULT_JOIN = yN0.b.b();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(mB marker) {
            this();
        }

        public final int getDefaultCap() {
            return StrokeStyle.DEFAULT_CAP;
        }
    }

    public StrokeStyle(float width, float miter, int cap, int join, lo0 pathEffect) {
        super(null);
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }

    public StrokeStyle(float width, float miter, int cap, int join, lo0 pathEffect, int mask, mB marker) {
        // Each mask bit swaps one argument for its default: 1 gives width 0, 2 gives miter 4, 4
        // and 8 give the default cap and join, and 16 gives a null path effect. For example, mask
        // 3 with width 5 and miter 10 yields width 0 and miter 4.
        this((mask & 1) != 0 ? 0.0f : width, (mask & 2) != 0 ? 4.0f : miter, (mask & 4) != 0 ? DEFAULT_CAP : cap, (mask & 8) != 0 ? DEFAULT_JOIN : join, (mask & 16) != 0 ? null : pathEffect, null);
    }

    public StrokeStyle(float width, float miter, int cap, int join, lo0 pathEffect, mB marker) {
        this(width, miter, cap, join, pathEffect);
    }

    public final int getCap() {
        return this.cap;
    }

    public final int getJoin() {
        return this.join;
    }

    public final float getMiter() {
        return this.miter;
    }

    public final lo0 getPathEffect() {
        return null;
    }

    public final float getWidth() {
        return this.width;
    }

    public int hashCode() {
        // Uses the same four values as equals with multiplier 31, so strokes that are equal get
        // equal hashes.
        return ((((((Float.hashCode(this.width) * 31) + Float.hashCode(this.miter)) * 31) + xN0.h(this.cap)) * 31) + yN0.h(this.join)) * 31;
    }

    public String toString() {
        return "Stroke(width=" + this.width + ", miter=" + this.miter + ", cap=" + ((Object) xN0.i(this.cap)) + ", join=" + ((Object) yN0.i(this.join)) + ", pathEffect=" + ((Object) null) + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle strokeStyle = (StrokeStyle) o;
        // Floats are compared with ==, so a NaN width or miter makes a stroke unequal to any other
        // instance.
        return this.width == strokeStyle.width && this.miter == strokeStyle.miter && xN0.g(this.cap, strokeStyle.cap) && yN0.g(this.join, strokeStyle.join) && xZ.c(null, null);
    }
}
