package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class WebViewDisposableEffect(
    private val webView: MutableState<WebView?>,
    private val backdrop: MutableState<BackgroundView?>
) : DisposableEffectResult {

    // Tears down the WebView and detaches it from its parent before releasing the backdrop.
    override fun dispose() {
        webView.value?.let { wv ->
            wv.stopLoading()
            // Loading about:blank after stopLoading clears the current page before the view is
            // removed and destroyed.
            wv.loadUrl("about:blank")
            (wv.parent as? ViewGroup)?.removeView(wv)
            // destroy() runs only after removeView, so the WebView is never destroyed while still
            // attached.
            wv.destroy()
        }
        // The backdrop is released even when no WebView is held.
        backdrop.value?.release()
    }

}
