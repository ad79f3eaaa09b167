/*
 * Lets the user pick a provider from chips and shows an optional help line for the provider given
 * as meta. Chips follow the order of SettingsViewModel.providerIds, and each is labeled from
 * providerMetas. A tap calls setProvider, and a chip's selected look is read from viewState, so it
 * changes only when the view model's state does.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * 提供商板块
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ModelChipsSection(
    meta: SettingsViewModel.ProviderMeta?,
    viewState: State<SettingsUiState>,
    viewModel: SettingsViewModel
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.provider_section_title), style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(12.dp))

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Every id in providerIds needs an entry in providerMetas, or the !! lookup below
            // throws a NullPointerException during composition.
            SettingsViewModel.providerIds.forEach { id ->

                val meta2 = SettingsViewModel.providerMetas[id]!!
                LinearChip(
                    selected = viewState.value.provider == id,
                    onClick = { viewModel.setProvider(id) },
                    label = { Text(stringResource(meta2.label)) }

                )
            }
        }

        // A docHint of 0 means there is no hint, and this check keeps stringResource from being
        // called with it. A null meta also hides the hint.
        if (meta != null && meta.docHint != 0) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(meta.docHint),
                color = warmGlass.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
