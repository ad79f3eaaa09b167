package unnamed

import android.os.Handler
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** Delivers an action receipt to the page's `window.__visitReceipt` handler, posted through [handler], if [webView] is set. */
class ReceiptJsCallback(private val handler: Handler, private val webView: MutableState<WebView?>) : (String) -> Unit {
    /** Posts a call of `window.__visitReceipt` with [receipt] onto [handler]. */
    override fun invoke(receipt: String) {
        handler.post {
            // The receipt is spliced in as raw script, so it must be a valid expression such as
            // JSON. A null view drops it.
            webView.value?.evaluateJavascript("if (window.__visitReceipt) window.__visitReceipt($receipt);", null)
        }
    }
}
