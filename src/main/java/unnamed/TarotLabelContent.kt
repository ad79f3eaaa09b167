/*
 * Supplies the content of a RowScope: a 20 dp icon, an 8 dp spacer and a labelLarge text chosen
 * from selected and the reading state.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.MaterialTheme

class TarotLabelContent(
    val selected: Boolean,
    val label: String,
    val state: ReadingUiState
) {
    @Composable
    operator fun invoke(m: RowScope) {
        val icon = Icons.Default.AutoAwesome
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp))
        // Selected takes priority and inserts label into the selected format. Otherwise a finished
        // reading shows the finished label, and the default label appears only when neither
        // condition holds.
        Spacer(Modifier.width(8.dp)); Text(text = if (selected) stringResource(R.string.tarotSelectedFormat, label) else if (state.isFinished) stringResource(R.string.tarotFinishedLabel) else stringResource(R.string.tarotDefaultLabel), style = MaterialTheme.typography.labelLarge)
    }
}
