/*
 * Lets the user record a voice sample from the microphone or pick an audio file, and turns either
 * one into a file in the cache directory that goes to processAndApplyClone. That function
 * preprocesses the file on a worker thread within 15 seconds, saves the result as a WAV under
 * voice_clones and uploads it for cloning. It reports back by writing the panel's shared
 * isProcessing, progressText, errorText and start-time states and by calling the id and path
 * callbacks. Background work always writes its results back on Dispatchers.Main, and the panel
 * shows either the ready-sample card or the record and upload buttons, never both.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Upload
import chat.anai.app.R

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.domain.voice.AudioPreprocessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Voice cloning panel: records or imports a voice sample, preprocesses it
 * and uploads it for cloning.
 */
@SuppressLint("MissingPermission")
@Composable
fun VoiceClonePanel(
    voiceCloneId: String,
    voiceCloneAudioPath: String,
    getApiKey: suspend (String) -> String?,
    getServerToken: () -> String?,
    onCloneIdChanged: (String) -> Unit,
    onClonePathChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    statusText: String? = null,
    showStatus: Boolean = true,
    scope: CoroutineScope = rememberCoroutineScope(),
    onProcessingChanged: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    var isRecording by remember { mutableStateOf(false) }
    var recordedSeconds by remember { mutableIntStateOf(0) }
    // The states are held as objects too: processAndApplyClone and the sample pieces write them.
    val isProcessingState = remember { mutableStateOf(false) }
    var isProcessing by isProcessingState
    val progressTextState = remember { mutableStateOf("") }
    var progressText by progressTextState
    val errorTextState = remember { mutableStateOf<String?>(null) }
    var errorText by errorTextState
    val preprocessor = remember { AudioPreprocessor() }

    // Keyed on isProcessing, so the parent is told of every change, including the initial false on
    // first composition.
    LaunchedEffect(isProcessing) {
        onProcessingChanged(isProcessing)
    }

    // processAndApplyClone stamps this when processing starts and reads it again to work out the
    // elapsed seconds shown in the success snackbar.
    val processingStartedAt = remember { mutableLongStateOf(0L) }

    // Both the picker and the recorder call this from an IO coroutine with the file they produced.
    // It sets the states at once, launches its own coroutine in scope and returns without waiting.
    fun processAndApply(source: File) = processAndApplyClone(
        context, scope, isProcessingState, errorTextState, processingStartedAt, progressTextState, preprocessor,
        getApiKey, getServerToken, onCloneIdChanged, onClonePathChanged, snackbarHostState, source,
    )

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) {
            AppLogger.debug("VoiceClonePanel", "picker returned null uri")
            isProcessing = false
            progressText = ""
            return@rememberLauncherForActivityResult
        }
        isProcessing = true
        errorText = null
        progressText = context.getString(R.string.loadingFile)
        AppLogger.debug("VoiceClonePanel", "picker uri=${uri}")
        scope.launch(Dispatchers.IO) {
            try {
                // The temp_upload_ prefix and the cache directory location are what the cleanup in
                // processAndApplyClone checks before it deletes this copy once processing ends.
                val tempFile = File(context.cacheDir, "temp_upload_${System.currentTimeMillis()}")
                // If openInputStream returns null, the copy is skipped and processAndApply still
                // receives tempFile, which has not been written.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    tempFile.outputStream().use { output -> input.copyTo(output) }
                }
                processAndApply(tempFile)
            } catch (e: Exception) {
                // Only a failure while copying lands here. Errors inside processAndApply are
                // handled by that function's own coroutine.
                withContext(Dispatchers.Main) {
                    errorText = e.message
                    progressText = ""
                    isProcessing = false
                }
            }
        }
    }

    Box(modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (showStatus) {
                Text(
                    statusText ?: stringResource(R.string.statusDefault),
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.titleSmall
                )
                // The 10 passed here is the same target that the record button label counts
                // toward.
                Text(
                    context.getString(R.string.statusHint, 10, 30),
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            AnimatedVisibility(visible = isProcessing) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = warmGlass.surface)
                ) {
                    Text(text = progressText)
                }
            }

            // Dismissing the dialog clears errorText. While an error is set, the button row is
            // shown instead of the sample card.
            if (errorText != null) {
                HudAlertDialog(
                    onDismissRequest = { errorText = null },
                    title = context.getString(R.string.errorTitle),
                    message = errorText ?: "",
                    actions = listOf(primaryButton(context.getString(R.string.ok), onClick = {}))
                )
            }

            // This condition is the exact opposite of the button row's condition further down, so
            // exactly one of the two is composed at any time.
            if (voiceCloneAudioPath.isNotBlank() && !isProcessing && errorText == null) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = warmGlass.surface)
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Filled.AudioFile, contentDescription = null, tint = warmGlass.accent)
                        Spacer(Modifier.width(12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = context.getString(R.string.voiceSampleReady),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Remembered per path so the file is read once. Any read failure
                            // becomes 0, which hides the duration line.
                            val duration = remember(voiceCloneAudioPath) {
                                runCatching { preprocessor.wavDurationSeconds(File(voiceCloneAudioPath)) }
                                    .getOrDefault(0f)
                            }
                            // Example: a duration of 12.34 is formatted as 12.3 with the default
                            // locale's decimal separator.
                            if (duration > 0f) {
                                Text(
                                    text = context.getString(
                                        R.string.durationSeconds,
                                        String.format(Locale.getDefault(), "%.1f", duration)
                                    ),
                                    color = warmGlass.textSecondary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            if (voiceCloneId.isNotBlank()) {
                                Text(
                                    text = context.getString(R.string.cloneReady),
                                    color = warmGlass.textSecondary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        // Clearing both the path and the id through the callbacks makes
                        // voiceCloneAudioPath blank once the parent passes it back. That swaps
                        // this card for the record and upload buttons.
                        IconButton(onClick = {
                            onClonePathChanged("")
                            onCloneIdChanged("")
                            errorText = null
                        }) {
                            Icon(Icons.Filled.Mic, contentDescription = null, tint = warmGlass.accent)
                        }
                    }
                }
            }

            if (voiceCloneAudioPath.isBlank() || isProcessing || errorText != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    OutlinedButton(
                        onClick = {
                            if (!isRecording) {
                                isRecording = true
                                recordedSeconds = 0
                                errorText = null
                                scope.launch(Dispatchers.IO) {
                                    // At 16000 Hz, mono, 16-bit, one second of audio is 16000 × 2
                                    // = 32000 bytes. The seconds counter and the WAV header both
                                    // use this figure.
                                    val sampleRate = 16000
                                    val pcm = ByteArrayOutputStream()
                                    try {
                                        val bufferSize = AudioRecord.getMinBufferSize(
                                            sampleRate,
                                            AudioFormat.CHANNEL_IN_MONO,
                                            AudioFormat.ENCODING_PCM_16BIT
                                        )
                                        val recorder = AudioRecord(
                                            MediaRecorder.AudioSource.MIC,
                                            sampleRate,
                                            AudioFormat.CHANNEL_IN_MONO,
                                            AudioFormat.ENCODING_PCM_16BIT,
                                            bufferSize
                                        )
                                        try {
                                            recorder.startRecording()
                                            val buffer = ByteArray(bufferSize)
                                            // Capture until the user stops recording
                                            while (isRecording) {
                                                // read blocks until the buffer fills or data
                                                // arrives. A zero or negative result is skipped and
                                                // the loop polls isRecording again.
                                                val read = recorder.read(buffer, 0, buffer.size)
                                                if (read > 0) {
                                                    pcm.write(buffer, 0, read)
                                                    // Integer division rounds down. For example, 96000
                                                    // bytes / 32000 = 3 seconds, and 95999 bytes still
                                                    // shows 2.
                                                    recordedSeconds = pcm.size() / (sampleRate * 2)
                                                }
                                            }
                                        } finally {
                                            // Released in finally so the microphone is freed even
                                            // if startRecording or read throws.
                                            recorder.release()
                                        }

                                        // The header can only be written after capture stops,
                                        // because both size fields depend on the final PCM length.
                                        val pcmBytes = pcm.toByteArray()
                                        val wavFile = File(context.cacheDir, "temp_record_${System.currentTimeMillis()}.wav")
                                        // 44-byte PCM WAV header: mono, 16-bit
                                        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
                                            put("RIFF".toByteArray())
                                            // RIFF chunk size is the file length minus 8. For 10 s
                                            // of audio, 320000 data bytes give 36 + 320000 =
                                            // 320036.
                                            putInt(36 + pcmBytes.size)
                                            put("WAVE".toByteArray())
                                            put("fmt ".toByteArray())
                                            // The fmt chunk body is 16 bytes. With the 12-byte
                                            // RIFF part and the 8-byte data chunk header, the
                                            // total comes to 44.
                                            putInt(16)
                                            // Audio format 1 is uncompressed PCM.
                                            putShort(1)
                                            // One channel, matching CHANNEL_IN_MONO.
                                            putShort(1)
                                            putInt(sampleRate)
                                            // Byte rate is 16000 × 2 = 32000 bytes per second.
                                            putInt(sampleRate * 2)
                                            // Block align is 2 bytes per mono 16-bit frame.
                                            putShort(2)
                                            putShort(16)
                                            put("data".toByteArray())
                                            // Data chunk size is the raw PCM length with no header
                                            // included.
                                            putInt(pcmBytes.size)
                                        }
                                        wavFile.outputStream().use { output ->
                                            output.write(header.array())
                                            output.write(pcmBytes)
                                        }
                                        // The file name starts with temp_ and sits in the cache
                                        // directory, so processAndApplyClone deletes it after
                                        // processing.
                                        processAndApply(wavFile)
                                    } catch (e: Exception) {
                                        // On a recording or file-writing failure, only isRecording
                                        // is reset. isProcessing was not set on this path, so it
                                        // is left as it is.
                                        withContext(Dispatchers.Main) {
                                            isRecording = false
                                            errorText = e.message
                                        }
                                    }
                                }
                            } else {
                                isRecording = false
                            }
                        },
                        modifier = Modifier.weight(1f),
                        enabled = !isProcessing
                    ) {
                        Icon(Icons.Filled.Mic, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(4.dp))
                        // Below 10 seconds the label shows the count against the target of 10.
                        // From then on it shows only the elapsed seconds.
                        val label = when {
                            isRecording && recordedSeconds < 10 -> context.getString(
                                R.string.recordingProgress,
                                recordedSeconds,
                                10
                            )
                            isRecording -> context.getString(R.string.recordingSeconds, recordedSeconds)
                            else -> context.getString(R.string.recordSample, 10)
                        }
                        Text(text = label)
                    }
                    OutlinedButton(
                        onClick = { launcher.launch("audio/*") },
                        modifier = Modifier.weight(1f),
                        enabled = !isRecording && !isProcessing
                    ) {
                        Icon(Icons.Filled.Upload, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(4.dp))
                        Text(text = context.getString(R.string.uploadSample))
                    }
                }
            }
        }
        // Hosts the success snackbar shown by processAndApplyClone, drawn over the panel at the
        // bottom.
        AnaiSnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * The panel's processing of a sample (its local processAndApply, which the lowered sample pieces call under this name):
 * preprocess in at most 15 seconds, keep the WAV under voice_clones, upload it for cloning and report through the
 * panel's states and callbacks.
 */
internal fun processAndApplyClone(
    context: Context,
    scope: CoroutineScope,
    processing: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    startTime: MutableLongState,
    status: MutableState<String>,
    preprocessor: AudioPreprocessor,
    getApiKey: suspend (String) -> String?,
    getServerToken: () -> String?,
    onCloneIdChanged: (String) -> Unit,
    onClonePathChanged: (String) -> Unit,
    snackbarHostState: SnackbarHostState,
    source: File,
) {
    // These delegates let the function read and write the panel's states under the panel's own
    // names. A write here is a write to the same state objects the composable reads.
    var isProcessing by processing
    var errorText by errorMessage
    var processingStartedAt by startTime
    var progressText by status
    // These writes run on the caller's thread before the coroutine starts. Both call sites in the
    // panel call from an IO coroutine.
    isProcessing = true
    errorText = null
    processingStartedAt = System.currentTimeMillis()
    progressText = context.getString(R.string.processing)
    AppLogger.debug("VoiceClonePanel", "processAndApply start: ${source.absolutePath} size=${source.length()}")

    scope.launch(Dispatchers.IO) {
        var workerThread: Thread? = null
        var executor: ExecutorService? = null
        try {
            // Preprocessing runs on its own daemon thread so that the 15-second wait below can
            // give up on it and the thread does not keep the process alive.
            executor = Executors.newSingleThreadExecutor { runnable ->
                Thread(runnable, "voice-preprocess-${System.currentTimeMillis()}").apply { isDaemon = true }
            }
            val future = executor.submit<AudioPreprocessor.PreprocessResult> {
                // Records the worker thread so the timeout branch can interrupt it.
                workerThread = Thread.currentThread()
                // getOrThrow rethrows a failed result. The future then wraps it in
                // ExecutionException, which is unwrapped below.
                preprocessor.process(source).getOrThrow()
            }

            val result = try {
                // Blocks this IO coroutine for at most 15 seconds waiting for the worker.
                future.get(15, TimeUnit.SECONDS)
            } catch (e: ExecutionException) {
                // The worker's own error (e.g. PreprocessError.TooShort) goes on to its handler below.
                throw e.cause ?: e
            } catch (e: TimeoutException) {
                // Interrupt the stuck worker before reporting the timeout
                workerThread?.interrupt()
                // The new exception carries the localized text. The outer TimeoutException handler
                // then shows the same timeout string.
                throw TimeoutException(context.getString(R.string.timeout))
            } finally {
                // Stops the executor right after the wait on every path. The outer finally calls
                // shutdownNow again to cover a failure before this point, and a second call has no
                // further effect.
                executor.shutdownNow()
            }

            // The kept sample goes under filesDir rather than the cache. The timestamped name
            // gives each clone its own file.
            val cloneDir = File(context.filesDir, "voice_clones")
            cloneDir.mkdirs()
            val destFile = File(cloneDir, "clone_${System.currentTimeMillis()}.wav")
            preprocessor.saveToFile(result, destFile)
            AppLogger.debug("VoiceClonePanel", "saveToFile done, wav=${destFile.length()} bytes")

            // A missing key becomes an empty string and the upload still goes ahead. Only the
            // server token is required.
            val apiKey = getApiKey("aliyun_qwen") ?: ""
            val serverToken = getServerToken()
            if (serverToken.isNullOrBlank()) {
                // With no token, the saved WAV is removed and return@launch skips the upload. The
                // outer finally still runs and deletes the temporary source.
                destFile.delete()
                withContext(Dispatchers.Main) {
                    errorText = context.getString(R.string.loginRequired)
                    progressText = ""
                    isProcessing = false
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                progressText = context.getString(R.string.uploading)
            }

            AppLogger.debug("VoiceClonePanel", "uploadForCloning start")
            // The upload runs on this IO coroutine after the progress text has switched to
            // uploading on Main.
            val uploadResult = preprocessor.uploadForCloning(destFile, apiKey, ApiEndpoints.baseUrl, serverToken)
            AppLogger.debug("VoiceClonePanel", "uploadForCloning result=$uploadResult")

            // Only the success branch keeps destFile and passes its path to the caller. The quota
            // and error branches delete it, record an analytics event and show a message.
            when (uploadResult) {
                is VoiceApi.PreprocessResult.Success -> {
                    withContext(Dispatchers.Main) {
                        onCloneIdChanged(uploadResult.id)
                        onClonePathChanged(destFile.absolutePath)
                        isProcessing = false
                        progressText = ""
                        // Integer seconds since the stamp set at the start. For example, 23500 ms
                        // elapsed shows as 23.
                        val elapsedSeconds = (System.currentTimeMillis() - processingStartedAt) / 1000
                        // showSnackbar suspends until the snackbar is dismissed, so it runs in its
                        // own coroutine and does not hold up this Main block.
                        scope.launch {
                            snackbarHostState.showSnackbar(context.getString(R.string.cloneSuccess, elapsedSeconds))
                        }
                    }
                }
                is VoiceApi.PreprocessResult.QuotaExceeded -> {
                    AnalyticsTracker3.INSTANCE.track("voice_clone_quota_exceeded", emptyMap<String, Any>())
                    destFile.delete()
                    withContext(Dispatchers.Main) {
                        errorText = context.getString(R.string.quotaExceeded)
                        progressText = ""
                        isProcessing = false
                    }
                }
                is VoiceApi.PreprocessResult.ErrorResult -> {
                    AnalyticsTracker3.INSTANCE.track("voice_clone_failed", emptyMap<String, Any>())
                    destFile.delete()
                    withContext(Dispatchers.Main) {
                        errorText = context.getString(R.string.uploadFailed)
                        progressText = ""
                        isProcessing = false
                    }
                }
            }
        } catch (e: TimeoutException) {
            AppLogger.error("VoiceClonePanel", "Preprocess timeout", e)
            withContext(Dispatchers.Main) {
                errorText = context.getString(R.string.timeout)
                progressText = ""
                isProcessing = false
            }
        } catch (e: AudioPreprocessor.PreprocessError) {
            AppLogger.error("VoiceClonePanel", "Preprocess error", e)
            withContext(Dispatchers.Main) {
                errorText = e.message
                progressText = ""
                isProcessing = false
            }
        } catch (e: Exception) {
            AppLogger.error("VoiceClonePanel", "Preprocess failed", e)
            withContext(Dispatchers.Main) {
                errorText = context.getString(R.string.preprocessFailed)
                progressText = ""
                isProcessing = false
            }
        } finally {
            // Runs on every outcome, including the missing-token return. It deletes the source
            // only when its path contains temp_ or cache.
            executor?.shutdownNow()
            // Temporary recordings and imported copies are removed once processed
            val name = source.absolutePath
            // Recordings (temp_record_…wav in the cache directory) and picker copies
            // (temp_upload_…) both match. A source path containing neither substring is left in
            // place.
            if (name.contains("temp_") || name.contains("cache")) {
                source.delete()
            }
        }
    }
}
