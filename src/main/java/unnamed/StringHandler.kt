package unnamed

import androidx.compose.runtime.Composable

/** A text's content as a class: the text it shows depends on the state it was made with. */
interface StringHandler {
    @Composable
    fun Content()
}
