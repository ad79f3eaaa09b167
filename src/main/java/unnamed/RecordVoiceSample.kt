package unnamed

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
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
    private val startTime: StartTimeRef,
    private val status: MutableState<String>,
    private val preprocessor: AudioPreprocessor,
    private val onProgress: (String, String) -> Unit,
    private val onDone: () -> Unit,
    private val onStatus: (String) -> Unit,
    private val onError: (String) -> Unit,
    private val progress: ProgressReporter
) {
    suspend operator fun invoke() {
        try {
            // mkdirs is a no-op when the directory already exists. The millisecond timestamp keeps
            // each take in its own file.
            val outDir = File(context.filesDir, "voice_clones").apply { mkdirs() }
            val rawFile = File(outDir, "raw_${System.currentTimeMillis()}.pcm")

            // Uses the platform minimum but never less than 32000 bytes, which is one second of 16
            // kHz 16-bit mono audio.
            val minBuf = AudioRecord.getMinBufferSize(
                16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
            ).coerceAtLeast(16000 * 2)

            // Returns when isRecording turns false or after 30 seconds, whichever comes first.
            AudioRecorder(
                sampleRate = 16000,
                bufferSize = minBuf
            ).record(
                outputFile = rawFile,
                isRecording = IsRecordingCheck(busy),
                maxDurationSeconds = 30L
            )

            // Cleared here as well because the 30-second limit can end recording while busy is
            // still true.
            busy.value = false

            val dataBytes = rawFile.length()
            // 16000 samples/s × 2 bytes × 10 s = 320000 bytes; anything shorter is rejected.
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
                        onProgress = onProgress,
                        onDone = onDone,
                        onStatus = onStatus,
                        onError = onError,
                        progress = progress
                    ).invoke()
                }
            } else {
                // Short takes are removed so they do not pile up in voice_clones.
                rawFile.delete()
                withContext(Dispatchers.Main) {
                    ShowRecordingMessage(context, errorMessage).invoke(scope)
                }
            }
        } catch (e: Exception) {
            // Any failure, including in recording or processing, leaves busy false so the
            // recording state does not stay stuck.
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
