/*
 * Shows a preprocessing error's message as it is, with no length cut or fallback, then empties the
 * progress message and clears the uploading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.domain.voice.AudioPreprocessor

private fun ShowPreprocessError(
    preprocessResult: AudioPreprocessor.PreprocessError,
    errorMessageState: MutableState<String?>,
    progressMessageState: MutableState<String>,
    isUploadingState: MutableState<Boolean>
) {
    errorMessageState.value = preprocessResult.message
    progressMessageState.value = ""
    isUploadingState.value = false
}
