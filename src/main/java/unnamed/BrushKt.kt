/*
 * Forwards Java calls to Compose's gradient brush factories and applies the default arguments
 * itself. Each set mask bit swaps its argument for the factory default: 0 for the start, infinity
 * for the end, Clamp tiling, an unspecified centre or an infinite radius. The marker argument is
 * never read. Both vertical forms share one JVM name and differ only in the type of their colour
 * parameter.
 */
@file:JvmName("BrushKt")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

// Java entry points for androidx.compose.ui.graphics.Brush.Companion members that Java cannot call
// by name (value-class mangled, synthetic $default; a set mask bit leaves that argument at its
// default: 2 startY, 4 endY, 8 tileMode).

@JvmName("verticalGradient_8A_3gB4\$default")
fun verticalGradient_8A_3gB4_default(companion: Brush.Companion, colors: List<Color>, startY: Float, endY: Float, tileMode: TileMode, mask: Int, marker: Any?): Brush =
    companion.verticalGradient(colors, if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY, if (mask and 8 != 0) TileMode.Clamp else tileMode)

// The colour-stop forms (Pair<Float, Color>[]); radialGradient's mask: 2 center, 4 radius.
@JvmName("verticalGradient_8A_3gB4\$default")
fun verticalGradient_8A_3gB4_default(companion: Brush.Companion, colorStops: Array<Pair<Float, Color>>, startY: Float, endY: Float, tileMode: TileMode, mask: Int, marker: Any?): Brush =
    companion.verticalGradient(*colorStops, startY = if (mask and 2 != 0) 0f else startY, endY = if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY, tileMode = if (mask and 8 != 0) TileMode.Clamp else tileMode)

/**
 * Works like the colour-stop vertical form, with startX and endX. A mask of 6 leaves both ends at
 * their defaults, so the gradient spans the whole width.
 */
@JvmName("horizontalGradient_8A_3gB4\$default")
fun horizontalGradient_8A_3gB4_default(companion: Brush.Companion, colorStops: Array<Pair<Float, Color>>, startX: Float, endX: Float, tileMode: TileMode, mask: Int, marker: Any?): Brush =
    companion.horizontalGradient(*colorStops, startX = if (mask and 2 != 0) 0f else startX, endX = if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX, tileMode = if (mask and 8 != 0) TileMode.Clamp else tileMode)

/**
 * The centre arrives as an Offset packed into a Long, with x's float bits in the high 32 bits and
 * y's in the low 32. For example, 0x4120000040A00000 unpacks to x 10f and y 5f.
 */
@JvmName("radialGradient_P_Vx_Ks\$default")
fun radialGradient_P_Vx_Ks_default(companion: Brush.Companion, colorStops: Array<Pair<Float, Color>>, center: Long, radius: Float, tileMode: TileMode, mask: Int, marker: Any?): Brush =
    companion.radialGradient(*colorStops, center = if (mask and 2 != 0) Offset.Unspecified else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())),
        radius = if (mask and 4 != 0) Float.POSITIVE_INFINITY else radius, tileMode = if (mask and 8 != 0) TileMode.Clamp else tileMode)
