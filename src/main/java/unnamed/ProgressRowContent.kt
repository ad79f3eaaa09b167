/*
 * Renders a padded row with a small progress spinner beside the current text of a shared
 * MutableState. Because text.value is read during composition, any writer changing that state
 * makes the row recompose with the new message. The invoke operator is an extension on
 * ColumnScope, so it can only be called from inside a Column's content lambda.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ProgressRowContent(
    private val text: MutableState<String>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = text.value,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
