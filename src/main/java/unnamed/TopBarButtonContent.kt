package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Back button for the top bar. A click resets the view model's state. The RowScope is unused.
 */
class TopBarButtonContent(
    private val viewModel: MbtiViewModel,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(topBarScope: RowScope) {
        LinearTextButton(
            onClick = OnBackClickAction(viewModel),
            content = MbtiComposables.getTextButtonLambda1(),
        )
    }
}
