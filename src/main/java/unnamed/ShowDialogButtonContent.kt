/*
 * Shows a full-width, tappable row with an error-tinted exit icon and label that opens the sync
 * prompt. A tap only sets syncPromptOpen to true and never sets it back to false, so the caller
 * that owns this state must close the prompt. The icon and text share the same string and colour,
 * so they read as one destructive action.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import chat.anai.app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
private fun ShowDialogButtonContent(syncPromptOpen: MutableState<Boolean>) {
    // clickable comes before padding in the chain, so the tap target also covers the 4dp vertical
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { syncPromptOpen.value = true }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val icon = Icons.AutoMirrored.Filled.ExitToApp
        // The icon reuses the label string as its content description, so a screen reader
        // announces the same action as the visible text.
        Icon(
            imageVector = icon,
            contentDescription = stringResource(R.string.settings_sync_prompt),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.error,
        )
        Spacer(Modifier.width(12.dp))
        // The error colour matches the icon tint, so the whole row reads as a warning.
        Text(
            text = stringResource(R.string.settings_sync_prompt),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
