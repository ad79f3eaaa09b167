/*
 * Draws the voice settings block: a heading, a muted description line and one masked field for the
 * voice API key. The field shows the key from the uiState snapshot and passes every edit straight
 * to viewModel.setVoiceApiKey, so the stored value lives in the view model, not in this
 * composable.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun VoiceSectionContent(
    viewModel: SettingsViewModel,
    uiState: State<SettingsUiState>
) {
    Column {
        Text(
            text = stringResource(R.string.voiceSectionTitle),
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.voiceSectionDescription),
            style = MaterialTheme.typography.bodySmall,
            color = warmGlass.textMuted
        )

        Spacer(Modifier.height(12.dp))

        // The mask hides the key only on screen, and the full text still goes to the view model.
        // ImeAction.Done gives the keyboard a finish action instead of a move to a next field.
        LinearTextField(
            value = uiState.value.voiceApiKey,
            onValueChange = viewModel::setVoiceApiKey,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.voiceApiKeyLabel),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        )
    }
}
