package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

/**
 * The chart as a wheel: the twelve signs in a ring from Aries at the left, counter-clockwise, the
 * ascendant as a line, and a dot for each planet at its ecliptic longitude.
 */
@Composable
fun TaiYiZodiacWheel(chart: WesternSign) {
    val ring = warmGlass.textSecondary
    val accent = warmGlass.accent
    Canvas(Modifier.fillMaxWidth().aspectRatio(1f)) {
        val outer = size.minDimension / 2
        val inner = outer * 0.78f
        fun at(longitude: Double, radius: Float): Offset {
            val angle = Math.toRadians(longitude)
            return center + Offset((-cos(angle) * radius).toFloat(), (sin(angle) * radius).toFloat())
        }
        drawCircle(ring, outer, style = Stroke(1.dp.toPx()))
        drawCircle(ring, inner, style = Stroke(1.dp.toPx()))
        for (sign in 0 until 12) drawLine(ring, at(sign * 30.0, inner), at(sign * 30.0, outer), 1.dp.toPx())
        val ascendant = ChartCalculator.SIGNS.indexOf(chart.ascendant)
        if (ascendant >= 0) drawLine(accent, center, at(ascendant * 30 + chart.ascendantDegree, outer), 2.dp.toPx())
        chart.planets.forEach { drawCircle(accent, 4.dp.toPx(), at(SynastryCalculator.INSTANCE.absoluteLongitude(it), inner * 0.85f)) }
    }
}
