package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// LazyColumn content builder
class MemoryWallLazyBuilder(
    private val searchState: MutableState<String>,
    private val filterState: MutableState<String>,
    private val entriesState: MutableState<List<CompressionEntry>>,
    private val loadingState: MutableState<Boolean>,
    private val resultsState: MutableState<List<Memory>>,
    private val selectedEntryState: MutableState<Memory?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val repository: MemoryCoreRepository,
    private val content: String,
    private val visibleState: MutableState<Boolean>,
    private val refreshingState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * Item order sets list indexes: header, filters, optional compression block, button, results,
     * then footer.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { drawMemoryWallHomeScreen(searchState) }

        lazyListScope.item { drawDynamicFiltersInputSection(filterState) }

        // Spacer, title and cards are added only with entries, so later indexes shift by entry
        // count plus two.
        if (getEntries(entriesState).isNotEmpty()) {
            lazyListScope.item (content = MemoryWallSingletons.instance.itemSpacerLambda)

            lazyListScope.item (content = MemoryWallSingletons.instance.itemTextLambda)

            // Int index keys never equal the String id keys of results, so both sections share one
            // key space.
            lazyListScope.items(
                count = getEntries(entriesState).size,
                key = IndexKeyFunction,
                itemContent = {
                    Box(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp)
                    ) {
                        drawCompressionCard(getEntries(entriesState)[it])
                    }
                }
            )
        }

        lazyListScope.item {
            // remember keeps one onClick lambda across recompositions; the click only calls
            // setLoading with true.
            LinearTextButton(
                onClick = remember { { setLoading(loadingState, true) } },
                modifier = Modifier.padding(horizontal = 16.dp),
                content = MemoryWallSingletons.instance.buttonTextLambda
            )
        }

        // Results are read once so count, keys and content come from the same list.
        val results = getResults(resultsState)
        lazyListScope.items(
            items = results,
            key = ItemIdSelector,
            contentType = NullKeySelector,
            itemContent = { entry ->
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    // Delete only passes the entry to setSelectedEntry; every card's save sends
                    // the same content string.
                    drawMemoryCard(
                        memory = entry,
                        onDelete = { setSelectedEntry(selectedEntryState, entry) },
                        onSave = { scope.launch {
                            // Recorded before the save, so the event stays logged even if
                            // saveMemory throws.
                            MemoryEvents.record(entry.type)
                            repository.saveMemory(entry.id, content)
                        }}
                    )
                }
            }
        )

        // Infinite scroll indicator
        lazyListScope.item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // First match wins: spinner, then hint, then count; no results and no spinner
                // leaves the footer empty.
                when {
                    isVisible(visibleState) -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.dp
                        )
                    }
                    isRefreshing(refreshingState) && getResults(resultsState).isNotEmpty() -> {
                        val jsonString = stringResource(R.string.memory_wall_more_hint)
                        Text(
                            text = jsonString,
                            style = MaterialTheme.typography.labelSmall,
                            color = warmGlass.textPrimary
                        )
                    }
                    getResults(resultsState).isNotEmpty() -> {
                        val jsonString = stringResource(R.string.memory_wall_count, getResults(resultsState).size)
                        Text(
                            text = jsonString,
                            style = MaterialTheme.typography.labelSmall,
                            color = warmGlass.textPrimary
                        )
                    }
                }
            }
        }
    }
}
