/*
 * Shows the voice-clone failure text from resources, then empties the progress message and clears
 * the uploading flag so the panel leaves its busy state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.R

import android.content.Context

private fun ShowFailureState(
    context: Context,
    errorMessageState: MutableState<String?>,
    progressMessageState: MutableState<String>,
    isUploadingState: MutableState<Boolean>
) {
    errorMessageState.value = context.getString(R.string.voice_clone_failure_state)
    progressMessageState.value = ""
    isUploadingState.value = false
}
