/*
 * Shows the current subtitle centred, in the warmGlass accent colour with bodyMedium style and 14
 * dp padding. Reading subtitleState.value inside Content makes this composable recompose whenever
 * the subtitle changes.
 */
package unnamed

import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State as ValueState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class SubtitleTextContent(
    private val subtitleState: ValueState<String>,
) : StringHandler {

    @Composable
    override fun Content() {
        val text = subtitleState.value
        // Lines beyond the fourth are not shown.
        Text(
            text     = text,
            color    = warmGlass.accent,
            style    = MaterialTheme.typography.bodyMedium,
            maxLines = 4,
            textAlign = TextAlign.Center,
            modifier  = Modifier.padding(14.dp),
        )
    }
}
