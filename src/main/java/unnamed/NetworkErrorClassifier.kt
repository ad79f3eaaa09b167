package unnamed

/** Turns a failed LLM or network call into the message the chat shows. */
interface NetworkErrorClassifier {
    fun classify(error: Throwable): String
}
