/*
 * Renders a horizontally scrollable row of filter chips that all share one selectedTag state: a
 * leading chip that clears the filter, then one colored chip per typeColors entry. Each chip's
 * selected flag is recomputed from selectedTag on every recomposition, and its click writes back
 * to that same state, so a tap redraws the whole row with the new selection.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 类型筛选水平滚动 Chip 行（全部 + 各类型颜色 Chip）。
 */
class FilterChipsContent(
    private val selectedTag: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remembered so one callback instance survives recomposition; it only needs
            // selectedTag, which this class holds for its lifetime.
            val clearSelection = remember { ClearSearchAction(selectedTag) }
            LinearChip(selected = selectedTag.value == null, onClick = clearSelection, icon = MemoryWallSingletons.divider as @Composable () -> Unit, label = MemoryWallSingletons.text as @Composable () -> Unit)

            // 遍历所有记忆类型，创建各自颜色的 Chip
            for ((type, color) in typeColors) {
                val isSelected = selectedTag.value == type
                // Keyed on type so each chip keeps its own toggle callback across recompositions.
                val toggle = remember(type) { ToggleFilterAction(type, selectedTag) }
                LinearChip(selected = isSelected, onClick = toggle, icon = { WallTitleContent(color)() }, label = { WallTextContent(type)() })
            }
        }
    }
}
