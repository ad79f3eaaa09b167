package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

/** A [WebViewClient] that lets [interceptor] answer every request by its URL; a null answer falls through to the view's default handling. */
class InterceptingWebViewClient(private val interceptor: WebViewAssetLoader) : WebViewClient() {
    /**
     * Called for every request on a WebView worker thread, not the main thread; null means load
     * normally.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        interceptor.shouldInterceptRequest(request.url)
}
