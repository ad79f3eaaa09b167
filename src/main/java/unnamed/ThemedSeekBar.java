/*
 * SeekBar that checks that its context uses an AppCompat theme and hands extra styling to a
 * SeekBarStyleHelper. The helper reads the view's attributes once at construction. After that it
 * handles each drawable-state change, each drawable jump and each draw call, always after the
 * SeekBar's own handling.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;
import androidx.appcompat.R;
import androidx.appcompat.widget.ThemeUtils;

public class ThemedSeekBar extends SeekBar {
    public final SeekBarStyleHelper styleHelper;

    public ThemedSeekBar(Context context, AttributeSet attrs) {
        // The two-argument constructor uses the theme's seekBarStyle attribute as the default
        // style.
        this(context, attrs, R.attr.seekBarStyle);
    }

    public ThemedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The theme check runs before the helper is created, and the helper reads the same attrs
        // and defStyleAttr that the SeekBar itself was built with.
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.styleHelper = new SeekBarStyleHelper(this);
        this.styleHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        this.styleHelper.onDrawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.styleHelper.onJumpDrawablesToCurrentState();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The SeekBar draws first, so anything the helper draws appears on top of the bar.
        super.onDraw(canvas);
        this.styleHelper.onDraw(canvas);
    }
}
