/*
 * Renders the boundaries, call-you and evolution steps of a persona wizard, plus a segmented
 * progress bar, as stateless Compose functions. Each step reads its values from the PersonaDraft
 * it is given and sends every edit back through a PersonaViewModel setter reference. Because
 * nothing is remembered locally, a change shows on screen only after the caller recomposes with an
 * updated draft. StepIndicator depends only on its two integers.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Step composables of the persona creation wizard: boundaries, call-you, evolution and the
// step indicator.

@Composable
internal fun StepBoundaries(persona: PersonaDraft, viewModel: PersonaViewModel) {
    // The 12dp spacing applies between every child, and the Spacer below counts as a child too.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = stringResource(R.string.boundariesHeader),
            style = MaterialTheme.typography.bodyMedium
        )
        // Topics the Persona should avoid
        LinearTextField(
            value = persona.neverTopics,
            onValueChange = viewModel::setTag,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.neverTopicsPlaceholder),
            minLines = 4
        )
        // Together with the column spacing on both sides of it, this makes a 12 + 8 + 12 = 32dp
        // gap above the archive trigger header.
        Spacer(Modifier.height(8.dp))
        // Archive trigger word
        Text(
            text = stringResource(R.string.archiveTriggerHeader),
            style = MaterialTheme.typography.bodyMedium
        )
        LinearTextField(
            value = persona.archiveTriggerWord,
            onValueChange = viewModel::setKeyword,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.archiveTriggerPlaceholder)
        )
    }
}
@Composable
internal fun StepCallYou(persona: PersonaDraft, viewModel: PersonaViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            stringResource(R.string.callYouHeader),
            color = warmGlass.textPrimary,
            style = MaterialTheme.typography.labelLarge
        )
        Text(
            stringResource(R.string.callYouSubheader),
            style = MaterialTheme.typography.bodyMedium
        )

        // This field is given both a label and a placeholder, while the other fields in this file
        // get only a label.
        LinearTextField(
            value = persona.qCallYou,
            onValueChange = viewModel::setQuery,
            label = stringResource(R.string.qCallYouLabel),
            placeholder = stringResource(R.string.qCallYouHint),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
@Composable
internal fun StepEvolution(persona: PersonaDraft, viewModel: PersonaViewModel) {
    // The first value in each pair is what gets compared with persona.evolutionMode and passed to
    // setChatMode, and the second is only displayed. Changing a translation therefore never
    // changes the stored mode. If evolutionMode holds any other string, no option shows as
    // selected.
    val options = listOf(
        "off"  to stringResource(R.string.offLabel),
        "on"   to stringResource(R.string.onLabel),
        "lock" to stringResource(R.string.lockLabel),
    )
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            stringResource(R.string.evolutionHeader),
            style = MaterialTheme.typography.bodyMedium
        )
        options.forEach { (key, label) ->
            val selected = persona.evolutionMode == key
            // Both the radio button and a click on the row call setChatMode with the same key.
            // Tapping an option that is already selected sends its key again.
            ListItem(
                headlineContent = { Text(label) },
                leadingContent = {
                    RadioButton(selected = selected, onClick = { viewModel.setChatMode(key) })
                },
                modifier = Modifier
                    .clip(CardShape)
                    .border(1.dp, accentTintBrush(0.12f), CardShape)
                    .clickable { viewModel.setChatMode(key) },
                colors = ListItemDefaults.colors(
                    containerColor = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                    else warmGlass.surface
                )
            )
        }
        // The traits field appears only while the mode equals "lock". Switching to another mode
        // hides the field but leaves immutableTraitsText as it was in the draft.
        if (persona.evolutionMode == "lock") {
            LinearTextField(
                value = persona.immutableTraitsText,
                onValueChange = viewModel::setIntro,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.immutableTraitsPlaceholder),
                minLines = 5
            )
        }
    }
}
@Composable
internal fun StepIndicator(current: Int, total: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Segments are filled up to and including the zero-based current index. With total 4 and
        // current 1, segments 0 and 1 are filled, so two of the four show the primary color. A
        // negative current fills none, any current of total - 1 or more fills all of them, and a
        // total of 0 draws nothing. weight(1f) gives every segment the same share of the width.
        repeat(total) { i ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(6.dp)
                    .clip(PillShape)
                    .background(
                        if (i <= current) MaterialTheme.colorScheme.primary
                        else warmGlass.surface
                    )
            )
        }
    }
}
