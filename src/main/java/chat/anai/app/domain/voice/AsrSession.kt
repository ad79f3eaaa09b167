/*
 * Wraps an AsrRemote speech-recognition session and logs each step as it forwards audio, the final
 * transcript and errors. The init block installs a handler on the remote that converts each remote
 * error into the local sealed AsrError type, logs it and passes it to onError. Callers therefore
 * never handle the remote's error types. Assigning onResult writes straight into the remote, while
 * onError stays on this object.
 */
package chat.anai.app.domain.voice

import unnamed.AppLogger
import unnamed.AsrRemote
import unnamed.AsrRemoteImpl

/**
 * ASR 识别会话。
 * 默认使用共享模块的 [AsrRemoteImpl]。
 *
 * 调用顺序：
 *   start(apiKey, vocabularyId, relayUrl, model) → sendAudio(bytes) × N → finish() → String?
 *   或 cancel() 中止。
 */
class AsrSession(
    private val remote: AsrRemote = AsrRemoteImpl(),
) {
    companion object {
        private const val TAG = "VoiceCall-ASR-RT"
    }

    // ---------- Error types ----------

    sealed class AsrError(val message: String) {
        data class InsufficientCredit(val reason: String) : AsrError(reason)
        data class Server(val code: String, val detail: String) : AsrError("[$code] $detail")
        /**
         * When the cause is null or has no message, the fixed connection-failure text is used
         * instead.
         */
        data class Network(val cause: Throwable?) : AsrError(cause?.message ?: "语音识别连接失败")
    }

    // ---------- Callbacks ----------

    var onResult: ((String?) -> Unit)? = null
        set(v) {
            field = v
            // The remote calls this handler directly, so results get no logging or mapping on the
            // way.
            remote.onResult = v
        }

    var onError: ((AsrError) -> Unit)? = null

    init {
        // The handler reads onError each time an error arrives, so a handler assigned after
        // construction is still used.
        remote.onError = { e ->
            val err: AsrError = when (e) {
                is AsrRemote.Error.InsufficientCredit -> AsrError.InsufficientCredit(e.reason)
                is AsrRemote.Error.Server -> AsrError.Server(e.code, e.detail)
                is AsrRemote.Error.Network -> AsrError.Network(e.cause)
            }
            AppLogger.error(TAG, "ASR error: ${err.message}")
            onError?.invoke(err)
        }
    }

    // ---------- Public API ----------

    suspend fun start(apiKey: String, vocabularyId: String?, relayUrl: String?, model: String): Boolean {
        // Only whether a vocabulary and a non-blank relay are present is logged, never the key or
        // the values.
        AppLogger.debug(TAG, "start: vocab=${vocabularyId != null}, relay=${!relayUrl.isNullOrBlank()}")
        val ok = remote.start(apiKey = apiKey, vocabularyId = vocabularyId, relayUrl = relayUrl, model = model)
        AppLogger.debug(TAG, "start: success=$ok")
        return ok
    }

    fun sendAudio(bytes: ByteArray) = remote.sendAudio(bytes)

    suspend fun finish(): String? {
        AppLogger.debug(TAG, "finish: waiting for final result")
        val result = remote.finish()
        // The final text is cut to 100 characters in the log, and a null result logs as empty.
        AppLogger.debug(TAG, "finish: result=${result?.take(100) ?: ""}")
        return result
    }

    fun cancel() {
        AppLogger.debug(TAG, "cancel")
        remote.cancel()
    }
}
