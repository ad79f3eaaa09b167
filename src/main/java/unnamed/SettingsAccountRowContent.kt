/*
 * Lays out the account entry of the settings screen: a title, 12dp of space, then a full-width
 * tappable row with a cloud-upload icon, the subtitle and a trailing arrow. Tapping the row only
 * writes true into the passed-in accountDialogVisible state. This composable never sets it back to
 * false, so whatever reacts to that flag is driven by the code that owns the state.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.rounded.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SettingsAccountRowContent(
    accountDialogVisible: MutableState<Boolean>,
) {
    Column {
        Text(
            text = stringResource(R.string.settings_account_title),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(12.dp))
        // clickable comes after fillMaxWidth, so the whole row width takes the tap, not just the
        // icon and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { accountDialogVisible.value = true },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Rounded.CloudUpload,
                contentDescription = stringResource(R.string.settings_account_icon_description),
                modifier = Modifier.size(20.dp),
                tint = warmGlass.accent,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the 20dp icon, the 12dp
            // spacer and the arrow, which pushes the arrow to the row's right end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.settings_account_subtitle),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // A null content description keeps the arrow out of accessibility announcements; the
            // row is described by the icon and subtitle.
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = warmGlass.textMuted,
            )
        }
    }
}
