/*
 * Draws a settings section: a title, a 12 dp gap, then one full-width tappable row with an
 * accent-tinted info icon, a title and subtitle, and a trailing chevron. The row's click handler
 * is a ShowMenuAction built once from subscriptionSheetVisible and kept across recompositions. The
 * class holds no state of its own and only passes the shared MutableState to that action.
 */
package unnamed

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

/** Section with a title and a single clickable row: leading icon, two lines of text and a trailing chevron. */
class SettingsClickableCardContent(
    private val subscriptionSheetVisible: MutableState<Boolean>,
) {
    /**
     * Each call emits one Column. Row content nested inside it uses RowScope, which provides
     * Modifier.weight.
     */
    @Composable
    operator fun invoke() {
        Column {
            val strings = stringResource(R.string.clickable_card_title)
            val typography = MaterialTheme.typography
            Text(
                text = strings,
                style = typography.titleMedium,
            )
            val modifier = Modifier.height(12.dp)
            Spacer(modifier)
            val alignment = Alignment.CenterVertically
            val modifier2 = Modifier.fillMaxWidth()
            // remember has no keys, so the ShowMenuAction made on first composition is reused on
            // later passes and clickable keeps receiving the same onClick object.
            val showMenuAction = remember { ShowMenuAction(subscriptionSheetVisible) }
            // clickable is applied on top of fillMaxWidth, so the whole width of the row, not only
            // the text, responds to taps.
            val clickable = modifier2.clickable(onClick = showMenuAction)
            Row(
                modifier = clickable,
                verticalAlignment = alignment,
            ) {
                val infoIcon = Icons.Default.Info
                val stringResource = stringResource(R.string.clickable_card_icon_description)
                val size = Modifier.size(20.dp)
                // The icon takes its tint from warmGlass.accent rather than from MaterialTheme,
                // unlike the title above.
                val color = warmGlass.accent
                Icon(
                    imageVector = infoIcon,
                    contentDescription = stringResource,
                    modifier = size,
                    tint = color,
                )
                val modifier3 = Modifier.width(12.dp)
                Spacer(modifier3)
                // This strings shadows the section title's strings inside the Row, so the texts
                // below show the option title, not the card title.
                val strings = stringResource(R.string.clickable_card_option_title)
                val currentColorScheme = warmGlass.textMuted
                // weight(1f) gives the text column all width left after the icon, spacer and
                // chevron, which pushes the chevron to the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = strings,
                        style = typography.bodyMedium,
                    )
                    // The subtitle uses the muted colour captured above and bodySmall, so it reads
                    // as secondary to the bodyMedium title.
                    Text(
                        text = stringResource(R.string.clickable_card_option_subtitle),
                        color = currentColorScheme,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Trailing chevron
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = warmGlass.textMuted,
                )
            }
        }
    }
}
