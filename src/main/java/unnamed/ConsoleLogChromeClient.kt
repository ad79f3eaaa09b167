/*
 * Sends every JavaScript console message from the WebView to AppLogger at debug level, prefixed
 * with its level, e.g. "[ERROR] x is undefined".
 */
package unnamed

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

internal class ConsoleLogChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val level    = consoleMessage.messageLevel()
        val msg      = consoleMessage.message()
        val loguru = "[$level] $msg"
        AppLogger.debug("VideoCall-WebView", loguru)
        // Returning true marks the message as handled.
        return true
    }
}
