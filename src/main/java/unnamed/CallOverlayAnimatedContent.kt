/*
 * Draws a full-width card, inset 24dp from the sides and outlined by a thin accent-tinted border,
 * that shows a fixed subtitle heading above the persona's name. The name is read from a State
 * during composition, so the card follows name changes. A blank name falls back to a placeholder
 * string resource.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class CallOverlayAnimatedContent(
    private val personaName: State<String>
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The border is given the same shape as the Surface so the outline follows its rounded
        // corners.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .border(1.dp, accentTintBrush(0.12f), ShapeDefaults.Medium),
            shape = ShapeDefaults.Medium,
            color = warmGlass.surface
        ) {
            // Read once here and reused by the second Text; passing the State rather than a String
            // keeps the read inside composition.
            val name = readPersonaName(personaName)
            Column(
                modifier = Modifier.padding(14.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.call_overlay_subtitle_title),
                    color = warmGlass.textPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(8.dp))
                // ifBlank treats whitespace-only names like empty ones, so "  " shows the
                // placeholder rather than an empty-looking line.
                Text(
                    text = name.ifBlank { stringResource(R.string.call_overlay_subtitle_empty) },
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
