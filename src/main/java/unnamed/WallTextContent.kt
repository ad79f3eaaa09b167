package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * 类型筛选 Chip 的文字
 */
class WallTextContent(private val key: String) {
    /**
     * The label text is derived from the type key via resolveTypeLabel.
     */
    @Composable
    operator fun invoke() {
        Text(resolveTypeLabel(key))
    }
}
