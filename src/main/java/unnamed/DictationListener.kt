package unnamed

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/** Hands the best result of one dictation to [onText], then releases the recognizer. */
class DictationListener(
    private val recognizer: SpeechRecognizer,
    private val onText: (String) -> Unit,
) : RecognitionListener {
    override fun onResults(results: Bundle?) {
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            ?.takeIf { it.isNotBlank() }?.let(onText)
        recognizer.destroy()
    }

    override fun onError(error: Int) {
        AppLogger.warn("DictationListener", "recognition error $error")
        recognizer.destroy()
    }

    override fun onReadyForSpeech(params: Bundle?) = Unit
    override fun onBeginningOfSpeech() = Unit
    override fun onRmsChanged(rmsdB: Float) = Unit
    override fun onBufferReceived(buffer: ByteArray?) = Unit
    override fun onEndOfSpeech() = Unit
    override fun onPartialResults(partialResults: Bundle?) = Unit
    override fun onEvent(eventType: Int, params: Bundle?) = Unit
}
