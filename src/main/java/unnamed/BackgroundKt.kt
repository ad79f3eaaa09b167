@file:JvmName("BackgroundKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Java entry points for androidx.compose.foundation.BackgroundKt members that Java cannot call by
// name (value-class mangled or synthetic $default; mask bit 2 = shape left at RectangleShape).

@JvmName("background_bw27NRU\$default")
fun background_bw27NRU_default(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?) = modifier.background(color, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

// Brush overload: mask bit 2 = shape left at RectangleShape, bit 4 = alpha left at 1f.
fun `background$default`(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?) = modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape, if (mask and 4 != 0) 1f else alpha)
