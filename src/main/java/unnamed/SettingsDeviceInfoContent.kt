/*
 * Draws the device-info section of settings: a title, then one full-width clickable row with an
 * info icon, a title, a shortened device summary and a trailing chevron. The summary comes from
 * DeviceInfoFormatter.format with the current Android context, and its shortened form becomes the
 * row's subtitle. Tapping the row runs a DeviceInfoClickAction that sets the passed state to true;
 * opening and closing whatever it controls is left to the caller.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import chat.anai.app.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SettingsDeviceInfoContent(state: MutableState<Boolean>) {
    val context    = LocalContext.current
    // format is called directly in the composable body without remember, so it runs again on every
    // recomposition of this function.
    val deviceInfo = DeviceInfoFormatter.format(context)
    Column(
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start,
    ) {
        Text(
            text  = stringResource(R.string.deviceInfoTitle),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // No key is given to remember, so the action keeps the state object from the first
        // composition even if a different one is passed later.
        val onClick = remember { DeviceInfoClickAction(state) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector        = Icons.Default.Info,
                contentDescription = stringResource(R.string.deviceInfoIconDescription),
                modifier           = Modifier.size(20.dp),
                tint               = warmGlass.accent,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier              = Modifier.weight(1f),
                verticalArrangement   = Arrangement.Top,
                horizontalAlignment   = Alignment.Start,
            ) {
                Text(
                    text  = stringResource(R.string.deviceInfoRowTitle),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Only the shortened text is shown; the full value from format is not displayed by
                // this composable.
                Text(
                    text  = DeviceInfoFormatter.shorten(deviceInfo),
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // A null description keeps the chevron out of accessibility readouts, and weight(1f)
            // on the column above holds it at the trailing edge.
            Icon(
                imageVector        = Icons.Default.ChevronRight,
                contentDescription = null,
                tint               = warmGlass.textSecondary,
            )
        }
    }
}
