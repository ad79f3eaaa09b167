/*
 * Fallback item key for a position, from Compose's default lazy-layout key.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.Lazy_androidKt;

public abstract class PlaceholderFactory {
   public static final Object create(int position) {
      return Lazy_androidKt.getDefaultLazyLayoutKey(position);
   }
}
