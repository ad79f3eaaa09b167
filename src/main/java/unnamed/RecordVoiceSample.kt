/*
 * Records up to 30 seconds of 16 kHz mono 16-bit PCM into a timestamped raw file under
 * voice_clones in filesDir, stopping sooner once busy turns false. A take of at least 10 seconds
 * goes to ProcessRecordingFile on the main dispatcher; a shorter one is deleted and reported by
 * ShowRecordingMessage. Any exception is logged and shown through ShowRecordingError. busy is both
 * the stop signal polled through IsRecordingCheck and the recording flag, and both the normal and
 * the failure path clear it.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import android.media.AudioFormat
import android.media.AudioRecord
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import chat.anai.app.domain.voice.AudioPreprocessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class RecordVoiceSample(
    private val context: Context,
    private val busy: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val scope: CoroutineScope,
    private val processing: MutableState<Boolean>,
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
        try {
            val outDir = File(context.filesDir, "voice_clones").apply { mkdirs() }
            val rawFile = File(outDir, "raw_${System.currentTimeMillis()}.pcm")

            // One second of this format is 16000 * 2 = 32000 bytes, so the buffer never drops
            // below that, even if getMinBufferSize returns a smaller size or a negative error
            // code.
            val minBuf = AudioRecord.getMinBufferSize(
                16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
            ).coerceAtLeast(16000 * 2)

            // Returns when isRecording turns false or after 30 seconds, whichever comes first.
            // AudioRecorder is Java: its default recorder factory and second tick are passed as such.
            AudioRecorder(
                16000,
                minBuf,
                DefaultRecorderFactory(16000, minBuf)
            ).record(
                rawFile,
                IsRecordingCheck(busy),
                30L,
                IgnoreSecondTick.INSTANCE
            )

            // Cleared after record returns, which also covers the 30-second limit ending the take
            // while busy was still true.
            busy.value = false

            val dataBytes = rawFile.length()
            // Equals 320000 bytes; a 9.5-second take of 304000 bytes is deleted instead of
            // processed.
            val minBytes = 16000 * 2 * 10 // 10 seconds of 16-bit mono

            if (dataBytes >= minBytes) {
                withContext(Dispatchers.Main) {
                    ProcessRecordingFile(
                        file = rawFile,
                        context = context,
                        scope = scope,
                        processing = processing,
                        errorMessage = errorMessage,
                        startTime = startTime,
                        status = status,
                        preprocessor = preprocessor,
                        getApiKey = getApiKey,
                        getServerToken = getServerToken,
                        onCloneIdChanged = onCloneIdChanged,
                        onClonePathChanged = onClonePathChanged,
                        progress = progress
                    ).invoke()
                }
            } else {
                rawFile.delete()
                withContext(Dispatchers.Main) {
                    ShowRecordingMessage(context, errorMessage).invoke(scope)
                }
            }
        } catch (e: Exception) {
            // Cleared here too, since the exception may be thrown before the normal reset runs.
            busy.value = false
            AppLogger.error(
                "VoiceClonePanel",
                "Recording failed",
                e
            )
            withContext(Dispatchers.Main) {
                ShowRecordingError(context, e, errorMessage).invoke()
            }
        }
    }
}
