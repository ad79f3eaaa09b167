/*
 * Holds the fixed label content of the picker's custom-background button.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.anai.app.R

/** The fixed composable pieces of ChatBackgroundPickerKt.ChatBackgroundPicker. */
object ChatBackgroundPickerSingletons {
    /**
     * Each call builds a new lambda that shows the chat_background_custom string inside the
     * button's row.
     */
    fun customButtonContent(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.chat_background_custom)) }
}
