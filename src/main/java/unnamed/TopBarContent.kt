/*
 * Draws the action icons of a diary top bar inside a RowScope: an optional delete button, then a
 * date-range button and an image button. Each is a LinearIconButton with a localized content
 * description. The delete button calls updateAvatar with an empty string through ClearInputAction.
 * The other two pass their MutableState flags, with true, to update functions through remembered
 * actions.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Image

class TopBarContent(
    private val diaryState: State<DiaryUiState>,
    private val viewModel: DiaryViewModel,
    private val searchOpen: MutableState<Boolean>,
    private val searching: MutableState<Boolean>,
) {
    @Composable
    operator fun RowScope.invoke() {
        // The clear button appears only while the page has a background picture.
        if (!getDiaryState(diaryState).avatarUri.isBlank()) {
            // ClearInputAction is created anew on each recomposition, unlike the two remembered
            // actions below.
            LinearIconButton(
                Icons.Default.Delete,
                stringResource(R.string.clearSearch),
                ClearInputAction(viewModel),
            )
        }
        LinearIconButton(
            Icons.Default.DateRange,
            stringResource(R.string.datePicker),
            remember { ShowSearchAction(searchOpen) },
        )
        // Like the button above, the remembered action stays tied to the first searching state it
        // was given.
        LinearIconButton(
            Icons.Default.Image,
            stringResource(R.string.existsAlert),
            remember { HideSearchAction(searching) },
        )
    }
}
