/*
 * Reports whether a duration exists and builds an AnimationSpec between two values.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public interface DurationProvider {
   boolean hasDuration();

   AnimationSpec createSpec(long from, long to);
}
