package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.R

import android.content.Context

private fun ShowResultError(
    preprocessResult: VoiceApi.PreprocessResult,
    context: Context,
    errorMessageState: MutableState<String?>,
    progressMessageState: MutableState<String>,
    isUploadingState: MutableState<Boolean>
) {
    // The caller must pass an ErrorResult, or this cast throws. Blank messages count as absent, and
    // others are cut to 120 characters.
    val detail = (preprocessResult as VoiceApi.PreprocessResult.ErrorResult).message
        ?.takeIf { it.isNotBlank() }?.take(120)
    errorMessageState.value =
        if (detail == null) {
            // Used when the message is null or blank.
            context.getString(R.string.voice_clone_result_error_fallback)
        } else {
            context.getString(R.string.voice_clone_error_with_detail, detail)
        }
    progressMessageState.value = ""
    isUploadingState.value = false
}
