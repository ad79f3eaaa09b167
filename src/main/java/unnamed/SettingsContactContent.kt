/*
 * Draws the contact section of settings: a title, then one full-width clickable row with a mail
 * icon, a title and subtitle, and a trailing chevron. Tapping the row runs a ContactClickAction,
 * which sets the passed state to true through setBackupOpen. This composable only writes that
 * state and never reads it, so showing and hiding whatever it controls is up to the caller.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Mail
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SettingsContactContent(state: MutableState<Boolean>) {
    Column(
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start,
    ) {
        Text(
            text  = stringResource(R.string.contactTitle),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // remember has no key, so the action is built once and keeps the state object from the
        // first composition; if a caller later passes a different MutableState, taps still write
        // to the first one.
        val onClick = remember { ContactClickAction(state) }
        // clickable sits on the fillMaxWidth row, so the whole row from icon to chevron is the tap
        // target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector        = Icons.Default.Mail,
                contentDescription = stringResource(R.string.contactIconDescription),
                modifier           = Modifier.size(20.dp),
                tint               = warmGlass.accent,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column all width left after the icon and spacer, which pushes
            // the chevron to the row's trailing edge.
            Column(
                modifier              = Modifier.weight(1f),
                verticalArrangement   = Arrangement.Top,
                horizontalAlignment   = Alignment.Start,
            ) {
                Text(
                    text  = stringResource(R.string.contactRowTitle),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text  = stringResource(R.string.contactRowSubtitle),
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // A null content description keeps the chevron out of accessibility readouts, leaving
            // the mail icon's label and the texts.
            Icon(
                imageVector        = Icons.Default.ChevronRight,
                contentDescription = null,
                tint               = warmGlass.textSecondary,
            )
        }
    }
}
