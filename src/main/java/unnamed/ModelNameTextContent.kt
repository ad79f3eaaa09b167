/*
 * Shows uiState.modelName as a single bodyMedium text; an empty name renders an empty text.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ModelNameTextContent(uiState: ReadingUiState) {
    Text(
        text = uiState.modelName,
        style = MaterialTheme.typography.bodyMedium,
    )
}
