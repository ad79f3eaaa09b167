@file:JvmName("BrushKt")

package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

// Java entry points for androidx.compose.ui.graphics.Brush.Companion members that Java cannot call
// by name (value-class mangled, synthetic $default; a set mask bit leaves that argument at its
// default: 2 startY, 4 endY, 8 tileMode).

@JvmName("verticalGradient_8A_3gB4\$default")
fun verticalGradient_8A_3gB4_default(companion: Brush.Companion, colors: List<Color>, startY: Float, endY: Float, tileMode: TileMode, mask: Int, marker: Any?): Brush =
    companion.verticalGradient(colors, if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY, if (mask and 8 != 0) TileMode.Clamp else tileMode)
