/*
 * Draws the send icon with one of two tints. It uses the theme's primary colour when the text has
 * any non-whitespace character, and a half-transparent warmGlass accent otherwise.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The chat input bar's send icon. */
internal class SendIconContent(
    private val text: String,
) : ImageVectorHandler {

    @Composable
    override fun Content() {
        val icon = Icons.AutoMirrored.Filled.Send
        // For example, "  " gives the faded accent, while " hi " gives primary.
        val tint = if (text.trim().isNotBlank()) {
            MaterialTheme.colorScheme.primary
        } else {
            warmGlass.accent.copy(alpha = 0.5f)
        }
        Icon(icon, "\u53d1\u9001", tint = tint)
    }
}
