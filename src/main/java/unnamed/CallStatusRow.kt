/*
 * Renders a centred column with an optional title taken from a string resource. Below it, when the
 * persona name is not blank, a row shows a person icon beside the name. Either part can be absent,
 * so with a null label and a blank name the column renders only its padding. The name is read from
 * State during composition, so the row appears, changes or disappears as the name does.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class CallStatusRow(
    private val labelRes: Int?,
    private val personaName: State<String>
) {
    @Composable
    operator fun invoke() {
        val labelResId = labelRes
        Column(modifier = Modifier.padding(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null label skips the title entirely; no placeholder text is shown in its place.
            if (labelResId != null) {
                Text(
                    text = stringResource(labelResId),
                    color = warmGlass.textPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // isNotBlank hides the whole row, including icon and spacers, for empty or
            // whitespace-only names.
            if (readPersonaName(personaName).isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription marks the icon as decorative, since the name text
                    // beside it carries the meaning.
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = warmGlass.textPrimary
                    )
                    Spacer(Modifier.width(6.dp))
                    // maxLines caps long names at three lines; with the default overflow, text
                    // past the third line is clipped.
                    Text(
                        text = readPersonaName(personaName),
                        color = warmGlass.textSecondary,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
