/*
 * Draws the microphone icon tinted with the theme's error color, with a localized content
 * description read from the Context rather than from Compose resource helpers.
 */
package unnamed

import chat.anai.app.R
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class MicIconContent(
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Mic,
            contentDescription = context.getString(R.string.voice_clone_icon_description),
            tint = MaterialTheme.colorScheme.error
        )
    }
}
