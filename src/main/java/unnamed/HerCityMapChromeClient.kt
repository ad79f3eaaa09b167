package unnamed

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** Forwards the page's JavaScript `console` output to the app log under the `HerCityMap` tag as `sourceId:line message`, and returns `true` to mark the message as handled. */
class HerCityMapChromeClient : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        // A null message logs nothing, but true is still returned and default console handling is
        // skipped.
        message?.let { AppLogger.debug("HerCityMap", "${it.sourceId()}:${it.lineNumber()} ${it.message()}") }
        return true
    }
}
