/*
 * Serves a WebView's requests from a WebViewAssetLoader and sets a shared Compose flag when a page
 * finishes loading, so composables reading that flag can react once the page is ready.
 */
package unnamed

import androidx.compose.runtime.MutableState
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

internal class AssetWebViewClient(
    private val assetLoader: WebViewAssetLoader,
    private val loadedState: MutableState<Boolean>,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        loadedState.value = true
        AppLogger.info("VideoCall-WebView", "Live2D page loaded: $url")
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // The loader returns null for URLs it does not handle, and the WebView then fetches those
        // normally.
        return assetLoader.shouldInterceptRequest(request.url)
    }
}
