/*
 * Keeps one process-wide tint manager that plugs a Hook into ResourceManager and forwards drawable
 * and tint-list lookups to it. The hook uses fixed id tables to map a drawable id to a theme color
 * and PorterDuff mode, to a ColorStateList, or to a layered progress drawable built from square
 * tiles. getInstance must run before the instance methods, because ensureInstance is what sets
 * resourceManager and installs the hook. Static methods lock on the class, and instance methods
 * lock on the singleton.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableTintManager {
    /**
     * Set lazily by ensureInstance; the accessors here read and write it under the class lock.
     */
    public static DrawableTintManager instance;

    public ResourceManager resourceManager;

    /**
     * SRC_IN is the mode the hook's tints use unless a case picks MULTIPLY, and applyTint
     * substitutes it when handed a null mode.
     */
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public static PorterDuff.Mode getDefaultTintMode() {
        return tintMode;
    }

    /**
     * ensureInstance checks again under the same class lock, so concurrent first calls still build
     * only one instance.
     */
    public static synchronized DrawableTintManager getInstance() {
        if (instance == null) {
            ensureInstance();
        }
        return instance;
    }

    /**
     * Static synchronized, so filter lookups are serialized with instance creation on the class
     * lock.
     */
    public static synchronized PorterDuffColorFilter getTintFilter(int color, PorterDuff.Mode mode) {
        return ResourceManager.getPorterDuffColorFilter(color, mode);
    }

    public static synchronized void ensureInstance() {
        // Returning early keeps a second call from replacing the instance and installing a second
        // hook.
        if (instance != null) return;
        instance = new DrawableTintManager();
        instance.resourceManager = ResourceManager.get();
        // The anonymous Hook's id tables are searched with containsId; an id listed in more than
        // one table is handled by whichever branch tests it first.
        instance.resourceManager.setHooks(new ResourceManager.Hook() {
            public final int[] activatedIds = {
                DrawableIds.ACTIVATED_FIRST, DrawableIds.ACTIVATED_SECOND, DrawableIds.ACTIVATED_THIRD
            };
            public final int[] normalIds = {
                DrawableIds.NORMAL_FIRST, DrawableIds.NORMAL_SECOND, DrawableIds.NORMAL_THIRD, DrawableIds.NORMAL_FOURTH,
                DrawableIds.NORMAL_FIFTH, DrawableIds.NORMAL_SIXTH, DrawableIds.NORMAL_SEVENTH
            };
            public final int[] focusIds = {
                DrawableIds.FOCUS_FIRST, DrawableIds.FOCUS_SECOND, DrawableIds.FOCUS_THIRD,
                DrawableIds.FOCUS_FOURTH, DrawableIds.FOCUS_FIFTH, DrawableIds.FOCUS_SIXTH,
                DrawableIds.FOCUS_SEVENTH
            };
            public final int[] multiplyIds = { DrawableIds.MULTIPLY_FIRST, DrawableIds.MULTIPLY_SECOND, DrawableIds.MULTIPLY_THIRD };
            public final int[] switchIds = { DrawableIds.SWITCH_FIRST, DrawableIds.SWITCH_SECOND };
            public final int[] buttonIds = { DrawableIds.BUTTON_FIRST, DrawableIds.BUTTON_SECOND, DrawableIds.BUTTON_THIRD, DrawableIds.BUTTON_FOURTH };

            @Override
            public Drawable createDrawable(ResourceManager rm, Context ctx, int id) {
                // Both layers are fetched through rm; LayerDrawable draws in array order, so
                // FOCUS_THIRD sits on top of MULTIPLY_SECOND.
                if (id == DrawableIds.COMBINED_LAYERS) {
                    LayerDrawable layered = new LayerDrawable(new Drawable[]{
                        rm.getDrawable(ctx, DrawableIds.MULTIPLY_SECOND),
                        rm.getDrawable(ctx, DrawableIds.FOCUS_THIRD)
                    });
                    return layered;
                } else if (id == DrawableIds.TILED_PROGRESS_FIRST) {
                    // The three tiled ids differ only in the dimension that sets the tile's square
                    // size in pixels; any other id returns null.
                    return createLayerDrawable(rm, ctx, DimenIds.TILE_SIZE_FIRST);
                } else if (id == DrawableIds.TILED_PROGRESS_SECOND) {
                    return createLayerDrawable(rm, ctx, DimenIds.TILE_SIZE_SECOND);
                } else if (id == DrawableIds.TILED_PROGRESS_THIRD) {
                    return createLayerDrawable(rm, ctx, DimenIds.TILE_SIZE_THIRD);
                }
                return null;
            }

            @Override
            public boolean applyDrawableTint(Context ctx, int id, Drawable drawable) {
                // Defaults are tinting on, SRC_IN, and alpha -1, which means the drawable's alpha
                // is left alone; the final else turns tinting off for ids found in no table.
                boolean shouldTint = true;
                PorterDuff.Mode tintMode = DrawableTintManager.getDefaultTintMode();
                int alpha = -1;
                int colorAttr = 0;
                // Branch order decides the color: activated ids take CONTROL_NORMAL, focus ids
                // CONTROL_ACTIVATED, and multiply ids the background color with MULTIPLY instead
                // of SRC_IN.
                if (containsId(activatedIds, id)) {
                    colorAttr = ThemeAttrs.CONTROL_NORMAL;
                } else if (containsId(focusIds, id)) {
                    colorAttr = ThemeAttrs.CONTROL_ACTIVATED;
                } else if (containsId(multiplyIds, id)) {
                    tintMode = PorterDuff.Mode.MULTIPLY;
                    colorAttr = android.R.attr.colorBackground;
                } else if (id == DrawableIds.FOREGROUND_OVERLAY) {
                    colorAttr = android.R.attr.colorForeground;
                    // 16% of full alpha: 0.16 × 255 = 40.8, rounded to 41.
                    alpha = Math.round(0.16f * 255.0f);
                } else if (id == DrawableIds.BACKGROUND_TINTED) {
                    colorAttr = android.R.attr.colorBackground;
                } else {
                    shouldTint = false;
                }
                if (shouldTint) {
                    // Mutating first keeps the color filter from reaching other drawables loaded
                    // from the same resource, which share state until mutate is called.
                    if (DrawableMutation.shouldMutate(drawable)) {
                        drawable = drawable.mutate();
                    }
                    drawable.setColorFilter(DrawableTintManager.getTintFilter(ThemeColors.resolveColor(ctx, colorAttr), tintMode));
                    if (alpha != -1) {
                        drawable.setAlpha(alpha);
                    }
                }
                // True only when a filter was set, false for ids this method does not recognise.
                return shouldTint;
            }

            @Override
            public PorterDuff.Mode getTintMode(int id) {
                if (id == DrawableIds.SWITCH_THUMB) {
                    return PorterDuff.Mode.MULTIPLY;
                }
                return null;
            }

            @Override
            public ColorStateList getColorStateList(Context ctx, int id) {
                // Single fixed ids are tested first, then the normal, switch and button tables;
                // the switch and button lists are computed here, so each of those lookups
                // allocates a new ColorStateList.
                if (id == DrawableIds.FIXED_TINT_FIRST) {
                    return ResourceCompat.getColorStateList(ctx, ColorIds.TINT_LIST_FIRST);
                } else if (id == DrawableIds.FIXED_TINT_SECOND) {
                    return ResourceCompat.getColorStateList(ctx, ColorIds.TINT_LIST_SECOND);
                } else if (id == DrawableIds.SWITCH_THUMB) {
                    return getSwitchColorStateList(ctx);
                } else if (id == DrawableIds.HIGHLIGHT_BUTTON) {
                    return getHighlightColorStateList(ctx);
                } else if (id == DrawableIds.DEFAULT_BUTTON) {
                    return getDefaultColorStateList(ctx);
                } else if (id == DrawableIds.CONTROL_BUTTON) {
                    return getControlColorStateList(ctx);
                } else if (id == DrawableIds.FIXED_TINT_THIRD || id == DrawableIds.FIXED_TINT_FOURTH) {
                    return ResourceCompat.getColorStateList(ctx, ColorIds.TINT_LIST_THIRD);
                } else if (containsId(normalIds, id)) {
                    return ThemeColors.resolveColorStateList(ctx, ThemeAttrs.CONTROL_NORMAL);
                } else if (containsId(switchIds, id)) {
                    return ResourceCompat.getColorStateList(ctx, ColorIds.SWITCH_TINT_LIST);
                } else if (containsId(buttonIds, id)) {
                    return ResourceCompat.getColorStateList(ctx, ColorIds.BUTTON_TINT_LIST);
                } else if (id == DrawableIds.FIXED_TINT_FIFTH) {
                    return ResourceCompat.getColorStateList(ctx, ColorIds.TINT_LIST_FOURTH);
                }
                return null;
            }

            @Override
            public boolean applyDrawableTintFilter(Context ctx, int rid, Drawable drawable) {
                // Precondition: for these ids the drawable is a LayerDrawable holding background,
                // secondaryProgress and progress layers, as createLayerDrawable sets up.
                if (rid == DrawableIds.PROGRESS_LAYERS) {
                    LayerDrawable layer = (LayerDrawable) drawable;
                    // For plain progress layers, background and secondary progress take
                    // CONTROL_NORMAL and the progress layer takes CONTROL_ACTIVATED.
                    applyTint(layer.findDrawableByLayerId(android.R.id.background), ThemeColors.resolveColor(ctx, ThemeAttrs.CONTROL_NORMAL), DrawableTintManager.getDefaultTintMode());
                    applyTint(layer.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.resolveColor(ctx, ThemeAttrs.CONTROL_NORMAL), DrawableTintManager.getDefaultTintMode());
                    applyTint(layer.findDrawableByLayerId(android.R.id.progress), ThemeColors.resolveColor(ctx, ThemeAttrs.CONTROL_ACTIVATED), DrawableTintManager.getDefaultTintMode());
                    return true;
                } else if (rid != DrawableIds.TILED_PROGRESS_FIRST && rid != DrawableIds.TILED_PROGRESS_SECOND && rid != DrawableIds.TILED_PROGRESS_THIRD) {
                    return false;
                } else {
                    LayerDrawable layer = (LayerDrawable) drawable;
                    // In the tiled variant, the background uses the alpha-adjusted CONTROL_NORMAL
                    // from resolveAlphaColor, and both progress layers use CONTROL_ACTIVATED.
                    applyTint(layer.findDrawableByLayerId(android.R.id.background), ThemeColors.resolveAlphaColor(ctx, ThemeAttrs.CONTROL_NORMAL), DrawableTintManager.getDefaultTintMode());
                    applyTint(layer.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.resolveColor(ctx, ThemeAttrs.CONTROL_ACTIVATED), DrawableTintManager.getDefaultTintMode());
                    applyTint(layer.findDrawableByLayerId(android.R.id.progress), ThemeColors.resolveColor(ctx, ThemeAttrs.CONTROL_ACTIVATED), DrawableTintManager.getDefaultTintMode());
                    return true;
                }
            }

            // Linear scan; the tables hold at most seven ids, so each lookup stays cheap.
            public final boolean containsId(int[] ids, int value) {
                for (int id : ids) {
                    if (id == value) {
                        return true;
                    }
                }
                return false;
            }

            public final ColorStateList getDefaultColorStateList(Context ctx) {
                // Passes 0, so the catch-all entry is color 0 and withAlpha receives 0 for the
                // pressed and focused entries.
                return createColorStateList(ctx, 0);
            }

            // Builds four entries in priority order. ColorStateList returns the color of the first
            // state set the current state matches, so disabled beats pressed and pressed beats
            // focused. The empty set matches anything and must stay last. The argument serves both
            // as the catch-all color and as the second argument to ColorMath.withAlpha for the
            // pressed and focused entries.
            public final ColorStateList createColorStateList(Context ctx, int stateAlpha) {
                int[][] states = new int[4][];
                int[] colors = new int[4];
                int accent = ThemeColors.resolveColor(ctx, ThemeAttrs.BUTTON_NORMAL);
                int disabled = ThemeColors.resolveAlphaColor(ctx, ThemeAttrs.BUTTON_HIGHLIGHT);
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = disabled;
                states[1] = ThemeColors.PRESSED_STATE_SET;
                colors[1] = ColorMath.withAlpha(accent, stateAlpha);
                states[2] = ThemeColors.FOCUSED_STATE_SET;
                colors[2] = ColorMath.withAlpha(accent, stateAlpha);
                states[3] = ThemeColors.EMPTY_STATE_SET;
                colors[3] = stateAlpha;
                return new ColorStateList(states, colors);
            }

            public final ColorStateList getControlColorStateList(Context ctx) {
                // Resolves the BUTTON_CONTROL color and feeds it into createColorStateList.
                return createColorStateList(ctx, ThemeColors.resolveColor(ctx, ThemeAttrs.BUTTON_CONTROL));
            }

            public final ColorStateList getHighlightColorStateList(Context ctx) {
                return createColorStateList(ctx, ThemeColors.resolveColor(ctx, ThemeAttrs.BUTTON_HIGHLIGHT));
            }

            public final ColorStateList getSwitchColorStateList(Context ctx) {
                // Three entries, with disabled before checked, so a disabled checked switch shows
                // the disabled color.
                int[][] states = new int[3][];
                int[] colors = new int[3];
                ColorStateList switchState = ThemeColors.resolveColorStateList(ctx, ThemeAttrs.SWITCH_THUMB);
                // A stateful theme list supplies the disabled color (0 if it has none for that
                // state) and the default color. Otherwise both come from resolving SWITCH_THUMB,
                // the disabled one alpha-adjusted.
                if (switchState != null && switchState.isStateful()) {
                    states[0] = ThemeColors.DISABLED_STATE_SET;
                    colors[0] = switchState.getColorForState(ThemeColors.DISABLED_STATE_SET, 0);
                    states[1] = ThemeColors.CHECKED_STATE_SET;
                    colors[1] = ThemeColors.resolveColor(ctx, ThemeAttrs.CONTROL_ACTIVATED);
                    states[2] = ThemeColors.EMPTY_STATE_SET;
                    colors[2] = switchState.getDefaultColor();
                } else {
                    states[0] = ThemeColors.DISABLED_STATE_SET;
                    colors[0] = ThemeColors.resolveAlphaColor(ctx, ThemeAttrs.SWITCH_THUMB);
                    states[1] = ThemeColors.CHECKED_STATE_SET;
                    colors[1] = ThemeColors.resolveColor(ctx, ThemeAttrs.CONTROL_ACTIVATED);
                    states[2] = ThemeColors.EMPTY_STATE_SET;
                    colors[2] = ThemeColors.resolveColor(ctx, ThemeAttrs.SWITCH_THUMB);
                }
                return new ColorStateList(states, colors);
            }

            // Builds a three-layer drawable (background, secondary progress, repeating progress) from two square tiles.
            public final LayerDrawable createLayerDrawable(ResourceManager rm, Context ctx, int seekDimenId) {
                // Tile edge length in pixels for this variant; both tiles end up size × size.
                int size = ctx.getResources().getDimensionPixelSize(seekDimenId);
                Drawable track = rm.getDrawable(ctx, DrawableIds.TILE_BACKGROUND_SOURCE);
                Drawable thumb = rm.getDrawable(ctx, DrawableIds.TILE_FOREGROUND_SOURCE);
                BitmapDrawable background;
                BitmapDrawable progress;
                // A bitmap drawable that is already exactly size × size is reused as is. The
                // progress layer wraps the same Bitmap in its own BitmapDrawable, so its repeat
                // tile mode does not alter the background.
                if (track instanceof BitmapDrawable && track.getIntrinsicWidth() == size && track.getIntrinsicHeight() == size) {
                    background = (BitmapDrawable) track;
                    progress = new BitmapDrawable(background.getBitmap());
                } else {
                    // Otherwise the source is drawn once into a fresh ARGB_8888 bitmap; for
                    // example, a size of 48 gives one 48 × 48 tile that the background and
                    // progress drawables share.
                    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    track.setBounds(0, 0, size, size);
                    track.draw(canvas);
                    background = new BitmapDrawable(bitmap);
                    progress = new BitmapDrawable(bitmap);
                }
                // Repeating along X makes the progress layer fill its width with copies of the
                // tile instead of stretching one.
                progress.setTileModeX(Shader.TileMode.REPEAT);
                BitmapDrawable secondaryProgress;
                if (thumb instanceof BitmapDrawable && thumb.getIntrinsicWidth() == size && thumb.getIntrinsicHeight() == size) {
                    secondaryProgress = (BitmapDrawable) thumb;
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    thumb.setBounds(0, 0, size, size);
                    thumb.draw(canvas);
                    secondaryProgress = new BitmapDrawable(bitmap);
                }
                Drawable[] layers = { background, secondaryProgress, progress };
                LayerDrawable layer = new LayerDrawable(layers);
                // These layer ids let applyDrawableTintFilter find each layer through
                // findDrawableByLayerId.
                layer.setId(0, android.R.id.background);
                layer.setId(1, android.R.id.secondaryProgress);
                layer.setId(2, android.R.id.progress);
                return layer;
            }

            public final void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
                // Same mutate-before-filter step as applyDrawableTint; a null mode falls back to
                // SRC_IN.
                if (DrawableMutation.shouldMutate(drawable)) {
                    drawable = drawable.mutate();
                }
                if (mode == null) {
                    mode = DrawableTintManager.getDefaultTintMode();
                }
                drawable.setColorFilter(DrawableTintManager.getTintFilter(color, mode));
            }
        });
    }

    /**
     * The instance accessors lock the singleton and forward to the ResourceManager that
     * ensureInstance installed.
     */
    public synchronized Drawable getDrawable(Context ctx, int id) {
        return resourceManager.getDrawable(ctx, id);
    }

    public synchronized Drawable getDrawableIfKnown(Context ctx, int id, boolean inflate) {
        return resourceManager.getDrawableIfKnown(ctx, id, inflate);
    }

    public synchronized void onConfigurationChanged(Context ctx) {
        resourceManager.onConfigurationChanged(ctx);
    }

    public synchronized ColorStateList getTintList(Context ctx, int id) {
        return resourceManager.getColorStateList(ctx, id);
    }

    /**
     * Not synchronized, unlike the other forwarders; it delegates straight to ResourceManager.
     */
    public static void tintDrawable(Drawable drawable, DrawableTintInfo tintInfo, int[] stateSet) {
        ResourceManager.tintDrawable(drawable, tintInfo, stateSet);
    }
}
