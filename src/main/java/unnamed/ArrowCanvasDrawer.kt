/*
 * Draws a decorative icon for use as a DrawScope lambda: invoke hands the scope to drawIcon, which
 * derives every size from the canvas centre and its smaller side and uses drawRotatedTriangle for
 * the two triangles. For a 100×80 canvas, r is 24 px and the diamond's half-width d is 8.4 px.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

object ArrowCanvasDrawer : Function1<DrawScope, Unit> {
    /**
     * Puts three vertices 120° apart on a circle of the given radius, starting at angle degrees
     * from the positive x axis. Because screen y grows downward, -90 puts the first vertex above
     * the centre and 90 puts it below. Index (j + 1) % 3 joins the last vertex back to the first.
     */
    fun drawRotatedTriangle(scope: DrawScope, color: Color, style: Stroke, centerX: Float, radius: Float, centerY: Float, angle: Float) { val pts = ArrayList<Offset>(10).apply { for (j in 0..2) { val a = Math.toRadians((angle + j * 120).toDouble()); add(Offset(centerX + cos(a).toFloat() * radius, centerY + sin(a).toFloat() * radius)) } }; for (j in 0..2) { scope.drawLine(color, pts[j], pts[(j + 1) % 3], style.width) } }

    // Two opposed triangles, a diamond in the centre and an inset border.
    fun drawIcon(canvas: DrawScope) { val cx = canvas.size.width / 2f; val cy = canvas.size.height / 2f; val r = canvas.size.minDimension * 0.3f; val style = Stroke(width = with(canvas) { 1.2f.dp.toPx() }); val color = primaryColor.copy(alpha = 0.55f); drawRotatedTriangle(canvas, color, style, cx, r, cy, -90f); drawRotatedTriangle(canvas, color, style, cx, r, cy, 90f); val d = r * 0.35f; canvas.drawLine(color, Offset(cx, cy - d), Offset(cx + d, cy), style.width); canvas.drawLine(color, Offset(cx + d, cy), Offset(cx, cy + d), style.width); canvas.drawLine(color, Offset(cx, cy + d), Offset(cx - d, cy), style.width); canvas.drawLine(color, Offset(cx - d, cy), Offset(cx, cy - d), style.width); val b = with(canvas) { 5.dp.toPx() }; canvas.drawRect(primaryColor.copy(alpha = 0.3f), Offset(b, b), Size(canvas.size.width - b * 2, canvas.size.height - b * 2), style = Stroke(width = 1f)) }

    override fun invoke(p0: DrawScope) {
        return this.drawIcon(p0)
    }
}
