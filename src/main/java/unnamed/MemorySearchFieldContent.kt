/*
 * Shows a single-line search field whose text is read from searchQuery and whose edits go back
 * through a remembered SearchTextListener, so typing updates the shared query state that drives
 * recomposition.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * 构建搜索输入框。LinearTextField 内嵌 LeadingIcon 图标。
 */
class MemorySearchFieldContent(private val searchQuery: MutableState<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading value here subscribes this composable to query changes.
        val currentQuery = searchQuery.value
        val onValueChange = remember { SearchTextListener(searchQuery) }

        LinearTextField(value = currentQuery, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth().padding(16.dp), placeholder = stringResource(R.string.memory_search_placeholder), leadingIcon = MemoryWallSingletons.icon as @Composable () -> Unit, singleLine = true)
    }
}
