/*
 * Animates an android.graphics.Rect for the platform animation framework. Each edge moves linearly
 * from a start rect to an end rect, and the result goes either into a new Rect or into the
 * optional reusable one.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {

    // when set, results are written into this rect instead of a new one
    public Rect reusableRect;

    @Override
    public Object evaluate(float f, Object o, Object o1) {
        return interpolate(f, (Rect) o, (Rect) o1);
    }

    public Rect interpolate(float f, Rect rect, Rect rect2) {
        int startLeft = rect.left;
        // Each edge is start + (end - start) * f, truncated toward zero: for left going from 10 to
        // 30, f = 0.25 gives 15 and f = 0.33 gives 10 + (int) 6.6 = 16.
        int left = startLeft + (int) ((rect2.left - startLeft) * f);
        int startTop = rect.top;
        int top = startTop + (int) ((rect2.top - startTop) * f);
        int startRight = rect.right;
        int right = startRight + (int) ((rect2.right - startRight) * f);
        int startBottom = rect.bottom;
        int bottom = startBottom + (int) ((rect2.bottom - startBottom) * f);
        Rect target = this.reusableRect;
        // Without a reusable rect every call allocates a new one; with it, every call returns that
        // same object, so a caller holding an earlier result sees it change.
        if (target == null) {
            return new Rect(left, top, right, bottom);
        }
        target.set(left, top, right, bottom);
        return this.reusableRect;
    }
}
