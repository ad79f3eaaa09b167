/*
 * Manages an ImageView's drawable, level and tint state. loadFromAttributes sets the initial
 * drawable and tint from XML. The setters store tint in imageTint and reapply it through
 * applyImageTint. That method picks one tint source by a fixed precedence and hands it to
 * DrawableTintManager with the view's current drawable state. saveLevel and applyLevel carry a
 * drawable level across a drawable change.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

public class ImageViewHelper {
    public TintInfo imageTint;
    public final ImageView imageView;
    public TintInfo internalImageTint;
    public int level = 0;
    public TintInfo tmpInfo;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Builds tint from whatever tint list and mode ImageViewCompat reports for the view. It reuses
     * one TintInfo so repeated calls allocate once. It returns false, tinting nothing, when the
     * view has neither.
     */
    public final boolean applyCompatTint(Drawable drawable) {
        if (this.tmpInfo == null) {
            this.tmpInfo = new TintInfo();
        }
        TintInfo tintInfo = this.tmpInfo;
        tintInfo.clear();
        ColorStateList imageTintList = ImageViewCompat.getImageTintList(this.imageView);
        if (imageTintList != null) {
            tintInfo.mHasTintList = true;
            tintInfo.mTintList = imageTintList;
        }
        PorterDuff.Mode imageTintMode = ImageViewCompat.getImageTintMode(this.imageView);
        if (imageTintMode != null) {
            tintInfo.mHasTintMode = true;
            tintInfo.mTintMode = imageTintMode;
        }
        if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
            DrawableTintManager.tintDrawable(drawable, tintInfo, this.imageView.getDrawableState());
            return true;
        }
        return false;
    }

    public final boolean hasInternalTint() {
        return this.internalImageTint != null;
    }

    /**
     * Restores the level captured by saveLevel, so it should run after the new drawable is set.
     * The default level is 0.
     */
    public void applyLevel() {
        if (this.imageView.getDrawable() != null) {
            this.imageView.getDrawable().setLevel(this.level);
        }
    }

    /**
     * Precedence: when an internal tint exists and the view reports a compat tint, that wins.
     * Otherwise imageTint is applied, and only if that is null is the internal tint used. With no
     * drawable nothing happens.
     */
    public void applyImageTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            if (hasInternalTint() && applyCompatTint(drawable)) {
                return;
            }
            TintInfo tintInfo = this.imageTint;
            if (tintInfo != null) {
                DrawableTintManager.tintDrawable(drawable, tintInfo, this.imageView.getDrawableState());
            } else {
                TintInfo tintInfo2 = this.internalImageTint;
                if (tintInfo2 != null) {
                    DrawableTintManager.tintDrawable(drawable, tintInfo2, this.imageView.getDrawableState());
                }
            }
        }
    }

    public ColorStateList getSupportImageTintList() {
        TintInfo tintInfo = this.imageTint;
        if (tintInfo != null) {
            return tintInfo.mTintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        TintInfo tintInfo = this.imageTint;
        if (tintInfo != null) {
            return tintInfo.mTintMode;
        }
        return null;
    }

    /**
     * A ripple background reports no overlapping rendering; any other background, or none, reports
     * true.
     */
    public boolean hasOverlappingRendering() {
        return !(this.imageView.getBackground() instanceof RippleDrawable);
    }

    /**
     * The src attribute is only applied when the view has no drawable yet, so a drawable set in
     * code is kept. Tint and tint mode are applied only when present in the attributes.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        Drawable drawable = null;
        TypedArrayWrapper typedArrayWrapperObtainStyledAttributes = TypedArrayWrapper.obtainStyledAttributes(this.imageView.getContext(), attributeSet, AttrIds.imageView, i, 0);
        ImageView imageView = this.imageView;
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), AttrIds.imageView, attributeSet, typedArrayWrapperObtainStyledAttributes.getWrappedTypedArray(), i, 0);
        try {
            Drawable drawable2 = this.imageView.getDrawable();
            if (drawable2 == null) {
                // -1 marks an absent resource; a failed drawable lookup also leaves the view
                // unchanged.
                int resourceId = typedArrayWrapperObtainStyledAttributes.getResourceId(AttrIds.imageViewSrc, -1);
                if (resourceId != -1 && (drawable = ResourceCompat.getDrawable(this.imageView.getContext(), resourceId)) != null) {
                    this.imageView.setImageDrawable(drawable);
                }
            } else {
                drawable = drawable2;
            }
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
            if (typedArrayWrapperObtainStyledAttributes.hasValue(AttrIds.imageViewTint)) {
                ImageViewCompat.setImageTintList(this.imageView, typedArrayWrapperObtainStyledAttributes.getColorStateList(AttrIds.imageViewTint));
            }
            if (typedArrayWrapperObtainStyledAttributes.hasValue(AttrIds.imageViewTintMode)) {
                ImageViewCompat.setImageTintMode(this.imageView, DrawableUtils.parseTintMode(typedArrayWrapperObtainStyledAttributes.getInt(AttrIds.imageViewTintMode, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even if a lookup throws.
            typedArrayWrapperObtainStyledAttributes.recycle();
        }
    }

    public void saveLevel(Drawable drawable) {
        this.level = drawable.getLevel();
    }

    public void setImageResourceCompat(int i) {
        // Resource id 0 clears the image. Tint is reapplied in either case so a new drawable picks
        // up the stored tint.
        if (i != 0) {
            Drawable drawable = ResourceCompat.getDrawable(this.imageView.getContext(), i);
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
            this.imageView.setImageDrawable(drawable);
        } else {
            this.imageView.setImageDrawable(null);
        }
        applyImageTint();
    }

    /**
     * The tint object is created lazily and marked as having a list, which makes applyImageTint
     * prefer it over the internal tint. The mode setter below follows the same steps.
     */
    public void setSupportImageTintList(ColorStateList colorStateList) {
        if (this.imageTint == null) {
            this.imageTint = new TintInfo();
        }
        TintInfo tintInfo = this.imageTint;
        tintInfo.mTintList = colorStateList;
        tintInfo.mHasTintList = true;
        applyImageTint();
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        if (this.imageTint == null) {
            this.imageTint = new TintInfo();
        }
        TintInfo tintInfo = this.imageTint;
        tintInfo.mTintMode = mode;
        tintInfo.mHasTintMode = true;
        applyImageTint();
    }
}
