/*
 * Turns an Android color resource, resolved against the context's current theme, into a Compose
 * Color held as a long.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

import android.content.Context;

public final class ColorResolver {
   public static final ColorResolver instance = new ColorResolver();

   public final long resolveColor(Context context, int colorRes) {
      return ColorKt.Color(context.getResources().getColor(colorRes, context.getTheme()));
   }
}
