/*
 * Shows a compatibility score card from a SynastryResult: a header row with the score tinted by
 * band, then the summary, detail and element-balance lines, and an aspect list that appears only
 * while expanded is true. The expanded state is owned by the caller. This composable only reads
 * it, both for the arrow glyph and for visibility.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ScoreCardContent(
    group: SynastryCalculator.SynastryResult,
    expanded: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.scoreLabel),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // The weighted spacer takes all free width, pushing the score to the row's right edge.
            Spacer(modifier = Modifier.weight(1f))
            // Bands are inclusive lower bounds checked from the top down: 70 gives primary, 50
            // gives tertiary and 44 gives error.
            val scoreColor = when {
                group.totalScore >= 65 -> MaterialTheme.colorScheme.primary
                group.totalScore >= 45 -> MaterialTheme.colorScheme.tertiary
                else -> MaterialTheme.colorScheme.error
            }
            // Shows ▲ when expanded and ▼ when collapsed.
            Text(
                text = "${group.totalScore}/100 ${if (expanded.value) "▲" else "▼"}",
                color = scoreColor,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = group.summary, style = MaterialTheme.typography.bodyLarge)
        Text(
            text = group.scoreDetail,
            color = warmGlass.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = "${stringResource(R.string.birthLabel)} ${group.elementBalance}",
            color = warmGlass.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        AnimatedVisibility(visible = expanded.value) {
            // The value returned by AspectListContent(group) is invoked with this
            // AnimatedVisibilityScope as its argument.
            AspectListContent(group)(this)
        }
    }
}
