/*
 * Copies the content behind a Uri into a timestamped cache file, then hands that file to
 * ShowUploadSuccess on the main dispatcher to start clone processing. The state holders and
 * callbacks it receives are only forwarded, either to ShowUploadSuccess or, on failure, to
 * ResetUploadState. Cancellation is rethrown untouched; any other exception is logged and ends in
 * the generic upload error, with status cleared and processing switched off.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.material3.SnackbarHostState
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import chat.anai.app.domain.voice.AudioPreprocessor
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class CopyUriToTempFile(
    private val context: Context,
    private val uri: Uri,
    private val status: MutableState<String>,
    private val scope: CoroutineScope,
    private val processing: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val startTime: MutableLongState,
    private val preprocessor: AudioPreprocessor,
    private val getApiKey: suspend (String) -> String?,
    private val getServerToken: () -> String?,
    private val onCloneIdChanged: (String) -> Unit,
    private val onClonePathChanged: (String) -> Unit,
    private val progress: SnackbarHostState
) {
    suspend operator fun invoke() {
        try {
            // The millisecond suffix gives each upload its own cache file name; nothing here
            // deletes the file afterwards.
            val tmp = File(context.cacheDir, "upload_temp_${System.currentTimeMillis()}")
            // A null stream from the resolver becomes an exception, so it ends in the same
            // upload-failed path as a copy error.
            val input = context.contentResolver.openInputStream(uri)
                ?: throw Exception(context.getString(R.string.cannot_open_file))

            // use closes both streams even when copyTo throws partway through.
            input.use { tmp.outputStream().use { output -> input.copyTo(output) } }

            val fileSize = tmp.length()
            AppLogger.info("VoiceClonePanel", "file copied to tmp=$fileSize bytes")

            withContext(Dispatchers.Main) {
                ShowUploadSuccess(
                    context = context,
                    file = tmp,
                    status = status,
                    scope = scope,
                    processing = processing,
                    errorMessage = errorMessage,
                    startTime = startTime,
                    preprocessor = preprocessor,
                    getApiKey = getApiKey,
                    getServerToken = getServerToken,
                    onCloneIdChanged = onCloneIdChanged,
                    onClonePathChanged = onClonePathChanged,
                    progress = progress
                ).invoke()
            }
        } catch (e: CancellationException) {
            // Rethrown first so a cancelled coroutine is not reported as a failed upload by the
            // generic catch below.
            throw e
        } catch (e: Exception) {
            // The exception is logged; the user sees only the generic upload_failed text.
            Log.e("VoiceClonePanel", "upload failed", e)
            withContext(Dispatchers.Main) {
                ResetUploadState(
                    context = context,
                    errorMessage = errorMessage,
                    status = status,
                    processing = processing
                ).invoke()
            }
        }
    }
}
