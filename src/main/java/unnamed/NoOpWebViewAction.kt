package unnamed

import android.webkit.WebView

/**
 * A WebView callback that ignores the view it receives and does nothing.
 */
internal object NoOpWebViewAction : (WebView) -> Unit {
    override fun invoke(view: WebView) = Unit
}
