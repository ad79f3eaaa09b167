/*
 * Renders a titled section with one tappable row: a device icon, a name and subtitle, and a
 * trailing arrow. A tap anywhere on the row runs a PrivacyClickAction built from the passed
 * boolean state.
 */
package unnamed

import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DeviceSyncContent(state: MutableState<Boolean>) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
        // The title and both row labels are literal strings, not string resources like the
        // permissions section uses.
        Text(
            text = "多设备同步",
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(12.dp))
        // The click handler is created once by a keyless remember, so it stays bound to the state
        // object from the first composition even if a different one is passed later.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember { PrivacyClickAction(state) }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons have no content description, so accessibility services read only the
            // texts.
            Icon(
                imageVector = Icons.Outlined.Devices,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = warmGlass.accent,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all width left after the fixed icon and spacer,
            // which pushes the arrow to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "我的设备",
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = "配对后聊天与人生引擎在多台设备间端到端加密同步",
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = warmGlass.textSecondary,
            )
        }
    }
}
