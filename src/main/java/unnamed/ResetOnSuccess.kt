package unnamed

import chat.anai.app.R

import android.content.Context

private fun ResetOnSuccess(
    context: Context,
    errorMessageState: MutableValueState<String?>,
    progressMessageState: MutableValueState<String>,
    isUploadingState: MutableValueState<Boolean>
) {
    // Hands the reset error text to the error state, then empties progress and ends uploading.
    clearErrorMessage(errorMessageState, context.getString(R.string.voice_clone_reset_error))
    writeTextValue(progressMessageState, "")
    setProcessingValue(isUploadingState, false)
}
