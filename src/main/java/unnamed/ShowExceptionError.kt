/*
 * Turns a caught exception into the panel's error text and clears the progress message and
 * uploading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.R

import android.content.Context

private fun ShowExceptionError(
    context: Context,
    e: Exception,
    errorMessageState: MutableState<String?>,
    progressMessageState: MutableState<String>,
    isUploadingState: MutableState<Boolean>
) {
    // A null message falls back to a resource string, and a 250-character message keeps only its
    // first 100.
    val detail = e.message?.take(100) ?: context.getString(R.string.error_fallback)
    errorMessageState.value = context.getString(R.string.voice_clone_error_with_detail, detail)
    progressMessageState.value = ""
    isUploadingState.value = false
}
