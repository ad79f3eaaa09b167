@file:JvmName("GlassModifiersKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The theme's full-screen background behind a screen's content. */
fun Modifier.glassBackground(): Modifier = composed { background(warmGlass.background) }

/** The theme's card surface, drawn and outlined in [shape]. */
fun Modifier.glassSurface(shape: Shape): Modifier = composed {
    background(warmGlass.surface, shape).border(1.dp, warmGlass.border, shape)
}
