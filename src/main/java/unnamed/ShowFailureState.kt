package unnamed

import android.content.Context

private fun ShowFailureState(
    context: Context,
    errorMessageState: MutableValueState<String?>,
    progressMessageState: MutableValueState<String>,
    isUploadingState: MutableValueState<Boolean>
) {
    // Fixed failure text, then the same progress and uploading reset as the other error paths.
    clearErrorMessage(errorMessageState, context.getString(StringRes.voice_clone_failure_state))
    writeTextValue(progressMessageState, "")
    setProcessingValue(isUploadingState, false)
}
