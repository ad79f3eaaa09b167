/*
 * Turns a text sentence into streamed audio by posting it to a backend TTS endpoint whose address
 * comes from a relay URL. synthesizeSpeech hands off to requestOmniTts, which strips markup,
 * resolves the voice, applies preset default speed and pitch, and sends a signed JSON request; it
 * then passes each response chunk to the callback and closes with an empty final chunk.
 * failedVoiceIds is shared state: a 404 adds the resolved voice, and after that both
 * requestOmniTts and isVoiceUnavailable treat it as unavailable. The shared
 * Platform.supportsRealtimeTtsStream flag is read to ask for PCM and is rewritten from each
 * successful response. Most of the other overrides are stubs that return false or null.
 */
package unnamed

import io.ktor.http.URLProtocol
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.CancellationException

/**
 * 通过后端 /api/voice/omni/tts 合成语音的 TTS 提供者。
 * 429 只跳过该句，绝不回退 cosyvoice。
 */
class OmniTtsProvider(
    private val client: HttpClient = SharedValueHolder.INSTANCE.value,
) : SpeechSynthesizer() {

    /**
     * Returns the shared preset map cast to the expected type; the entries themselves are not
     * checked by the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getVoicePresets(): Map<String, VoicePreset> = VoicePresets.presets as Map<String, VoicePreset>

    // 后端返回 404（未映射）的音色，后续不再请求
    private val failedVoiceIds: MutableSet<String> = LinkedHashSet()

    override fun preload(text: String) {
    }

    override suspend fun trySynthesizeSpeech(
        text: String,
        modelName: String,
        voicePresetId: String,
        speed: Float,
        pitch: Float,
        voiceId: String,
        relayUrl: String?,
        apiKey: String?,
        onAudioChunk: (ByteArray, Boolean) -> Unit,
    ): Boolean = false

    override suspend fun createCustomVoice(
        audio: ByteArray,
        name: String,
        description: String,
    ): String? = null

    override fun stop() {
    }

    override fun release() {
    }

    override suspend fun fetchVoiceStatus(voiceId: String): Boolean = false

    override fun isVoiceUnavailable(voicePresetId: String, voiceId: String): Boolean {
        // Resolves the voice the same way requestOmniTts does, so a call that gives only a preset
        // still matches a voice cached under that preset; an empty resolved id is never reported
        // unavailable.
        val resolvedVoiceId = resolveVoiceId(voicePresetId, voiceId)
        return resolvedVoiceId.isNotEmpty() && resolvedVoiceId in failedVoiceIds
    }

    override suspend fun synthesizeText(
        text: String,
        modelName: String,
        voicePresetId: String,
        speed: Float,
        voiceId: String,
        relayUrl: String?,
        apiKey: String?,
    ): ByteArray? = null

    /**
     * A final empty chunk reaches the caller whether or not synthesis succeeded, unless the
     * coroutine is cancelled.
     */
    override suspend fun synthesizeSpeech(
        text: String,
        modelName: String,
        voicePresetId: String,
        speed: Float,
        pitch: Float,
        voiceId: String,
        relayUrl: String?,
        apiKey: String?,
        onAudioChunk: (ByteArray, Boolean) -> Unit,
    ) {
        // 未能合成时也发送结束块，让调用方不再等待
        if (!requestOmniTts(text, voicePresetId, voiceId, relayUrl, apiKey, speed, pitch, onAudioChunk)) {
            onAudioChunk(ByteArray(0), true)
        }
    }

    /**
     * A non-blank voiceId wins; otherwise the preset's voiceId is used, or empty if the preset is
     * unknown. For example, a preset "p1" with voiceId " " gives the voiceId of p1.
     */
    fun resolveVoiceId(voicePresetId: String, voiceId: String): String =
        voiceId.ifBlank {
            voicePresets[voicePresetId]?.voiceId.orEmpty()
        }

    suspend fun requestOmniTts(
        text: String,
        voicePresetId: String,
        voiceId: String,
        relayUrl: String?,
        apiKey: String?,
        speed: Float,
        pitch: Float,
        onAudioChunk: (ByteArray, Boolean) -> Unit,
    ): Boolean {
        // Returning false here emits nothing, so synthesizeSpeech sends the end chunk.
        if (relayUrl.isNullOrBlank() || text.isBlank()) return false
        // For example, "[happy]Hi<b>!</b>" becomes "Hi!".
        val spoken = stripMarkup(text)
        if (spoken.isBlank()) {
            // 整句只有标记：不合成，直接发送结束块
            onAudioChunk(ByteArray(0), true)
            return true
        }
        val resolvedVoiceId = resolveVoiceId(voicePresetId, voiceId)
        val info = voicePresets[voicePresetId]
        val predefined = VoicePresets.INSTANCE.hasTtsVoice(resolvedVoiceId)
        // Preset defaults apply only when the caller passed exactly 1.0 and the resolved id is a
        // known TTS voice. With a preset default of 1.2, a speed of 1.0 is sent as 1.2, while 0.9
        // is sent unchanged.
        val appliedSpeed = if (speed == 1.0f && predefined) (info?.getDefaultSpeed() ?: 1.0f) else speed
        val appliedPitch = if (pitch == 1.0f && predefined) (info?.getDefaultPitch() ?: 1.0f) else pitch

        // The first check uses the raw voiceId, the second the preset id, and only the prefix test
        // uses the resolved id.
        val isOmniVoice = VoicePresets.INSTANCE.getQwenVoiceIdByTtsVoice(voiceId) != null
            || VoicePresets.INSTANCE.getQwenVoiceId(voicePresetId) != null
            || resolvedVoiceId.startsWith("cosyvoice-v3.5-plus-")
        // An empty resolved id is rejected even when the preset check passed.
        if (!isOmniVoice || resolvedVoiceId.isEmpty()) return false

        // 后端未映射（404）的音色不再请求
        if (resolvedVoiceId in failedVoiceIds) return false

        // A relay URL that can't be parsed or uses an unsupported scheme yields false without any
        // request.
        val url = buildTtsUrl(relayUrl) ?: return false
        // Records whether any audio reached the caller, which decides what the catch block
        // returns.
        var startedEmitting = false
        try {
            val payload = buildJsonObject {
                put("text", spoken)
                put("voiceId", resolvedVoiceId)
                // Truncated, not rounded, to three decimals: 1.23456 becomes 1234 and then 1.234.
                // A value of exactly 1.0 is left out entirely.
                if (appliedSpeed != 1.0f) put("rate", (appliedSpeed * 1000).toInt() / 1000.0)
                if (appliedPitch != 1.0f) put("pitch", (appliedPitch * 1000).toInt() / 1000.0)
            }
            val response = client.post(url) {
                header("Authorization", "Bearer ${apiKey.orEmpty()}")
                contentType(ContentType.Application.Json)
                // 上次响应为 PCM 时显式请求 PCM 格式
                if (Platform.supportsRealtimeTtsStream) headers.append("X-Audio-Format", "pcm")
                // Each signer gets the payload's JSON text as UTF-8 bytes; a null result adds no
                // headers.
                PayloadSigner.sign(payload.toString().encodeToByteArray())?.forEach { (key, value) ->
                    header(key, value)
                }
                RequestSigner.sign("POST", url, payload.toString().encodeToByteArray())?.forEach { (key, value) ->
                    header(key, value)
                }
                setBody(payload)
            }
            // Caching the id stops later requests for this voice and makes isVoiceUnavailable
            // report it; returning false lets synthesizeSpeech send the end chunk.
            if (response.status.value == 404) { failedVoiceIds.add(resolvedVoiceId); AppLogger.info("OmniTts", "omni voice not mapped: $resolvedVoiceId"); return false }
            if (response.status.value == 429) {
                // 只跳过该句：不把音色记入 failedVoiceIds，也不回退 cosyvoice；发送结束块后返回
                AppLogger.warn("OmniTts", "omni tts local-throttled (429), skip sentence, no cosyvoice fallback")
                onAudioChunk(ByteArray(0), true)
                return true
            }
            // 其他错误视为暂时性，不记入 failedVoiceIds
            if (!response.status.isSuccess()) { AppLogger.warn("OmniTts", "omni tts http ${response.status.value} (transient, no negative cache)"); return false }
            // 按后端实际返回的格式更新是否请求 PCM
            runCatching {
                // runCatching ignores any failure while reading the header; a missing header
                // clears the flag, so the next request doesn't ask for PCM.
                val format = response.headers["X-Audio-Format"]
                Platform.supportsRealtimeTtsStream = format != null && format.equals("pcm", ignoreCase = true)
            }
            val channel = response.bodyAsChannel()
            // The 8 KiB buffer is reused, so each chunk is copied to its exact length n before
            // being handed out.
            val buf = ByteArray(8 * 1024)
            var n = channel.readAvailable(buf)
            // Stops at the first count that isn't positive; -1 means the channel is closed.
            while (n > 0) {
                startedEmitting = true
                onAudioChunk(buf.copyOf(n), false)
                n = channel.readAvailable(buf)
            }
            onAudioChunk(ByteArray(0), true)
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.error("OmniTts", "omni tts request failed: ${e.message}", e)
            // 只有本句已经发出过音频时才补发结束块；尚未发出任何音频则返回 false
            if (startedEmitting) {
                onAudioChunk(ByteArray(0), true)
                return true
            }
            return false
        }
    }

    companion object {
        /**
         * Matches the opening and closing forms of seven emotion tags in any case, such as
         * "[Happy]" or "[/sad]"; other bracketed text stays.
         */
        private val EMOTION_TAG_PATTERN =
            Regex("""\[/?(?:happy|sad|whisper|angry|tender|laugh|sigh)]""", RegexOption.IGNORE_CASE)

        /**
         * Keeps only the relay's scheme, host and port and drops any path or query. A wss relay on
         * port 8443 becomes https on 8443 with the fixed TTS path.
         */
        fun buildTtsUrl(relayUrl: String): String? {
            return try {
                val u = Url(relayUrl)
                // A URL with no host yields null.
                if (u.host.isBlank()) return null
                // ws/wss 中继地址换成对应的 http/https
                val protocol = when (u.protocol) {
                    URLProtocol.WS -> URLProtocol.HTTP
                    URLProtocol.WSS -> URLProtocol.HTTPS
                    URLProtocol.HTTP, URLProtocol.HTTPS -> u.protocol
                    else -> return null
                }
                URLBuilder().apply {
                    this.protocol = protocol
                    host = u.host
                    if (u.port > 0) port = u.port
                    // Produces the segments api, voice, omni and tts.
                    pathSegments = "/api/voice/omni/tts".trimStart('/').split('/')
                }.buildString()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any parse or build failure yields null, which requestOmniTts turns into false.
                null
            }
        }

        /**
         * Tags are removed before entities are decoded, so "&lt;b&gt;" survives as the literal
         * text "<b>". "&amp;" is decoded last, so "&amp;lt;" yields "&lt;", not "<".
         */
        fun stripMarkup(text: String): String = text
            .replace(Regex("<[^>]*>"), "")
            .replace("&quot;", "\"")
            .replace("&gt;", ">")
            .replace("&lt;", "<")
            .replace("&amp;", "&")
            .replace(EMOTION_TAG_PATTERN, "")
            .trim()
    }
}
