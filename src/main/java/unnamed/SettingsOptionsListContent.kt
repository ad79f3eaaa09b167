/*
 * Draws a settings section with a title in the error colour and two full-width option rows
 * separated by 12 dp. Each row is clickable only while its own guard state is false: clipboardData
 * for the first row, submitCommentAction for the second. Tapping a row runs a remembered action
 * that sets a different state to true: infoIcon for the first row, sendFeedbackAction for the
 * second. The guards are read during composition, so changing them elsewhere recomposes the
 * section and switches each row's clickability. Nothing here resets the target states to false.
 */
package unnamed

import androidx.compose.material.icons.filled.PersonOutline
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Info
import chat.anai.app.R
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Section with a title and two option rows; each row is clickable only while its guarding state is false. */
class SettingsOptionsListContent(
    private val clipboardData: MutableState<Boolean>,
    private val infoIcon: MutableState<Boolean>,
    private val submitCommentAction: MutableState<Boolean>,
    private val sendFeedbackAction: MutableState<Boolean>,
) {
    /**
     * Guard values are read inside this composable, so a change to either guard state triggers a
     * new pass here.
     */
    @Composable
    operator fun invoke() {
        Column {
            val strings = stringResource(R.string.options_list_title)
            val currentColorScheme = MaterialTheme.colorScheme.error
            Text(
                text = strings,
                color = currentColorScheme,
                style = MaterialTheme.typography.titleMedium,
            )
            val modifier = Modifier.height(12.dp)
            Spacer(modifier)
            val alignment = Alignment.CenterVertically
            val modifier2 = Modifier.fillMaxWidth()
            // If clipboardData is true, enabled is false. The row then ignores taps and infoIcon
            // is left as it is. If clipboardData is false, taps go through.
            val enabled = !clipboardData.value
            // The action writes infoIcon, not clipboardData, so a tap does not disable this row by
            // itself. remember has no keys, so the first instance is kept.
            val sheetAction = remember { SettingsEnableOptionAction(infoIcon) }
            val clickable = modifier2.clickable(enabled = enabled, onClick = sheetAction)
            Row(
                modifier = clickable,
                verticalAlignment = alignment,
            ) {
                // This local infoIcon shadows the constructor property of the same name inside the
                // Row. The property was already captured by sheetAction above, so here the name
                // holds only the icon image.
                val infoIcon = Icons.Default.Info
                // The icon's content description reuses the option title string, the same text
                // shown beside it.
                val infoContentDescription = stringResource(R.string.enable_option_title)
                val size = Modifier.size(20.dp)
                val currentColorScheme = MaterialTheme.colorScheme.error
                Icon(
                    imageVector = infoIcon,
                    contentDescription = infoContentDescription,
                    modifier = size,
                    tint = currentColorScheme,
                )
                Spacer(Modifier.width(12.dp))
                val strings = stringResource(R.string.enable_option_title)
                val typography = MaterialTheme.typography
                val currentColorScheme2 = warmGlass.textMuted
                val typography2 = MaterialTheme.typography
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // currentColorScheme resolves to the row-level value, which shadows the
                    // title's. Both come from colorScheme.error, so the colour is the same either
                    // way.
                    Text(
                        text = strings,
                        color = currentColorScheme,
                        style = typography.bodyMedium,
                    )
                    // The subtitle is muted and bodySmall, while the title above uses the error
                    // colour and bodyMedium.
                    Text(
                        text = stringResource(R.string.enable_option_subtitle),
                        color = currentColorScheme2,
                        style = typography2.bodySmall,
                    )
                }
                // The chevron has a null content description, so accessibility services treat it
                // as decorative and skip it.
                val infoIcon2 = Icons.Default.ChevronRight
                val infoContentDescription2 = null
                val currentColorScheme3 = warmGlass.textMuted
                Icon(
                    imageVector = infoIcon2,
                    contentDescription = infoContentDescription2,
                    tint = currentColorScheme3,
                )
            }
            // This spacer separates the two option rows by the same 12 dp used below the title.
            val modifier3 = Modifier.height(12.dp)
            Spacer(modifier3)
            val alignment2 = Alignment.CenterVertically
            val modifier4 = Modifier.fillMaxWidth()
            // The second row has its own guard. With submitCommentAction true, enabled2 is false
            // and taps are ignored, whatever the first row's state.
            val enabled2 = !submitCommentAction.value
            // Tapping sets sendFeedbackAction to true. The guard submitCommentAction is not
            // touched, so the row stays enabled after a tap.
            val sheetAction2 = remember { SettingsEnableOtherOptionAction(sendFeedbackAction) }
            val clickable2 = modifier4.clickable(enabled = enabled2, onClick = sheetAction2)
            Row(
                modifier = clickable2,
                verticalAlignment = alignment2,
            ) {
                // This row uses a person outline icon instead of info, but keeps the same 20 dp
                // size and error tint as the first row.
                val infoIcon = Icons.Default.PersonOutline
                val infoContentDescription = stringResource(R.string.enable_other_option_title)
                val size = Modifier.size(20.dp)
                val currentColorScheme = MaterialTheme.colorScheme.error
                Icon(
                    imageVector = infoIcon,
                    contentDescription = infoContentDescription,
                    modifier = size,
                    tint = currentColorScheme,
                )
                Spacer(Modifier.width(12.dp))
                val strings2 = stringResource(R.string.enable_other_option_title)
                // Here the title colour is named explicitly rather than reusing the icon's value,
                // but both come from colorScheme.error.
                val currentColorScheme2 = MaterialTheme.colorScheme.error
                val typography = MaterialTheme.typography
                val currentColorScheme3 = warmGlass.textMuted
                val typography2 = MaterialTheme.typography
                // weight(1f) lets the text column fill the remaining width, so the chevron sits at
                // the row's end.
                val modifier5 = Modifier.weight(1f)
                Column(
                    modifier = modifier5,
                ) {
                    Text(
                        text = strings2,
                        color = currentColorScheme2,
                        style = typography.bodyMedium,
                    )
                    Text(
                        text = stringResource(R.string.enable_other_option_subtitle),
                        color = currentColorScheme3,
                        style = typography2.bodySmall,
                    )
                }
                // As in the first row, the trailing chevron is decorative and muted.
                val infoIcon2 = Icons.Default.ChevronRight
                val infoContentDescription2 = null
                val currentColorScheme4 = warmGlass.textMuted
                Icon(
                    imageVector = infoIcon2,
                    contentDescription = infoContentDescription2,
                    tint = currentColorScheme4,
                )
            }
        }
    }
}
