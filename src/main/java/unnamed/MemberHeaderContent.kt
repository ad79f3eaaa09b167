/*
 * Renders a header column with a title line above a one-line member summary, reading the UI state
 * behind the given State. The title is the group's title, or a default string resource when
 * that value is blank. The summary joins member names with commas, or shows an empty-members
 * resource when the list is empty.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

/** 标题与成员列表摘要 */
class MemberHeaderContent(
    private val state: State<GroupChatUiState>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Blank includes whitespace-only text, so a title made only of spaces also falls back
            // to the default.
            val headerText = if (getUiState(state).title.isNotBlank()) {
                getUiState(state).title
            } else {
                stringResource(R.string.defaultTitle)
            }
            Text(
                text = headerText,
                style = MaterialTheme.typography.titleLarge,
            )

            val membersText = if (getUiState(state).personas.isEmpty()) {
                stringResource(R.string.emptyMembers)
            } else {
                // Members named A and B give "A, B"; longer text is cut to one line with an
                // ellipsis.
                getUiState(state).personas.joinToString(", ", transform = NameLabelMapper)
            }
            Text(
                text = membersText,
                color = warmGlass.textPrimary,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
