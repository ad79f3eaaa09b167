package unnamed

import chat.anai.app.R
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Label of the linear button; the text depends on the current view state. */
class SettingsLinearButtonLabel(
    private val selectedFilters: State<SettingsUiState>,
) {
    @Composable
    operator fun invoke(linearButtonScope: RowScope) {
        // darkMode is read during composition, so the label is chosen again on each recomposition.
        // Active and inactive use separate string resources.
        val stringResourceId = if (selectedFilters.value.darkMode) {
            R.string.linear_button_label_active
        } else {
            R.string.linear_button_label_inactive
        }
        val stringResource = stringResource(stringResourceId)
        Text(text = stringResource)
    }
}
