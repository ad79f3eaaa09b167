/*
 * Renders the weekly report page from the view model's state, collected with lifecycle awareness.
 * The page shows a locked card when the state is locked and a generate button backed by
 * WeeklyReportRetryAction. An empty message appears when there are no reports and none is being
 * generated, followed by one ReportCard per report. ReportCard lays each report out through the
 * card-facing names WeeklyReport exposes, using MetricItem and MoodChip. State is read through
 * uiStateOf at each use, and the error message travels to a snackbar that clears it through the
 * view model.
 */
@file:JvmName("WeeklyReportScreenKt")

package unnamed

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Reply
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chat.anai.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The Kotlin form of WeeklyReportScreenKt.java (compiler-lowered Compose that the build cannot take
// as it is): the weekly report page, route weekly_report/{personaId}. Its Java lambdas
// WeeklyButtonContent (the generate button's label) and ReportErrorRow (the locked card's row) read
// the state through uiStateOf.

private val generatedAtFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

/**
 * The page: an optional locked card, the generate button, an empty-state message, one card per
 * report. The error message shows as a snackbar and is cleared once shown. [onAction] runs when
 * the locked card is tapped, [onSecondaryAction] instead when the state asks for the secondary
 * action (the settings).
 */
@Composable
fun WeeklyReportScreen(
    viewModel: WeeklyReportViewModel,
    onBack: () -> Unit,
    onAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null,
) {
    // Collection pauses while the lifecycle is below STARTED. The State object itself, not its
    // value, is kept so the helper lambdas can read the current value when they run.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarState = remember { SnackbarHostState() }
    ShowSnackbarOnChange(uiStateOf(uiState).errorMessage, snackbarState, viewModel::clearError)
    LinearScaffold(
        topBar = { LinearTopBar(title = stringResource(R.string.weekly_report_title, uiStateOf(uiState).displayName), onNavigationClick = onBack) },
        snackbarHost = { AnaiSnackbarHost(snackbarState) },
    ) { padding ->
        val state = uiStateOf(uiState)
        // The scaffold padding sits outside the scroll and the 16dp padding inside it. The bars'
        // insets therefore stay fixed while the inner margin scrolls with the cards.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (state.isLocked) {
                // When usesSecondaryAction is true only onSecondaryAction is tried, and a null one
                // leaves the card inert rather than falling back to onAction. The empty lambda
                // keeps clickable supplied with a handler either way.
                val onCardClick = (if (state.usesSecondaryAction()) onSecondaryAction else onAction) ?: {}
                LinearCard(modifier = Modifier.fillMaxWidth().clickable(onClick = onCardClick), borderColor = warmGlass.accent) {
                    // ReportErrorRow is built from the State object and invoked directly as a
                    // composable lambda with the current composer, drawing the locked row inside
                    // this card.
                    ReportErrorRow(uiState).invoke(currentComposer, 0)
                }
            }
            // One action object serves both first generation and retry. Disabling the button while
            // generating or locked keeps generateReport from being started again from here.
            LinearButton(
                onClick = WeeklyReportRetryAction(viewModel),
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !state.isGenerating && !state.isLocked,
            ) {
                // The label lambda receives the button content's own receiver, so it lays out
                // inside the button.
                WeeklyButtonContent(uiState).invoke(this, currentComposer, 0)
            }
            // While a report is generating, an empty list shows only the button and not this
            // message.
            if (state.reports.isEmpty() && !state.isGenerating) {
                Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(R.string.weekly_report_empty, state.displayName),
                        color = warmGlass.textMuted,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // A plain loop inside the scrolling Column composes every card at once, in the order
            // the state holds them.
            for (report in state.reports) {
                ReportCard(report)
            }
            // Trailing space keeps the last card clear of the bottom edge when scrolled to the
            // end.
            Spacer(Modifier.height(32.dp))
        }
    }
}

/** The collected state's value, as the screen's Java lambdas read it. */
fun uiStateOf(state: State<WeeklyReportUiState>): WeeklyReportUiState = state.value

/** One report: title and persona, its stage tag, the metrics, the mood chips, summary and note. */
@Composable
private fun ReportCard(report: WeeklyReport) {
    LinearCard(modifier = Modifier.fillMaxWidth(), borderColor = warmGlass.accent) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(report.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(report.subtitle, color = warmGlass.textMuted, style = MaterialTheme.typography.bodySmall)
            }
            // A blank relation stage shows no tag, and the weighted title column then takes the
            // whole row.
            if (report.tag.isNotBlank()) {
                Text(report.tag, color = warmGlass.accent, style = MaterialTheme.typography.labelMedium)
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // sessionCount reads userMessages, so this metric shows how many messages the user
            // sent.
            MetricItem(Icons.Filled.Chat, stringResource(R.string.weekly_report_sessions_label),
                stringResource(R.string.weekly_report_sessions_value, report.sessionCount), Modifier.weight(1f))
            MetricItem(Icons.Filled.Forum, stringResource(R.string.weekly_report_total_label), report.totalCount.toString(), Modifier.weight(1f))
            // highlightText reads moodTrend, so the third metric shows the trend word.
            MetricItem(Icons.Filled.Star, stringResource(R.string.weekly_report_highlight_label), report.highlightText, Modifier.weight(1f))
        }
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // For a report built by WeeklyReportFactory the three percentages add to 100.
            MoodChip("\ud83d\ude0a", report.happyPercent)
            MoodChip("\ud83d\ude0c", report.calmPercent)
            MoodChip("\ud83d\ude22", report.sadPercent)
        }
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A streak of zero or less, as for a week without messages, shows the none text
            // instead of a count.
            val streak = if (report.streakCount <= 0) stringResource(R.string.weekly_report_streak_none)
            else stringResource(R.string.weekly_report_streak_value, report.streakCount)
            MetricItem(Icons.Filled.LocalFireDepartment, stringResource(R.string.weekly_report_streak_label), streak, Modifier.weight(1f))
            // ratePercent is assistant messages per user message, capped at 100, and 0 when the
            // user sent nothing. Three user and two assistant messages give 2 × 100 / 3 = 66.
            MetricItem(Icons.Filled.Reply, stringResource(R.string.weekly_report_rate_label),
                stringResource(R.string.weekly_report_rate_value, report.ratePercent), Modifier.weight(1f))
        }
        // summary holds the insight; this section and its label are dropped when it is blank.
        if (report.summary.isNotBlank()) {
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.weekly_report_summary_label), color = warmGlass.accent, style = MaterialTheme.typography.labelMedium)
            Text(report.summary, style = MaterialTheme.typography.bodyMedium)
        }
        // note holds the persona's words to the user and is likewise hidden when blank.
        if (report.note.isNotBlank()) {
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.weekly_report_note_label), color = warmGlass.accent, style = MaterialTheme.typography.labelMedium)
            Text(report.note, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(12.dp))
        // createdAt is generatedAt. The shared formatter took its locale once, when this file's
        // properties were first initialised, and formats in the default time zone.
        Text(
            stringResource(R.string.weekly_report_generated_at, generatedAtFormat.format(Date(report.createdAt))),
            color = warmGlass.textMuted,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** A metric: a 22dp accent icon, the value in bold accent, then the label in muted caption style. */
@Composable
private fun MetricItem(icon: ImageVector, label: String, value: String, modifier: Modifier = Modifier) {
    // The value is drawn above the label, the reverse of the parameter order label, value.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // No content description, since the label text below names the metric.
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = warmGlass.accent)
        Spacer(Modifier.height(8.dp))
        Text(value, color = warmGlass.accent, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(2.dp))
        Text(label, color = warmGlass.textMuted, style = MaterialTheme.typography.labelSmall)
    }
}

/** A mood share: the emoji and its percent. */
@Composable
private fun MoodChip(emoji: String, percent: Int) {
    // The percent is shown as stored, with no clamping or rounding.
    Text("$emoji $percent%", style = MaterialTheme.typography.bodyMedium)
}
