/*
 * Shows the generic voice-clone error: it sets the error text from resources, empties the progress
 * message and clears the uploading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.R

import android.content.Context

private fun ShowErrorState(
    context: Context,
    errorMessageState: MutableState<String?>,
    progressMessageState: MutableState<String>,
    isUploadingState: MutableState<Boolean>
) {
    errorMessageState.value = context.getString(R.string.voice_clone_error_state)
    progressMessageState.value = ""
    isUploadingState.value = false
}
