/*
 * Forwards speech synthesis, streaming, voice cloning and session control to a SpeechSynthesizer,
 * adding a debug log for each streamed audio chunk. Voice presets from the delegate are copied
 * into the local VoicePreset type, so callers depend only on this class. By default every instance
 * shares one lazily created SpeechSynthesizerImpl. Session calls and the onError listener then act
 * on that one object for every client built without its own delegate.
 */
package chat.anai.app.domain.voice

import unnamed.AppLogger
import unnamed.SpeechSynthesizer
import unnamed.SpeechSynthesizerImpl

/**
 * TTS 合成客户端 — 转发到 [SpeechSynthesizer] 委托，默认使用共享的 [SpeechSynthesizerImpl]。
 */
class TtsClient(
    private val delegate: SpeechSynthesizer = sharedDelegate
) {
    companion object {
        private const val TAG = "VoiceCall-TTS"
        const val MODEL = "cosyvoice-v3.5-plus"
        const val DEFAULT_VOICE = "wenchen_24"

        /**
         * Created on the first access from either a default-constructed client or VOICE_PRESETS,
         * then reused for the whole process.
         */
        private val sharedDelegate: SpeechSynthesizerImpl by lazy { SpeechSynthesizerImpl() }

        /**
         * Always maps the shared implementation's presets, even for clients built with a different
         * delegate. Use the instance property voicePresets to get a given delegate's presets.
         */
        val VOICE_PRESETS: Map<String, VoicePreset> by lazy {
            sharedDelegate.voicePresets.mapValues { (_, p) ->
                VoicePreset(
                    id = p.id,
                    label = p.label,
                    voiceId = p.voiceId,
                    description = p.description,
                    gender = p.gender,
                    defaultPitch = p.defaultPitch,
                    defaultSpeed = p.defaultSpeed,
                    defaultVolume = p.defaultVolume,
                    avatarAsset = p.avatarAsset,
                    licensed = p.licensed,
                )
            }
        }
    }

    /**
     * Mapped once per instance on first read, from this instance's delegate rather than the shared
     * one.
     */
    val voicePresets: Map<String, VoicePreset> by lazy {
        delegate.voicePresets.mapValues { (_, p) ->
            VoicePreset(
                id = p.id,
                label = p.label,
                voiceId = p.voiceId,
                description = p.description,
                gender = p.gender,
                defaultPitch = p.defaultPitch,
                defaultSpeed = p.defaultSpeed,
                defaultVolume = p.defaultVolume,
                avatarAsset = p.avatarAsset,
                licensed = p.licensed,
            )
        }
    }

    // ---------- Public types ----------

    data class VoicePreset(
        val id: String,
        val label: String,
        val voiceId: String,
        val description: String,
        val gender: String = "female",
        val defaultPitch: Float = 1.0f,
        val defaultSpeed: Float = 1.0f,
        val defaultVolume: Int = 50,
        val avatarAsset: String? = null,
        val licensed: Boolean = false,
    )

    fun interface AudioCallback {
        /**
         * isLast is true for the final chunk of a synthesis, matching the flag the delegate passes
         * through.
         */
        fun onAudioChunk(data: ByteArray, isLast: Boolean)
    }

    // ---------- Forwarding API ----------

    fun omniVoiceUnsupported(voicePresetId: String, voiceId: String): Boolean =
        delegate.isVoiceUnavailable(voicePresetId, voiceId)

    /**
     * The default model is empty and the default voice is not DEFAULT_VOICE. Both are forwarded
     * unchanged, along with every other argument.
     */
    suspend fun synthesize(
        text: String, model: String = "", voice: String = "longxiaochun",
        speed: Float = 1.0f, styleText: String = "", apiKey: String? = null,
        relayUrl: String? = null
    ): ByteArray? = delegate.synthesizeText(text, model, voice, speed, styleText, apiKey, relayUrl)

    /**
     * Unlike beginSession, the second argument here is an instruction, not a model, and it goes to
     * synthesizeSpeech.
     */
    suspend fun synthesizeStream(
        text: String, instruction: String = "",
        voiceId: String = DEFAULT_VOICE, speed: Float = 1.0f, pitchRatio: Float = 1.0f,
        styleText: String = "", apiKey: String? = null, relayUrl: String? = null,
        callback: AudioCallback
    ) {
        delegate.synthesizeSpeech(text, instruction, voiceId, speed, pitchRatio, styleText, apiKey, relayUrl) { chunk, isLast ->
            AppLogger.debug(TAG, "synthesizeStream chunk=${chunk.size} finished=$isLast")
            callback.onAudioChunk(chunk, isLast)
        }
    }

    suspend fun cloneVoice(
        audioBytes: ByteArray, model: String,
        prefix: String = "my_voice"
    ): String? = delegate.createCustomVoice(audioBytes, model, prefix)

    fun addToSession(text: String) = delegate.preload(text)

    /**
     * Returns whatever trySynthesizeSpeech returns. Each chunk is logged and then passed to the
     * caller's callback.
     */
    suspend fun beginSession(
        text: String, model: String, voiceId: String = DEFAULT_VOICE,
        speed: Float = 1.0f, pitchRatio: Float = 1.0f, styleText: String = "",
        apiKey: String? = null, relayUrl: String? = null,
        callback: AudioCallback
    ) = delegate.trySynthesizeSpeech(text, model, voiceId, speed, pitchRatio, styleText, apiKey, relayUrl) { chunk, isLast ->
        AppLogger.debug(TAG, "beginSession chunk=${chunk.size} finished=$isLast")
        callback.onAudioChunk(chunk, isLast)
    }

    var onError: ((Throwable?) -> Unit)? = null
        set(value) {
            field = value
            // Writes through to the delegate's listener. With the shared default delegate, the
            // last client to assign it wins.
            delegate.listener = value
        }

    fun endSession() = delegate.stop()

    /**
     * With the default shared delegate, this releases the object used by every default-constructed
     * client.
     */
    fun closeWs() = delegate.release()

    /**
     * Returns the delegate's fetchVoiceStatus result for this key.
     */
    suspend fun ensureWsConnected(apiKey: String): Boolean = delegate.fetchVoiceStatus(apiKey)
}
