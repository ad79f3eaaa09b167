/*
 * Lets Java code call Compose's DrawScope by taking value-class arguments in raw form and
 * rebuilding them before each library call. Offsets and sizes travel as one long, with x or width
 * in the high 32 bits and y or height in the low 32, each stored as float bits. Colours travel as
 * the long of Color's packed value. The getters pack their results back into longs the same way.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope as Scope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

// Java entry points for androidx.compose.ui.graphics.drawscope.DrawScope members that Java cannot
// call by name (value-class mangled, synthetic $default). Java holds an Offset, Size or Color as
// its packed long, a StrokeCap or BlendMode as its int; a set mask bit leaves that argument at
// the library's default.
object DrawScope {
    /**
     * Unpacks a long laid out like getSize_NH_jbRc's result: shr 32 followed by toInt takes the
     * upper half as x's float bits, and toInt alone keeps the lower half as y's.
     */
    private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    /**
     * Width goes into the upper half and height into the lower. The 0xFFFFFFFF mask is needed
     * because a negative float has a negative raw-bit int. Without the mask, toLong would
     * sign-extend it into the upper half and overwrite the width bits.
     */
    @JvmStatic fun getSize_NH_jbRc(scope: Scope): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    // drawLine-NGM6Ib0$default (colour); mask 16 cap, 32 pathEffect, 64 alpha, 128 colorFilter, 256 blendMode
    @JvmStatic @JvmName("drawLine_NGM6Ib0\$default") fun `drawLine_NGM6Ib0$default`(scope: Scope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int, marker: Any?) =
        scope.drawLine(Color(color.toULong()), offset(start), offset(end), if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
            if (mask and 16 != 0) Stroke.DefaultCap else cap, pathEffect, if (mask and 64 != 0) 1f else alpha, colorFilter,
            if (mask and 256 != 0) Scope.DefaultBlendMode else blendMode)

    // drawLine-1RTmtNc$default (brush); the same mask bits
    @JvmStatic @JvmName("drawLine_1RTmtNc\$default") fun `drawLine_1RTmtNc$default`(scope: Scope, brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int, marker: Any?) =
        scope.drawLine(brush, offset(start), offset(end), if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
            if (mask and 16 != 0) Stroke.DefaultCap else cap, pathEffect, if (mask and 64 != 0) 1f else alpha, colorFilter,
            if (mask and 256 != 0) Scope.DefaultBlendMode else blendMode)

    // drawCircle-V9BoPsw$default (brush); mask 8 alpha, 16 style, 64 blendMode
    @JvmStatic @JvmName("drawCircle_V9BoPsw\$default") fun `drawCircle_V9BoPsw$default`(scope: Scope, brush: Brush, radius: Float, center: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int, marker: Any?) =
        scope.drawCircle(brush, if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius, if (mask and 4 != 0) scope.center else offset(center),
            if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style!!, colorFilter,
            if (mask and 64 != 0) Scope.DefaultBlendMode else blendMode)

    // drawCircle-VaOC9Bg$default (colour); the same mask bits
    @JvmStatic @JvmName("drawCircle_VaOC9Bg\$default") fun `drawCircle_VaOC9Bg$default`(scope: Scope, color: Long, radius: Float, center: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int, marker: Any?) =
        scope.drawCircle(Color(color.toULong()), if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius, if (mask and 4 != 0) scope.center else offset(center),
            if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style!!, colorFilter,
            if (mask and 64 != 0) Scope.DefaultBlendMode else blendMode)

    // drawPath-LG529CI$default (colour); mask 4 alpha, 8 style, 32 blendMode
    @JvmStatic @JvmName("drawPath_LG529CI\$default") fun `drawPath_LG529CI$default`(scope: Scope, path: Path, color: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int, marker: Any?) =
        scope.drawPath(path, Color(color.toULong()), if (mask and 4 != 0) 1f else alpha, if (mask and 8 != 0) Fill else style!!, colorFilter,
            if (mask and 32 != 0) Scope.DefaultBlendMode else blendMode)

    // drawArc-yD3GUKo$default (colour); mask 16 topLeft, 32 size, 64 alpha, 128 style, 256 colorFilter, 512 blendMode
    @JvmStatic @JvmName("drawArc_yD3GUKo\$default") fun `drawArc_yD3GUKo$default`(scope: Scope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int, marker: Any?) {
        // Bit 16 places the arc's box at the scope's origin instead of topLeft. The origin is
        // resolved first because the default size depends on it.
        val origin = if (mask and 16 != 0) Offset.Zero else offset(topLeft)
        // Bit 32 sizes the box to the room left between origin and the scope's bottom-right
        // corner: a 100 by 80 scope with topLeft (10, 20) gives 90 by 60. Otherwise size is
        // unpacked like offset, with width high and height low.
        val extent = if (mask and 32 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y)
            else Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
        // Unless bit 128 is set, style must be non-null, because the !! throws otherwise. Bit 256
        // passes no colour filter, and bit 512 the library's DefaultBlendMode.
        scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, useCenter, origin, extent, if (mask and 64 != 0) 1f else alpha,
            if (mask and 128 != 0) Fill else style!!, if (mask and 256 != 0) null else colorFilter, if (mask and 512 != 0) Scope.DefaultBlendMode else blendMode)
    }

    /**
     * Packs the scope's center into one long with the same layout as getSize_NH_jbRc.
     */
    @JvmStatic fun getCenter_F1C5BW0(scope: Scope): Long =
        (scope.center.x.toRawBits().toLong() shl 32) or (scope.center.y.toRawBits().toLong() and 0xFFFFFFFFL)

    // drawRect-AsUm42w$default (brush); mask 2 topLeft, 4 size, 8 alpha, 16 style, 32 colorFilter, 64 blendMode
    @JvmStatic @JvmName("drawRect_AsUm42w\$default") fun `drawRect_AsUm42w$default`(scope: Scope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int, marker: Any?) {
        // Bits 2 and 4 work like drawArc's 16 and 32: the default origin is Offset.Zero, and the
        // default size fills from that origin to the scope's corner.
        val origin = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
        val extent = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y)
            else Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
        // Bit 8 gives full alpha 1 and bit 16 a Fill style; without bit 16, style must be
        // non-null. Bit 32 drops the colour filter and bit 64 uses DefaultBlendMode.
        scope.drawRect(brush, origin, extent, if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style!!,
            if (mask and 32 != 0) null else colorFilter, if (mask and 64 != 0) Scope.DefaultBlendMode else blendMode)
    }

    // Density.toPx-0680j_4: a Dp (Java: float) in pixels of the scope's density
    @JvmStatic @JvmName("toPx_0680j_4") fun toPx(scope: Scope, dp: Float): Float = with(scope) { Dp(dp).toPx() }

    // Stroke's default-argument constructor; mask 2 miter, 4 cap, 8 join, 16 pathEffect
    @JvmStatic @JvmName("Stroke\$default") fun strokeDefault(width: Float, miter: Float, cap: StrokeCap, join: StrokeJoin, pathEffect: PathEffect?, mask: Int, marker: Any?): Stroke =
        Stroke(width, if (mask and 2 != 0) Stroke.DefaultMiter else miter, if (mask and 4 != 0) Stroke.DefaultCap else cap,
            if (mask and 8 != 0) Stroke.DefaultJoin else join, if (mask and 16 != 0) null else pathEffect)
}
