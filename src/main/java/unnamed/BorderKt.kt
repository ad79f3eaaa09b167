@file:JvmName("BorderKt")

package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Java entry points for androidx.compose.foundation.BorderKt members that Java cannot call by name
// (value-class mangled).

@JvmName("border_xT4_qwU")
fun border_xT4_qwU(modifier: Modifier, width: Dp, color: Color, shape: Shape) = modifier.border(width, color, shape)

@JvmName("border_ziNgDLE")
fun border_ziNgDLE(modifier: Modifier, width: Dp, brush: Brush, shape: Shape) = modifier.border(width, brush, shape)
