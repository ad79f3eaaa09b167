/*
 * Bridges Android bitmaps and the ws color-space type. It reads a bitmap's color space, falling
 * back to sRGB, and creates bitmaps from an int config and a ws color space.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class BitmapUtils {
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    // Falls back to ColorSpaces.INSTANCE.getSrgb() when the bitmap has no color space or it cannot be mapped
    public static final ws getColorSpace(Bitmap bitmap) {
        ColorSpace colorSpace = bitmap.getColorSpace();
        ws result;
        if (colorSpace != null) {
            // A non-null result from t5.b is returned at once; a null result falls through to the
            // sRGB default, as does a bitmap with no color space.
            result = t5.b(colorSpace);
            if (result != null) {
                return result;
            }
        }
        result = ColorSpaces.INSTANCE.getSrgb();
        return result;
    }

    public static final Bitmap createBitmap(int width, int height, int config, boolean hasAlpha, ws colorSpace) {
        // Calls the Bitmap.createBitmap overload whose first argument is DisplayMetrics, passing
        // null for it.
        return Bitmap.createBitmap(null, width, height, A6.d(config), hasAlpha, t5.a(colorSpace));
    }
}
