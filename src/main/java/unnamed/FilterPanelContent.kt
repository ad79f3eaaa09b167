/*
 * Builds the filter panel from a ReadingUiState holder and a FortuneViewModel: a row of two mode
 * chips and, unless the mode is 3, a horizontally scrolling row of topic chips. A chip is
 * highlighted when its key equals uiState.value.mode or uiState.value.topic. Clicks reach the view
 * model through FilterLinearChipSelectAction and FilterTagChipSelectAction. The view model then
 * updates the state, and because the value is read during composition, the panel recomposes and
 * the highlight moves. The panel never writes state itself.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/**
 * The State holder is kept rather than a snapshot value, so each composition reads the current
 * mode and topic.
 */
class FilterPanelContent(
    private val uiState: State<ReadingUiState>,
    private val viewModel: FortuneViewModel
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = stringResource(R.string.taiyi_mode_title), style = MaterialTheme.typography.titleMedium)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each pair is (mode value, label resource), and list order sets chip order, so
                // mode 3 is shown first. weight(1f) gives both chips equal widths. For example,
                // with mode 1 the second chip is selected and the topic section below is shown.
                listOf(3 to R.string.taiyi_mode_without_topic, 1 to R.string.taiyi_mode_with_topic).forEach { (mode, labelRes) ->
                    LinearChip(
                        selected = uiState.value.mode == mode,
                        onClick = FilterLinearChipSelectAction(viewModel, mode),
                        modifier = Modifier.weight(1f),
                        label = { FilterLinearChipLabelText(labelRes)() }
                    )
                }
            }
            // Mode 3 has no topic selection
            if (uiState.value.mode != 3) {
                // Everything from here, including the remembered scroll state, leaves composition
                // when mode becomes 3. Returning to another mode therefore restarts the topic row
                // scrolled at zero.
                LinearDivider()
                Text(text = stringResource(R.string.taiyi_topic_title), style = MaterialTheme.typography.titleMedium)
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The first element of each pair is the key passed to setTopic and compared
                    // with uiState.value.topic, so it must match what the view model stores. If
                    // the stored topic matches no key, no chip is highlighted.
                    val tags = listOf(
                        "财运" to R.string.taiyi_topic_wealth,
                        "合盘" to R.string.taiyi_topic_compatibility,
                        "姻缘" to R.string.taiyi_topic_marriage,
                        "健康" to R.string.taiyi_topic_health,
                        "事业" to R.string.taiyi_topic_career,
                        "性格" to R.string.taiyi_topic_personality,
                        "流年" to R.string.taiyi_topic_annual
                    )
                    // These chips have no weight, so they keep their natural width and the row
                    // scrolls when they overflow.
                    tags.forEach { (topic, labelRes) ->
                        LinearChip(
                            selected = uiState.value.topic == topic,
                            onClick = FilterTagChipSelectAction(viewModel, topic),
                            label = { FilterTagChipLabelText(labelRes)() }
                        )
                    }
                }
            }
        }
    }
}
