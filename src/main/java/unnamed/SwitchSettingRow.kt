/*
 * Renders the API-mode switch row, whose title and summary swap between self-hosted and built-in
 * strings based on viewState. A toggle writes the new mode to the view model first and then
 * launches saveSettings in the given scope, so the click handler doesn't wait for the save.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 开关选项
 */
@Composable
internal fun SwitchSettingRow(
    viewState: State<SettingsUiState>,
    viewModel: SettingsViewModel,
    scope: CoroutineScope
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the switch leaves, which keeps the
            // switch at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same useSelfHostedApi flag picks both this title and the summary below, so
                // the two always name the same mode.
                Text(
                    text = stringResource(
                        if (viewState.value.useSelfHostedApi) R.string.api_mode_self_hosted_title else R.string.api_mode_builtin_title
                    ), style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(
                        if (viewState.value.useSelfHostedApi) R.string.api_mode_self_hosted_summary else R.string.api_mode_builtin_summary
                    ), color = warmGlass.textSecondary, style = MaterialTheme.typography.bodySmall
                )
            }
            // The switch is inverted, so checked means built-in. Turning it on gives it = true,
            // which calls setUseSelfHostedApi(false), and the built-in title and summary show once
            // the state updates.
            Switch(
                checked = !viewState.value.useSelfHostedApi,
                onCheckedChange = {
                    viewModel.setUseSelfHostedApi(!it); scope.launch { viewModel.saveSettings() }
                })
        }
    }
}
