/*
 * Shows a recording failure with the exception message cut to 100 characters, or a localized
 * unknown-error text when the message is null.
 */
package unnamed

import chat.anai.app.R
import android.content.Context
import androidx.compose.runtime.MutableState

internal class ShowRecordingError(
    private val context: Context,
    private val e: Exception,
    private val errorMessage: MutableState<String?>
) {
    suspend operator fun invoke() {
        val msg = e.message?.take(100) ?: context.getString(R.string.unknown_error)
        errorMessage.value = context.getString(R.string.recording_failed, msg)
    }
}
