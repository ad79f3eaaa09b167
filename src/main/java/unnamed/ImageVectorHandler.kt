package unnamed

import androidx.compose.runtime.Composable

/** An icon's content as a class: the icon it draws depends on the state it was made with. */
interface ImageVectorHandler {
    @Composable
    fun Content()
}
