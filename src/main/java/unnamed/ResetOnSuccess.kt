/*
 * Puts the voice-clone panel into an error state: it sets the reset error text, clears the
 * progress message and ends uploading.
 */
package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.R

import android.content.Context

private fun ResetOnSuccess(
    context: Context,
    errorMessageState: MutableState<String?>,
    progressMessageState: MutableState<String>,
    isUploadingState: MutableState<Boolean>
) {
    errorMessageState.value = context.getString(R.string.voice_clone_reset_error)
    progressMessageState.value = ""
    isUploadingState.value = false
}
