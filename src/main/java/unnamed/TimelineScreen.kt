/*
 * Collects the view model's timeline list as lifecycle-aware state and shows either a centred
 * empty note or a lazy list of cards, one per event, inside the shared scaffold whose back action
 * calls onBack.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chat.anai.app.R

/** The persona's timeline (route timeline/{personaId}): its events newest first, or an empty note. */
@Composable
fun TimelineScreen(viewModel: TimelineViewModel, onBack: () -> Unit) {
    // This overload without an initial value needs a StateFlow, so the first frame already shows
    // its current list; collection pauses while the lifecycle is below STARTED.
    val events by viewModel.timelines.collectAsStateWithLifecycle()
    LinearScaffold(topBar = { LinearTopBar(title = stringResource(R.string.manual_timeline_title), onNavigationClick = onBack) }) { inner ->
        if (events.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(inner), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.timeline_empty), color = warmGlass.textSecondary)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(inner),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Keying by id keeps each card tied to its event as newer events arrive at the
                // top; ids must be unique within the list, or LazyColumn throws.
                items(events, key = { it.id }) { event ->
                    LinearCard(modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.timeline_day, event.dayCount), style = MaterialTheme.typography.labelMedium, color = warmGlass.textSecondary)
                        // trim drops the leading space when icon is empty: icon "" and title "Met"
                        // give "Met".
                        Text("${event.icon} ${event.title}".trim(), style = MaterialTheme.typography.titleMedium)
                        if (event.description.isNotBlank()) Text(event.description, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}
