/*
 * Declares a recognizer that reports through callbacks. onEvent receives Event values and
 * onSentence receives text with a flag. start returns whether it began, and finishAndGetResult
 * returns a nullable string.
 */
package unnamed

/** A streaming speech recognizer (DashScopeAsrClient): start, feed 16 kHz PCM, finish for the text. */
interface SpeechRecognizer {
    enum class State { IDLE, STARTING, RECORDING, FINISHING, DONE }

    sealed class Event {
        data class Error(val kind: String, val message: String) : Event()
        data class Insufficient(val message: String) : Event()
        data class Failure(val cause: Throwable?) : Event()
    }

    var onEvent: ((Event) -> Unit)?
    var onNotice: ((Notice) -> Unit)?
    val onSentence: ((String, Boolean) -> Unit)?

    suspend fun start(apiKey: String, model: String?, vocabularyId: String?, token: String?): Boolean
    fun sendAudio(bytes: ByteArray)
    suspend fun finishAndGetResult(): String?
    fun cancel()
}
