/*
 * PopupWindow that reads overlapAnchor and popupBackground from the PopupWindow styleable at
 * construction and applies them. The overlap request goes through setFlipped, and the show and
 * update overrides move yoff up by the anchor height only when flipping is on and requested.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.PopupWindowCompat;

public class ThemedPopupWindow extends PopupWindow {
    /**
     * Since this is false, flipped is never stored, offsets pass through unchanged, and the flip
     * request goes to PopupWindowCompat.setOverlapAnchor.
     */
    public static final boolean FLIP_ENABLED = false;
    public boolean flipped;

    public ThemedPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public final void init(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TintTypedArray taw = TintTypedArray.obtainStyledAttributes(context, attributeSet, R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        // The overlap setting is applied only when the attribute is present, so otherwise the
        // window keeps its existing setting.
        if (taw.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
            setFlipped(taw.getBoolean(R.styleable.PopupWindow_overlapAnchor, false));
        }
        Drawable background = taw.getDrawable(R.styleable.PopupWindow_android_popupBackground);
        setBackgroundDrawable(background);
        // Recycled last, after every attribute has been read, since the array cannot be read
        // afterwards.
        taw.recycle();
    }

    public final void setFlipped(boolean flipped) {
        if (FLIP_ENABLED) {
            this.flipped = flipped;
        } else {
            PopupWindowCompat.setOverlapAnchor(this, flipped);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // With flipping active, an anchor 48 px tall and yoff 0 would give -48, lifting the popup
        // by the anchor's height.
        super.showAsDropDown(anchor, xoff, FLIP_ENABLED && this.flipped ? yoff - anchor.getHeight() : yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, FLIP_ENABLED && this.flipped ? yoff - anchor.getHeight() : yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, FLIP_ENABLED && this.flipped ? yoff - anchor.getHeight() : yoff, width, height);
    }
}
