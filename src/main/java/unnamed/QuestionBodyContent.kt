/*
 * Renders one quiz question: the prompt, the two statements marked A and B, then a row of five
 * tappable circles labelled from string resources. A tap hands the option number to the view model
 * through OptionClickAction, which reads the current question index from the shared state at tap
 * time. The highlight comes from the fixed selected value passed at construction. A new choice
 * therefore shows only once this content is built again with the new value.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.shape.CircleShape
import android.content.Context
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class QuestionBodyContent(
    private val question: MbtiQuestion,
    private val context: Context,
    private val selected: Int,
    private val viewModel: MbtiViewModel,
    private val state: State<MbtiUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Text(
                text = questionText(question, context),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(
                modifier = Modifier.height(16.dp),
            )
            Text(
                text = "A. ${optionAText(question, context)}",
                color = warmGlass.accent,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            Text(
                text = "B. ${optionBText(question, context)}",
                color = warmGlass.accent,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(
                modifier = Modifier.height(20.dp),
            )
            // These are read inside the composable so they follow the current resources. Their
            // order fixes which option number each circle sends: the third entry sends 3.
            val labels = listOf(
                stringResource(R.string.mbti_option_1),
                stringResource(R.string.mbti_option_2),
                stringResource(R.string.mbti_option_3),
                stringResource(R.string.mbti_option_4),
                stringResource(R.string.mbti_option_5)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Options are numbered from 1
                for ((index, label) in labels.withIndex()) {
                    // Option numbers run from 1 to 5. A selected value of 0, or any number outside
                    // that range, highlights no circle.
                    val option = index + 1
                    val isSelected = selected == option
                    // The whole column, circle plus label, is the tap target. Because padding
                    // comes after clickable in the chain, it sits inside the clickable area and
                    // enlarges the touch region.
                    Column(
                        modifier = Modifier.clickable(onClick = OptionClickAction(viewModel, option, state))
                            .padding(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A selected circle grows from 32 to 40 dp and its border tint rises from
                        // 0.12 to 0.3, so the choice stands out by size and outline as well as by
                        // the check.
                        Box(
                            modifier = Modifier.size(if (isSelected) 40.dp else 32.dp)
                                .clip(CircleShape)
                                .background(if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else warmGlass.surface)
                                .border(1.dp, accentTintBrush(if (isSelected) 0.3f else 0.12f), CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Only the selected circle shows a check. Its contentDescription is
                            // null, so accessibility services do not announce the icon itself.
                            if (isSelected) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = warmGlass.accent,
                                )
                            }
                        }
                        Spacer(
                            modifier = Modifier.height(4.dp),
                        )
                        // The label colour follows the same selection test as the circle: primary
                        // when selected, muted otherwise.
                        Text(
                            text = label,
                            color = if (isSelected) MaterialTheme.colorScheme.primary else warmGlass.textMuted,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}
