/*
 * Defines the speech-recognition contract that AsrSession drives, and an implementation on a
 * SpeechRecognizer, DashScopeAsrClient by default. A session calls start, streams audio with
 * sendAudio, then calls finish for the final text or cancel to abandon it. The final text comes
 * back from finish and also through onResult, while recognizer events arrive as typed errors
 * through onError.
 */
package unnamed

/** The recognizer AsrSession drives: one utterance from start to finish. */
interface AsrRemote {
    /**
     * Errors are split by cause: credit has run out, the server sent an error code with detail, or
     * the network failed.
     */
    sealed class Error {
        data class InsufficientCredit(val reason: String) : Error()
        data class Server(val code: String, val detail: String) : Error()
        data class Network(val cause: Throwable?) : Error()
    }

    var onResult: ((String?) -> Unit)?
    var onError: ((Error) -> Unit)?

    suspend fun start(apiKey: String, vocabularyId: String?, relayUrl: String?, model: String): Boolean
    fun sendAudio(bytes: ByteArray)
    suspend fun finish(): String?
    fun cancel()
}

/** AsrRemote over DashScope realtime recognition ([DashScopeAsrClient]); a relay takes the key as its token. */
class AsrRemoteImpl(private val recognizer: SpeechRecognizer = DashScopeAsrClient()) : AsrRemote {
    override var onResult: ((String?) -> Unit)? = null
    override var onError: ((AsrRemote.Error) -> Unit)? = null

    init {
        // Each recognizer event maps to exactly one Error; while onError is unset, events are
        // dropped.
        recognizer.onEvent = { event ->
            onError?.invoke(
                when (event) {
                    is SpeechRecognizer.Event.Insufficient -> AsrRemote.Error.InsufficientCredit(event.message)
                    is SpeechRecognizer.Event.Error -> AsrRemote.Error.Server(event.kind, event.message)
                    is SpeechRecognizer.Event.Failure -> AsrRemote.Error.Network(event.cause)
                }
            )
        }
    }

    override suspend fun start(apiKey: String, vocabularyId: String?, relayUrl: String?, model: String): Boolean =
        recognizer.start(apiKey, vocabularyId, relayUrl, apiKey)

    override fun sendAudio(bytes: ByteArray) = recognizer.sendAudio(bytes)

    override suspend fun finish(): String? = recognizer.finishAndGetResult().also { onResult?.invoke(it) }

    override fun cancel() = recognizer.cancel()
}
