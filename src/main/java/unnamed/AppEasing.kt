/*
 * Names the standard curve for the app's animations, Material's FastOutSlowInEasing.
 */
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The app's animation curves. */
object AppEasing {
    val standard: Easing = FastOutSlowInEasing
}
