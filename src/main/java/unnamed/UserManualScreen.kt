/*
 * Shows the user manual as a list of cards that open and close when their header is tapped, with a
 * search field above the list. The entries start as the repository's bundled list and are then
 * replaced, in order, by the cached list and the refreshed list, whenever either returns one. When
 * `expanded` is true, the list goes through `ManualFilter.filter`, the search field is hidden, a
 * different title is used and the first entry starts open. While the screen is in composition,
 * `ScreenTracker` is told that the manual is visible.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import chat.anai.app.R

@Composable
fun UserManualScreen(
    onBack: () -> Unit,
    expanded: Boolean = false,
) {
    var searchQuery by remember { mutableStateOf("") }
    val context = LocalContext.current
    // The repository is created again only if the context changes, and that also resets the entry
    // list below to its bundled entries.
    val repository = remember(context) { ManualRepository.create(context) }
    // The bundled entries load synchronously, so the first frame already has content before any
    // cached or refreshed data arrives.
    var manualItems by remember(repository) { mutableStateOf(repository.loadBundled()) }

    // The `Unit` key runs this once each time the screen enters composition, so every visible mark
    // is matched by a hidden mark when the screen leaves.
    DisposableEffect(Unit) {
        ScreenTracker.markVisible(AppScreen.MANUAL)
        onDispose { ScreenTracker.markHidden(AppScreen.MANUAL) }
    }

    // Cached data is applied before refreshed data, so the refresh wins when both return a list; a
    // null from either keeps the list already shown. The coroutine is cancelled if the repository
    // changes or the screen leaves composition.
    LaunchedEffect(repository) {
        repository.loadCached()?.let { manualItems = it }
        repository.refresh()?.let { manualItems = it }
    }

    val refreshedItems = manualItems
    val displayItems = remember(refreshedItems, expanded) {
        val source = refreshedItems
        if (expanded) ManualFilter.filter(source) else source
    }
    // This `remember` has no keys, so the open entry is chosen only once, from the first list
    // shown. If a later list lacks that id, no card is open.
    var activeItemId by remember { mutableStateOf(if (expanded) displayItems.firstOrNull()?.id else null) }
    // A query that is empty or only whitespace shows every entry. Otherwise, an entry is kept when
    // its title or its content contains the query, ignoring case: the query "wifi" matches a title
    // "WiFi setup".
    val filteredItems = remember(displayItems, searchQuery) {
        val source = displayItems
        val query = searchQuery
        if (query.isNotBlank()) {
            source.filter { item ->
                item.title.contains(query, ignoreCase = true) ||
                    item.content.contains(query, ignoreCase = true)
            }
        } else {
            source
        }
    }

    LinearScaffold(
        topBar = {
            LinearTopBar(
                title = stringResource(if (expanded) R.string.manual_system_title else R.string.manual_title),
                navigationIcon = Icons.Filled.ArrowBack,
                onNavigationClick = onBack
            )
        },
        containerColor = Color.Transparent
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().warmGlassBackground()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The search field appears only when not expanded; in expanded mode the query keeps
            // whatever value it already has.
            if (!expanded) {
                LinearTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = stringResource(R.string.manual_search_placeholder)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Manual list
            val itemsList = filteredItems
            // The `weight(1f)` modifier gives the list all the height left under the search field.
            // The 80dp bottom padding lets the last card scroll clear of the bottom edge.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(bottom = 80.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                val indexedItems = itemsList.withIndex().toList()
                // Keys come from entry ids, so the ids must be unique within the list; Compose
                // rejects duplicate keys in a lazy list.
                items(
                    items = indexedItems,
                    key = { it.value.id }
                ) { indexedItem ->
                    val item = indexedItem.value
                    // The open card is tracked by its id, so changing the query or replacing the
                    // list keeps the same card open.
                    val isActive = activeItemId == item.id
                    // The card's container is transparent, and the surface colour is drawn by the
                    // background modifier in the same shape.
                    LinearCard(
                        modifier = Modifier.fillMaxWidth().background(warmGlass.surface, cardShape()),
                        shape = cardShape(),
                        containerColor = Color.Transparent
                    ) {
                        Column {
                            // Item Header (Click to expand)
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clickable {
                                        // Only one id is stored, so opening a card closes any
                                        // other. Tapping the open card sets the id to null, which
                                        // closes it.
                                        activeItemId = if (isActive) null else item.id
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = item.title,
                                    color = warmGlass.textPrimary,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                Icon(
                                    imageVector = if (isActive) {
                                        Icons.Default.KeyboardArrowUp
                                    } else {
                                        Icons.Default.KeyboardArrowDown
                                    },
                                    contentDescription = stringResource(if (isActive) R.string.collapse else R.string.expand),
                                    tint = warmGlass.textSecondary
                                )
                            }

                            // Detail Content
                            if (isActive) {
                                Spacer(modifier = Modifier.height(12.dp))
                                LinearDivider()
                                Spacer(modifier = Modifier.height(12.dp))
                                // Wrapping the body in a selection container lets users select and
                                // copy the manual text.
                                SelectionContainer {
                                    Text(
                                        text = item.content,
                                        color = warmGlass.textSecondary,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
