/*
 * Shows a titled header column, then passes the current settings state and the view model to
 * showAppearancePicker to render the controls below it.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable

internal fun SettingsHeaderContent(viewModel: SettingsViewModel, viewState: State<SettingsUiState>) {

    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Text(
            text = stringResource(R.string.settings_header_title),
            style = MaterialTheme.typography.titleMedium,

        )
        Spacer(Modifier.height(8.dp))
        // Reading viewState.value during composition subscribes this composable to the state, so
        // the picker is called again with a fresh snapshot whenever the state changes.
        showAppearancePicker(viewState.value, viewModel)

    }

}
