package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Filter panel with mode chips, and topic chips only when the mode is not 3. uiState is read at
 * each use, so chip highlighting tracks the current state.
 */
class FilterPanelContent(
    private val uiState: BooleanState,
    private val viewModel: FortuneViewModel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = stringResource(StringRes.taiyi_mode_title), style = MaterialTheme.typography.n())
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Mode values 3 and 1 go to the view model unchanged. A chip shows as selected
                // when uiState.mode equals its value, and weight 1f splits the row evenly.
                listOf(3 to StringRes.taiyi_mode_without_topic, 1 to StringRes.taiyi_mode_with_topic).forEach { (mode, labelRes) ->
                    LinearChip(
                        selected = getUiState(uiState).mode == mode,
                        onClick = FilterLinearChipSelectAction(viewModel, mode),
                        modifier = Modifier.weight(1f),
                        label = FilterLinearChipLabelText(labelRes)
                    )
                }
            }
            // Mode 3 has no topic selection
            if (getUiState(uiState).mode != 3) {
                LinearDivider()
                Text(text = stringResource(StringRes.taiyi_topic_title), style = MaterialTheme.typography.n())
                // Scrolls sideways because seven chips may not fit the screen width.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The first of each pair is the topic key stored in uiState and compared for
                    // selection; the second only supplies the label.
                    val tags = listOf(
                        "财运" to StringRes.taiyi_topic_wealth,
                        "合盘" to StringRes.taiyi_topic_compatibility,
                        "姻缘" to StringRes.taiyi_topic_marriage,
                        "健康" to StringRes.taiyi_topic_health,
                        "事业" to StringRes.taiyi_topic_career,
                        "性格" to StringRes.taiyi_topic_personality,
                        "流年" to StringRes.taiyi_topic_annual
                    )
                    tags.forEach { (topic, labelRes) ->
                        LinearChip(
                            selected = getUiState(uiState).topic == topic,
                            onClick = FilterTagChipSelectAction(viewModel, topic),
                            label = FilterTagChipLabelText(labelRes)
                        )
                    }
                }
            }
        }
    }
}
