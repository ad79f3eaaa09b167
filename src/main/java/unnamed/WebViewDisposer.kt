package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** Tears down the [WebView] held in [webView]: stops any page load, blanks the document, detaches it from its container and destroys it. */
class WebViewDisposer(private val webView: MutableState<WebView?>) : DisposableEffectResult {
    /** Stops loading, blanks the page, removes the view from its parent and destroys it. */
    override fun dispose() {
        // A null view makes this a no-op.
        webView.value?.apply {
            stopLoading()
            loadUrl("about:blank")
            (parent as? ViewGroup)?.removeView(this)
            // Destroy comes only after detaching, since WebView expects removal from the view
            // hierarchy first.
            destroy()
        }
    }
}
