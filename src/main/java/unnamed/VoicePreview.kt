package unnamed

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import chat.anai.app.domain.voice.TtsClient
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays a voice preset's preview: its description spoken in that voice (TtsClient, with the settings' voice key) and
 * played as a WAV file, one preview at a time. The voice steps call removeVoice(id) on a preset's play button, which
 * starts that preview or stops it when it is the one playing.
 */
class VoicePreview(
    private val context: Context,
    private val scope: CoroutineScope,
    private val progress: () -> Unit,
) {
    private var playingId by mutableStateOf<String?>(null)
    private var job: Job? = null
    private var player: MediaPlayer? = null

    fun isPreviewing(voiceId: String): Boolean = playingId == voiceId

    /** The voice picker's name for isPreviewing. */
    fun isPlaying(voiceId: String): Boolean = isPreviewing(voiceId)

    /** The voice picker's name for removeVoice. */
    fun deleteVoice(voiceId: String) = removeVoice(voiceId)

    fun stopPreview() {
        job?.cancel()
        job = null
        player?.release()
        player = null
        playingId = null
    }

    fun removeVoice(voiceId: String) {
        if (playingId == voiceId) {
            stopPreview()
            return
        }
        stopPreview()
        val preset = TtsClient.VOICE_PRESETS[voiceId] ?: return
        playingId = voiceId
        progress()
        job = scope.launch {
            // The speech key is the settings' voice key, saved under "aliyun_qwen", as the chat's voice call speaks with.
            val apiKey = SettingsStore2(context.applicationContext).loadApiKeys()["aliyun_qwen"]
            val audio = TtsClient().synthesize(preset.description, TtsClient.MODEL, preset.voiceId, apiKey = apiKey)
            if (audio == null || audio.isEmpty()) {
                playingId = null
                return@launch
            }
            val file = withContext(Dispatchers.IO) {
                // The synthesis is bare PCM (24 kHz mono 16-bit), which MediaPlayer plays only behind a WAV header.
                val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
                    put("RIFF".toByteArray()); putInt(36 + audio.size); put("WAVE".toByteArray())
                    put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(24000); putInt(48000); putShort(2); putShort(16)
                    put("data".toByteArray()); putInt(audio.size)
                }
                File(context.cacheDir, "voice_preview").apply { writeBytes(header.array() + audio) }
            }
            try {
                player = MediaPlayer().also { player = it }.apply {
                    setDataSource(file.path)
                    setOnCompletionListener { stopPreview() }
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                AppLogger.error("VoicePreview", "preview failed: $voiceId", e)
                stopPreview()
            }
        }
    }
}

/** A VoicePreview kept for the composition; leaving the composition stops its preview. */
@Composable
fun rememberVoicePreview(progress: () -> Unit = {}): VoicePreview {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val preview = remember { VoicePreview(context, scope, progress) }
    DisposableEffect(preview) { onDispose { preview.stopPreview() } }
    return preview
}
