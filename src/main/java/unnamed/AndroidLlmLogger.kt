/*
 * Forwards each LlmLogger level to the matching android.util.Log call with the same tag; info
 * takes no throwable.
 */
package unnamed

import android.util.Log

/** LlmLogger writing to the Android log. */
class AndroidLlmLogger : LlmLogger {
    /**
     * A null throwable logs the message alone.
     */
    override fun debug(tag: String, message: String, throwable: Throwable?) {
        Log.d(tag, message, throwable)
    }

    override fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun warn(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    override fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
