package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 类型筛选 Chip 的颜色圆点
 */
class WallTitleContent(private val color: Color) {
    /**
     * The color comes from typeColors, paired with this chip's type.
     */
    @Composable
    operator fun invoke() {
        drawColorDot(color)
    }
}
