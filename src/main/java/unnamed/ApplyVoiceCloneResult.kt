/*
 * Completes a successful voice-clone run: it passes the voice name and the output file's absolute
 * path to the callbacks, marks the run processed, logs the total time, clears the progress and
 * upload state, then shows the elapsed seconds in a snackbar.
 */
package unnamed

import chat.anai.app.R

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun ApplyVoiceCloneResult(
    onVoiceName: (String) -> Unit,
    voiceName: String,
    onProcessed: (processText: String?) -> Unit,
    outputFile: File,
    scope: CoroutineScope,
    startTime: MutableLongState,
    progressMessage: MutableState<String>,
    isUploading: MutableState<Boolean>,
    progressBanner: SnackbarHostState,
    context: Context
): Job {
    onVoiceName(voiceName)
    onProcessed(outputFile.absolutePath)
    AnalyticsTracker2.markProcessed()
    val elapsedMillis = System.currentTimeMillis() - startTime.longValue
    AppLogger.info("VoiceClonePanel", "processAndApply done total=${elapsedMillis}ms")
    progressMessage.value = ""
    isUploading.value = false
    // Integer division truncates, so 2999 ms shows as 2 seconds.
    val elapsedSeconds = (System.currentTimeMillis() - startTime.longValue) / 1000
    // The returned Job covers only the snackbar, since all state above is already updated by this
    // point.
    return scope.launch {
        progressBanner.showSnackbar(context.getString(R.string.voice_clone_done_in_seconds, elapsedSeconds))
    }
}
