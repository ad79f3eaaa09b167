/*
 * Builds the LazyColumn content for a screen of memories from shared MutableState holders: a
 * search field, filter chips, an optional section of compression entries, a load button, one card
 * per result memory, and a footer. Each state is read through its getter while items are emitted
 * or drawn, so a change to any holder shows up when the list recomposes. Writes go the other way:
 * the button sets loadingState, tapping a card sets selectedEntryState, and deleting a card trims
 * resultsState once the repository call returns. The scope runs the deletes.
 */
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
    private val filterState: MutableState<String?>,
    private val entriesState: MutableState<List<CompressionItem>>,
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
     * Items are emitted in a fixed order, so the search field and filter chips always come first
     * and the footer always comes last.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { MemorySearchFieldContent(searchState)(this) }

        lazyListScope.item { FilterChipsContent(filterState)(this) }

        // With an empty entries list, neither the spacer, the heading text nor any entry card is
        // emitted, so the button follows the filter chips directly.
        if (getEntries(entriesState).isNotEmpty()) {
            lazyListScope.item(content = composableSlot(MemoryWallSingletons.itemSpacer))

            lazyListScope.item(content = composableSlot(MemoryWallSingletons.itemText))

            // Keys come from IndexKeyFunction, so each key is the entry's position: the third
            // entry gets key 2, and a key stays with its slot rather than with the entry in it.
            lazyListScope.items(
                count = getEntries(entriesState).size,
                key = IndexKeyFunction,
                itemContent = {
                    Box(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp)
                    ) {
                        CompressionCard(getEntries(entriesState)[it])
                    }
                }
            )
        }

        lazyListScope.item {
            // remember keeps one lambda across recompositions; the click only sets loadingState to
            // true and starts no loading here.
            LinearTextButton(
                onClick = remember { { setLoading(loadingState, true) } },
                modifier = Modifier.padding(horizontal = 16.dp),
                content = composableSlot(MemoryWallSingletons.buttonText)
            )
        }

        val results = getResults(resultsState)
        // Keys are memory ids, so ids must be unique within results because Compose rejects
        // duplicate keys; NullKeySelector gives every card the same null content type.
        lazyListScope.items(
            items = results,
            key = ItemIdSelector,
            contentType = NullKeySelector,
            itemContent = { entry ->
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    // A tap opens the entry through setSelectedEntry; the delete goes to the
                    // repository under this screen's persona (content).
                    MemoryCard(
                        memory = entry,
                        onClick = { setSelectedEntry(selectedEntryState, entry) },
                        onDelete = { scope.launch {
                            // Recorded before the delete, so the event stays logged even if
                            // deleteMemories throws.
                            AnalyticsTracker3.INSTANCE.trackMemoryDelete(entry.type)
                            // content is passed to the delete as its second argument, next to a
                            // one-element id list.
                            repository.deleteMemories(listOf(entry.id), content)
                            // The card leaves the list once the repository delete returns.
                            resultsState.value = getResults(resultsState) - entry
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
                // The first matching branch wins. With visibleState true, only the spinner shows.
                // Otherwise, with results non-empty, refreshing shows the hint and not refreshing
                // shows the count. With no results and no spinner, the box stays empty.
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
                        // The result count is the format argument, so 12 loaded memories are
                        // passed as 12.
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
