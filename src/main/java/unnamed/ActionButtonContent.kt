/*
 * Shows a LinearIconButton with a localized content description and passes clicks to the onClick
 * callback given at construction.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import chat.anai.app.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ActionButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        LinearIconButton(
            icon = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.actionDescription),
            onClick = onClick,
        )
    }
}
