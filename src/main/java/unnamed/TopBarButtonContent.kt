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
            // The label is the lowered singleton lambda of the MBTI screen, the form the compiler passes for this slot.
            content = MbtiComposables.INSTANCE.getTextButtonLambda1() as @Composable RowScope.() -> Unit,
        )
    }
}
