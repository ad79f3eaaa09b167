/*
 * Draws one MBTI dimension result: a row naming both poles with the answer's percent between them,
 * then a full-width bar filled to that percent. The pole whose first label equals answer.label is
 * shown bold in the primary colour, and the other stays muted. The bar reads its fraction through
 * ProgressFractionProvider rather than a fixed value.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class MbtiResultRowContent(
    private val labelA: String,
    private val labelB: String,
    private val answer: MbtiResult.MbtiAnswer,
    private val labelC: String,
    private val labelD: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // This is the left pole. It is highlighted only when answer.label equals labelA
                // exactly, so a label matching neither labelA nor labelC leaves both sides muted.
                Text(
                    text = "$labelA — $labelB",
                    color = if (answer.label == labelA) MaterialTheme.colorScheme.primary else warmGlass.textMuted,
                    fontWeight = if (answer.label == labelA) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.labelMedium,
                )
                // The same percent is shown whichever pole it belongs to; a value of 73 renders as
                // 73%.
                Text(
                    text = "${answer.percent}%",
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = "$labelC — $labelD",
                    color = if (answer.label == labelC) MaterialTheme.colorScheme.primary else warmGlass.textMuted,
                    fontWeight = if (answer.label == labelC) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            // Handing the indicator a provider lambda lets it read the fraction when drawing. A
            // percent of 73 fills 0.73 of the width.
            LinearProgressIndicator(
                progress = ProgressFractionProvider(answer),
                modifier = Modifier.fillMaxWidth().clip(HudShapes.buttonShape),
                color = warmGlass.accent,
                trackColor = warmGlass.surface,
            )
        }
    }
}
