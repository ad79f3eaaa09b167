/*
 * Shows one persona's timeline of her recent days. HerDayScreen collects the view model's state
 * and forces a reload on every ON_RESUME, using an observer that a DisposableEffect adds and
 * removes. It then hands the state to HerDayContent. HerDayContent shows a spinner while loading.
 * Otherwise it shows a scrolling column with one DaySectionCard per day, and an empty-state note
 * when no day has entries. Each card lists its entries through TimelineRow, which draws a dot, a
 * connector line and a time formatted in the device's zone.
 */
@file:JvmName("HerDayScreenKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// The Kotlin form of HerDayScreenKt.java (compiled Compose that the build cannot take as it is):
// her day page, the route life_day/{personaId}.

private val entryTime = DateTimeFormatter.ofPattern("HH:mm")

/** Her last three days; reloads whenever the page comes back to the front. */
@Composable
fun HerDayScreen(viewModel: DayTimelineViewModel, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle stops collecting while the page is below STARTED, so the state
    // is only read while the page is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if the owner changes, the old observer is removed before a new one is
    // added, so reloads never go to a stale lifecycle.
    DisposableEffect(lifecycleOwner) {
        // A lifecycle that is already resumed still sends ON_RESUME when the observer is added, so
        // this also loads on first show, not only on return.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.load(force = true) }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Without this removal the observer would keep calling load after the page has left
        // composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    HerDayContent(state, onBack, modifier)
}

/** The page for one state: a card per day, today's carrying her mood word. */
@Composable
fun HerDayContent(uiState: DayTimelineViewModel.UiState, onBack: () -> Unit, modifier: Modifier = Modifier) {
    LinearScaffold(
        modifier = modifier,
        topBar = { LinearTopBar(title = "${uiState.pronoun}的一天", onNavigationClick = onBack) },
    ) { padding ->
        if (uiState.loading) {
            // return@LinearScaffold ends the content lambda here, so the day list is never
            // composed while loading.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@LinearScaffold
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            for (section in uiState.days) {
                // Every other day gets an empty string, which DaySectionCard treats as having no
                // subtitle.
                DaySectionCard(section, if (section.isToday) uiState.moodWordToday else "")
            }
            // The note is added below the day cards rather than replacing them, so each empty day
            // still shows its own card.
            if (uiState.hasNoEntries) {
                LinearEmptyState("这三天${uiState.pronoun}还没有留下记录", subtitle = "有事件发生时会自动出现在时间线上")
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Draws one day: its label, with the optional mood subtitle at the right, then its entries or a
 * no-records line.
 */
@Composable
private fun DaySectionCard(section: DayTimelineViewModel.DaySection, subtitle: String) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(section.label, modifier = Modifier.weight(1f), color = cs.onBackground,
                    style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                if (subtitle.isNotEmpty()) Text(subtitle, color = cs.primary, style = MaterialTheme.typography.labelSmall)
            }
            Spacer(Modifier.height(8.dp))
            if (section.entries.isEmpty()) {
                Text("这一天没有留下记录", color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
            }
            // isLast is true only when the index equals lastIndex; a day with one entry has index
            // 0 and lastIndex 0, so that single row gets no connector.
            section.entries.forEachIndexed { i, entry -> TimelineRow(entry, i == section.entries.lastIndex) }
        }
    }
}

/**
 * Draws one entry: a left rail with a dot and a connector line, then the time, the text and an
 * optional sub-line.
 */
@Composable
private fun TimelineRow(entry: DayTimelineViewModel.DayEntry, isLast: Boolean) {
    val cs = MaterialTheme.colorScheme
    Row {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The 5dp top padding moves the dot down so it sits level with the first line of text.
            Box(Modifier.padding(top = 5.dp).size(8.dp).background(cs.primary, CircleShape))
            // The connector has a fixed height of 44dp, not the row's real height, and is left out
            // on the last entry.
            if (!isLast) Box(Modifier.width(1.dp).height(44.dp).background(cs.outlineVariant))
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f).padding(bottom = if (isLast) 0.dp else 12.dp)) {
            Row {
                // at is epoch milliseconds read in the device's zone, so the same entry shows a
                // different HH:mm after the zone changes.
                Text(entryTime.format(Instant.ofEpochMilli(entry.at).atZone(ZoneId.systemDefault())), modifier = Modifier.width(44.dp),
                    color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
                Text(entry.text, modifier = Modifier.weight(1f), color = cs.onBackground, style = MaterialTheme.typography.bodySmall)
            }
            if (entry.sub.isNotEmpty()) {
                // The 44dp start padding equals the time column's width, so the sub-line lines up
                // under the entry text.
                Text(entry.sub, modifier = Modifier.padding(start = 44.dp, top = 2.dp), color = cs.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
