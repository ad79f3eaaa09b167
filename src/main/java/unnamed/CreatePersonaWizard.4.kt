/*
 * Shows a wizard step where the user picks one of two social modes from a list of radio rows. The
 * current choice comes only from the draft passed in, and each pick goes to the view model, so the
 * step keeps no state of its own.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
private fun StepSocialMode(
    builder: PersonaDraft,
    viewModel: PersonaViewModel,
) {
    // Each option pairs the stored mode key with its display label.
    val socialModes = listOf(
        "minimal" to stringResource(R.string.socialModeMinimal),
        "default" to stringResource(R.string.socialModeDefault)
    )

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = stringResource(R.string.socialModeTitle),
            style = MaterialTheme.typography.bodyMedium,
        )

        // A row shows as selected only when the draft's socialMode string equals its key exactly,
        // so any other stored value leaves both radio buttons off.
        socialModes.forEach { (key, label) ->
            val selected = builder.socialMode == key
            // The row click and the radio button's click send the same key, and tapping the
            // already-selected mode sends it again.
            ListItem(
                modifier = Modifier
                    .clip(optionShape())
                    .border(1.dp, accentTintBrush(0.12f), optionShape())
                    .clickable { viewModel.setStyleMode(key) },
                headlineContent = { Text(label) },
                colors = ListItemDefaults.colors(
                    containerColor = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                    else warmGlass.surface
                ),
                leadingContent = {
                    RadioButton(
                        selected = selected,
                        onClick = { viewModel.setStyleMode(key) }
                    )
                }
            )
        }
    }
}
