package unnamed

/** Where the gateway writes its log lines. */
interface LlmLogger {
    fun debug(tag: String, message: String, throwable: Throwable? = null)
    fun info(tag: String, message: String)
    fun warn(tag: String, message: String, throwable: Throwable? = null)
    fun error(tag: String, message: String, throwable: Throwable? = null)
}
