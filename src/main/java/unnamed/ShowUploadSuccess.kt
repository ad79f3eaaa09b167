/*
 * Marks an uploaded file as being processed by setting the status to the processing_upload text,
 * then passes the file and every shared state holder, provider and callback to
 * processAndApplyClone. CopyUriToTempFile calls it on the main dispatcher once the Uri content
 * sits in a cache file. That status update is the only step it adds over ProcessRecordingFile.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import chat.anai.app.R
import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import chat.anai.app.domain.voice.AudioPreprocessor
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class ShowUploadSuccess(
    private val context: Context,
    private val file: File,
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
        status.value = context.getString(R.string.processing_upload)
        processAndApplyClone(
            context,
            scope,
            processing,
            errorMessage,
            startTime,
            status,
            preprocessor,
            getApiKey,
            getServerToken,
            onCloneIdChanged,
            onClonePathChanged,
            progress,
            file
        )
    }
}
