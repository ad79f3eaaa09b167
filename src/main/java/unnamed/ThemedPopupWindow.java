package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class ThemedPopupWindow extends PopupWindow {
    /**
     * Since this is false, flipped is never stored, offsets pass through unchanged, and the flip
     * request goes to Cs0.a.
     */
    public static final boolean FLIP_ENABLED = false;
    public boolean flipped;

    public ThemedPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public final void init(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        aV0 taw = aV0.u(context, attributeSet, Cw0.Y1, defStyleAttr, defStyleRes);
        // The flip attribute is applied only when present, so an absent attribute leaves the
        // default behavior.
        if (taw.r(Cw0.a2)) {
            setFlipped(taw.a(Cw0.a2, false));
        }
        Drawable background = taw.f(Cw0.Z1);
        setBackgroundDrawable(background);
        taw.v();
    }

    public final void setFlipped(boolean flipped) {
        if (FLIP_ENABLED) {
            this.flipped = flipped;
        } else {
            Cs0.a(this, flipped);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // With flipping on, the popup moves up by the anchor's height so it lands over the anchor
        // instead of below it.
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
