package unnamed

import android.os.Handler
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** Forwards a point-of-interest action from the map page to [sender], together with a [ReceiptJsCallback] that hands the resulting receipt back to the page held in [webView]. Carries:
 *  - sender performs the action and reports a receipt
 *  - handler thread the receipt is delivered on
 *  - webView live reference to the embedded map view */
class PoiActionBridge(
    private val sender: (String, String, String, String, String, (String) -> Unit) -> Unit,
    private val handler: Handler,
    private val webView: MutableState<WebView?>,
) : (String, String, String, String, String) -> Unit {
    /** Passes the action on to [sender] with a [ReceiptJsCallback] bound to [webView]. */
    override fun invoke(poiId: String, poiName: String, verb: String, zh: String, actJson: String) {
        // Each action gets a new ReceiptJsCallback. It reads webView only when the receipt
        // arrives, so a view set or cleared in the meantime is seen then.
        sender.invoke(poiId, poiName, verb, zh, actJson, ReceiptJsCallback(handler, webView))
    }
}
