/*
 * Static helpers that set the check-mark tint and read the check-mark drawable of a
 * CheckedTextView by handing each call straight to the widget's own method. The public methods go
 * through two nested holder classes: TintImpl handles the tint list and mode, and DrawableImpl
 * handles the drawable. Each call is one extra hop before the platform call, with no state kept
 * between calls.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public abstract class CheckMarkCompat {
    /**
     * The tint list is forwarded unchanged, including null, which the widget takes as clearing the
     * tint.
     */
    public static void setCheckMarkTintList(CheckedTextView checkedTextView, ColorStateList tint) {
        TintImpl.setTintList(checkedTextView, tint);
    }

    public static void setCheckMarkTintMode(CheckedTextView checkedTextView, PorterDuff.Mode tintMode) {
        TintImpl.setTintMode(checkedTextView, tintMode);
    }

    public static Drawable getCheckMarkDrawable(CheckedTextView checkedTextView) {
        return DrawableImpl.getCheckMarkDrawable(checkedTextView);
    }

    public abstract static class DrawableImpl {
        public static Drawable getCheckMarkDrawable(CheckedTextView checkedTextView) {
            return checkedTextView.getCheckMarkDrawable();
        }
    }

    public abstract static class TintImpl {
        public static void setTintList(CheckedTextView checkedTextView, ColorStateList tintList) {
            checkedTextView.setCheckMarkTintList(tintList);
        }

        public static void setTintMode(CheckedTextView checkedTextView, PorterDuff.Mode mode) {
            checkedTextView.setCheckMarkTintMode(mode);
        }
    }
}
