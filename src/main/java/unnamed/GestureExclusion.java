package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.collections.CollectionsKt;

public final class GestureExclusion extends GestureExclusionBase {
   // Excludes the rectangle from (0, 0) to (width, height) from system gestures.
   @Override
   public void apply(View view, int width, int height) {
      // The rect is in the view's own coordinates, starting at its top-left corner.
      view.setSystemGestureExclusionRects(CollectionsKt.listOf(new Rect[]{new Rect(0, 0, width, height)}));
   }
}
