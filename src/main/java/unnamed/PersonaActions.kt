package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.anai.app.R

/** The texts of the persona card's action buttons, and the card's preview content. */
object PersonaActions {
    val timeline: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.manual_timeline_title)) }
    val edit: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.edit)) }
    val delete: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_delete)) }
    val previewContent: @Composable () -> Unit = {
        PersonaCardKt.PersonaCard(null, Persona("preview", "Nova", bio = "{user}，今天也要开心"), true, {}, {}, {}, {}, {}, androidx.compose.runtime.currentComposer, 0, 1)
    }
}

/** The line under a persona's name: its bio with {user} and {self} filled in, first line only. */
object PersonaSubtitleFormatter {
    fun format(bio: String, userName: String, name: String, vibe: String): String =
        PlaceholderResolver.instance.replaceSelfPlaceholder(bio.replace(Regex("[{｛]\\s*user\\s*[}｝]"), Regex.escapeReplacement(userName)), name, vibe)
            .lineSequence().firstOrNull { it.isNotBlank() }?.trim().orEmpty()
}
