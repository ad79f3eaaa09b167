/*
 * Draws a rounded warm-glass card with a title, a body naming the character, and two right-aligned
 * buttons. The buttons only call the given callbacks, and the card keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/** Shown over the chat when a message cannot be sent: no API key, no built-in key and no membership. */
@Composable
fun ApiKeyMissingCard(characterName: String, onSetupApiKey: () -> Unit, onDismiss: () -> Unit) {
    // The first padding is the gap outside the card. The clip and background then paint a 16 dp
    // rounded panel, and the second padding insets the text inside it.
    Column(
        Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(16.dp)).background(warmGlass.surface).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.chat_api_key_missing_title), color = warmGlass.textPrimary)
        Text(stringResource(R.string.chat_api_key_missing_body, characterName), color = warmGlass.textSecondary)
        // Arrangement.End puts dismiss first and setup last, both at the card's right edge.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dismiss_label)) }
            TextButton(onClick = onSetupApiKey) { Text(stringResource(R.string.chat_api_key_setup)) }
        }
    }
}
