/*
 * Sets the recording-too-short error text, passing 10 as its argument to match the ten-second
 * minimum RecordVoiceSample enforces.
 */
package unnamed

import chat.anai.app.R
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ShowRecordingMessage(
    private val context: Context,
    private val errorMessage: MutableState<String?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        errorMessage.value = context.getString(R.string.recording_too_short, 10)
    }
}
