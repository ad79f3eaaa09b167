/*
 * Bundles a recorded file with the Compose state holders, coroutine scope, key and token providers
 * and result callbacks, and on invoke passes all of them to processAndApplyClone.
 * RecordVoiceSample uses it to hand off a finished take without repeating the long argument list.
 * Unlike ShowUploadSuccess, it sets no status text before delegating.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import chat.anai.app.domain.voice.AudioPreprocessor
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class ProcessRecordingFile(
    private val file: File,
    private val context: Context,
    private val scope: CoroutineScope,
    private val processing: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val startTime: MutableLongState,
    private val status: MutableState<String>,
    private val preprocessor: AudioPreprocessor,
    private val getApiKey: suspend (String) -> String?,
    private val getServerToken: () -> String?,
    private val onCloneIdChanged: (String) -> Unit,
    private val onClonePathChanged: (String) -> Unit,
    private val progress: SnackbarHostState
) {
    suspend operator fun invoke() {
        // Arguments are positional and must follow processAndApplyClone's parameter order, with
        // the file last.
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
