package unnamed

import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * CosyVoice synthesis over DashScope's duplex WebSocket, TtsClient's shared delegate: run-task,
 * then continue-task with the text and finish-task once task-started arrives (a session, begun by
 * trySynthesizeSpeech, takes more text through preload and finishes at stop); the audio (PCM,
 * 24 kHz mono 16-bit) comes back as binary frames until task-finished. A relay URL replaces the
 * endpoint; the key is the Bearer token either way.
 */
class SpeechSynthesizerImpl : SpeechSynthesizer() {
    private val client = SharedValueHolder.INSTANCE.value
    /** The task that is open now, for addToSession/endSession: its socket and the task id it runs under. */
    private class OpenTask(val socket: WebSocketSession, val id: String)
    @Volatile private var openTask: OpenTask? = null

    @Suppress("UNCHECKED_CAST")
    override fun getVoicePresets(): Map<String, VoicePreset> = VoicePresets.presets as Map<String, VoicePreset>

    override suspend fun synthesizeSpeech(
        text: String, instruction: String, voiceId: String, speed: Float, pitchRatio: Float,
        styleText: String, apiKey: String?, relayUrl: String?, onChunk: (ByteArray, Boolean) -> Unit,
    ): Any = runTask(text, modelName, instruction, voiceId, speed, pitchRatio, apiKey, relayUrl, onChunk)

    override suspend fun trySynthesizeSpeech(
        text: String, model: String, voiceId: String, speed: Float, pitchRatio: Float,
        styleText: String, apiKey: String?, relayUrl: String?, onChunk: (ByteArray, Boolean) -> Unit,
    ): Any = runTask(text, model.ifBlank { modelName }, "", voiceId, speed, pitchRatio, apiKey, relayUrl, onChunk, session = true)

    override suspend fun synthesizeText(
        text: String, model: String, voice: String, speed: Float, styleText: String, apiKey: String?, relayUrl: String?,
    ): ByteArray? {
        val audio = ByteArrayOutputStream()
        val ok = runTask(text, model.ifBlank { modelName }, "", voice, speed, 1.0f, apiKey, relayUrl, { bytes, _ -> audio.write(bytes) })
        return audio.toByteArray().takeIf { ok && it.isNotEmpty() }
    }

    /** Adds text to the task that is open now (TtsClient.addToSession). */
    override fun preload(text: String) {
        val task = openTask ?: return
        // Undispatched, so text added and the finish that follows reach the socket in the order they were given.
        task.socket.launch(start = CoroutineStart.UNDISPATCHED) { task.socket.send(continueTask(task.id, text)) }
    }

    /** Ends the open task: the audio still due arrives, then task-finished. */
    override fun stop() {
        val task = openTask ?: return
        task.socket.launch(start = CoroutineStart.UNDISPATCHED) { task.socket.send(finishTask(task.id)) }
    }

    override fun release() {
        openTask?.socket?.cancel()
        openTask = null
    }

    /** Whether the speech service accepts a connection with this key. */
    override suspend fun fetchVoiceStatus(apiKey: String): Boolean = try {
        client.webSocket(urlString = endpoint(null), request = { header("Authorization", "Bearer $apiKey") }) {}
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }

    /** Voice enrolment goes through VoiceApiClient (voice cloning); this client only speaks. */
    override suspend fun createCustomVoice(audio: ByteArray, model: String, prefix: String): String? = null

    private fun endpoint(relayUrl: String?): String = relayUrl?.takeIf { it.isNotBlank() }?.replaceFirst("http", "ws")
        // Runs and tests on this machine set -Danai.dashscope.url (the speech stand-in).
        ?: System.getProperty("anai.dashscope.url")?.replaceFirst("http", "ws")?.plus("/api-ws/v1/inference")
        ?: "wss://dashscope.aliyuncs.com/api-ws/v1/inference"

    private fun continueTask(taskId: String, text: String) =
        Frame.Text(command("continue-task", taskId) { put("input", buildJsonObject { put("text", text) }) })

    private fun finishTask(taskId: String) = Frame.Text(command("finish-task", taskId) { put("input", buildJsonObject {}) })

    private fun command(action: String, taskId: String, payload: JsonObjectBuilder.() -> Unit): String = buildJsonObject {
        put("header", buildJsonObject { put("action", action); put("task_id", taskId); put("streaming", "duplex") })
        put("payload", buildJsonObject(payload))
    }.toString()

    private suspend fun runTask(
        text: String, model: String, instruction: String, voiceId: String, speed: Float, pitch: Float,
        apiKey: String?, relayUrl: String?, onChunk: (ByteArray, Boolean) -> Unit, session: Boolean = false,
    ): Boolean {
        var finished = false
        var mine: OpenTask? = null
        try {
            client.webSocket(urlString = endpoint(relayUrl), request = { header("Authorization", "Bearer ${apiKey.orEmpty()}") }) {
                // This task's own socket and id: calls that overlap (the call speaks sentences side by side) each keep theirs.
                val task = OpenTask(this, UUID.randomUUID().toString().replace("-", ""))
                mine = task
                openTask = task
                send(Frame.Text(command("run-task", task.id) {
                    put("task_group", "audio"); put("task", "tts"); put("function", "SpeechSynthesizer"); put("model", model)
                    put("parameters", buildJsonObject {
                        put("text_type", "PlainText"); put("voice", voiceId); put("format", "pcm"); put("sample_rate", 24000)
                        put("rate", speed); put("pitch", pitch)
                        if (instruction.isNotBlank()) put("instruction", instruction)
                    })
                    put("input", buildJsonObject {})
                }))
                for (frame in incoming) {
                    if (frame is Frame.Binary) onChunk(frame.readBytes(), false)
                    if (frame !is Frame.Text) continue
                    val header = Json.parseToJsonElement(frame.readText()).jsonObject["header"]?.jsonObject ?: continue
                    when (header["event"]?.jsonPrimitive?.contentOrNull) {
                        "task-started" -> {
                            send(continueTask(task.id, text))
                            if (!session) send(finishTask(task.id))
                        }
                        "task-finished" -> { finished = true; break }
                        "task-failed" -> {
                            listener?.invoke(IllegalStateException(header["error_message"]?.jsonPrimitive?.contentOrNull ?: "tts failed"))
                            break
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.warn("SpeechSynthesizer", "tts failed: ${e.message}")
            listener?.invoke(e)
        } finally {
            if (openTask === mine) openTask = null
        }
        onChunk(ByteArray(0), true)
        return finished
    }
}
