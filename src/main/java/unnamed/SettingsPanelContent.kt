/*
 * Renders the partner's details as a titled column with two gender chips and pickers for birth
 * date, birth time and province. Each control reads its current value from uiState.value, so it
 * redraws when that State changes. Every edit goes only through a FortuneViewModel setter, so the
 * view model owns the data and this composable keeps no state of its own.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SettingsPanelContent(
    uiState: State<ReadingUiState>,
    viewModel: FortuneViewModel
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.taiyi_partner_title), style = MaterialTheme.typography.titleMedium)
        // 性别 select
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A chip is selected only when partnerGender equals its exact literal, so an empty or
            // other value leaves both chips unselected. Tapping a chip stores the same literal the
            // chip compares against.
            LinearChip(
                selected = uiState.value.partnerGender == "男",
                onClick = { viewModel.setPartnerGender("男") },
                label = { Text("男") }
            )
            LinearChip(
                selected = uiState.value.partnerGender == "女",
                onClick = { viewModel.setPartnerGender("女") },
                label = { Text("女") }
            )
        }
        // Date, time and place read partnerBirthDate, partnerBirthTime and partnerCity and write each change back
        // to the view model.
        TaiYiDatePicker(stringResource(R.string.partner_birth_date), uiState.value.partnerBirthDate) { viewModel.setPartnerBirthDate(it) }
        TaiYiTimePicker(stringResource(R.string.partner_birth_time), uiState.value.partnerBirthTime) { viewModel.setPartnerBirthTime(it) }
        TaiYiProvincePicker(stringResource(R.string.partner_birth_place), uiState.value.partnerCity) { viewModel.setPartnerCity(it) }
    }
}
