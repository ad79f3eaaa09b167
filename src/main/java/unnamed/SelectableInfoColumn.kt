/*
 * Lays out the info panel: a bold titleMedium label from a string resource, a 12 dp gap, then the
 * model name taken from uiState.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun SelectableInfoColumn(
    uiState: ReadingUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.taiyi_info_label),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Only the model name sits inside the selection container, so users can select and copy it
        // while the label above stays unselectable.
        SelectionContainer {
            ModelNameTextContent(uiState)
        }
    }
}
