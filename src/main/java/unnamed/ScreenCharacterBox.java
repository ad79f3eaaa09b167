/*
 * Immutable value of four floats, named as a centre x and y, a pixel height and a rotation in
 * degrees. It is compared and hashed over all four.
 */
package unnamed;

public final class ScreenCharacterBox {

    public final float cx;

    public final float cy;

    public final float heightPx;

    public final float rotDeg;

    /**
     * Stores the arguments as given, with no range or sign enforced.
     */
    public ScreenCharacterBox(float cx, float cy, float heightPx, float rotDeg) {
        this.cx = cx;
        this.cy = cy;
        this.heightPx = heightPx;
        this.rotDeg = rotDeg;
    }

    public final float getCx() {
        return this.cx;
    }

    public final float getCy() {
        return this.cy;
    }

    public final float getHeightPx() {
        return this.heightPx;
    }

    public final float getRotDeg() {
        return this.rotDeg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenCharacterBox)) {
            return false;
        }
        ScreenCharacterBox screenCharacterBox = (ScreenCharacterBox) other;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, in line with
        // Float.hashCode.
        if (Float.compare(this.cx, screenCharacterBox.cx) != 0) {
            return false;
        }
        if (Float.compare(this.cy, screenCharacterBox.cy) != 0) {
            return false;
        }
        if (Float.compare(this.heightPx, screenCharacterBox.heightPx) != 0) {
            return false;
        }
        if (Float.compare(this.rotDeg, screenCharacterBox.rotDeg) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four hashes with factor 31 in field order.
        return (((((Float.hashCode(this.cx) * 31) + Float.hashCode(this.cy)) * 31) + Float.hashCode(this.heightPx)) * 31) + Float.hashCode(this.rotDeg);
    }

    @Override
    public String toString() {
        // The text begins with ArCharacterScreen rather than this class name, so logs show that
        // label.
        return "ArCharacterScreen(cx=" + this.cx + ", cy=" + this.cy + ", heightPx=" + this.heightPx + ", rotDeg=" + this.rotDeg + ")";
    }
}
