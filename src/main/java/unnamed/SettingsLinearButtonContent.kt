/*
 * Shows a status block for an on/off setting: a fixed moon emoji beside a title, a one-line
 * description, and a full-width LinearButton. It holds no state of its own; isOn picks every text,
 * and onClick is passed through unchanged, so flipping isOn after a click is the caller's job.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import chat.anai.app.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SettingsLinearButtonContent(
    isOn:    Boolean,
    onClick: () -> Unit,
    name:    String,
) {
    Column(
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            Text(text = "🌙", style = MaterialTheme.typography.displaySmall)
            Spacer(modifier = Modifier.width(10.dp))
            // The title resource is chosen by isOn and formatted with name as its argument, so
            // isOn = true formats statusTitleOn with name, and false formats statusTitleOff with
            // it.
            Text(
                text  = stringResource(
                    if (isOn) R.string.statusTitleOn else R.string.statusTitleOff,
                    name,
                ),
                color = warmGlass.accent,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text  = if (isOn) stringResource(R.string.statusDescriptionOn)
            else              stringResource(R.string.statusDescriptionOff),
            color = warmGlass.textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The button label is LinearButtonLabelContent(isOn), so it follows the same flag as the
        // texts above.
        LinearButton(
            onClick  = onClick,
            modifier = Modifier.fillMaxWidth(),
        ) { LinearButtonLabelContent(isOn) }
    }
}
