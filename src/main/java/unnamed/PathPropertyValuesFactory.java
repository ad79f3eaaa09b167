/*
 * Builds a PropertyValuesHolder that animates a Property along a Path; with no converter given,
 * the property must hold PointF values.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.util.Property;

public abstract class PathPropertyValuesFactory {
   public static PropertyValuesHolder ofPath(Property $this$ofPath, Path path) {
      return PropertyValuesHolder.ofObject($this$ofPath, null, path);
   }
}
