@file:JvmName("ShadowKt")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Java entry points for androidx.compose.ui.draw.ShadowKt members that Java cannot call by name
// (value-class mangled, synthetic $default; a set mask bit leaves that argument at its default:
// 2 shape, 4 clip, 8 ambientColor, 16 spotColor).

@JvmName("shadow_s4CzXII\$default")
fun shadow_s4CzXII_default(modifier: Modifier, elevation: Dp, shape: Shape?, clip: Boolean, ambientColor: Color, spotColor: Color, mask: Int, marker: Any?): Modifier {
    val actualShape = if (mask and 2 != 0 || shape == null) RectangleShape else shape
    return modifier.shadow(elevation, actualShape, if (mask and 4 != 0) elevation > 0.dp else clip, if (mask and 8 != 0) DefaultShadowColor else ambientColor, if (mask and 16 != 0) DefaultShadowColor else spotColor)
}
