/*
 * Shows one text label inside a row, picking the connected or disconnected string from the flag.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Composable

internal fun RowScope.LinearButtonLabelContent(connected: Boolean) {

    // A new connected value on recomposition swaps which resource is read.
    Text(if (connected) stringResource(R.string.settings_connected) else stringResource(R.string.settings_disconnected))

}
