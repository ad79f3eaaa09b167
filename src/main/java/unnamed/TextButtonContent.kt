package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Top-bar slot content. The RowScope is accepted to fit the slot type but is not used. onClick
 * goes straight to the button.
 */
class TextButtonContent(
    private val onClick: () -> Unit,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(topBarScope: RowScope) {
        LinearTextButton(
            onClick = onClick,
            // The label is the lowered singleton lambda of the MBTI screen, the form the compiler passes for this slot.
            content = MbtiComposables.INSTANCE.getTextButtonLambda2() as @Composable RowScope.() -> Unit,
        )
    }
}
