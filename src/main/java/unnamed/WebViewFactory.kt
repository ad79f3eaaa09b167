/*
 * Creates the transparent, full-size WebView for the Live2D page. JavaScript and DOM storage are
 * on and file access is off. App assets are served over the appassets host by WebViewAssetLoader,
 * console output goes to AppLogger, and loadedState is set once the page finishes. After starting
 * the load, the factory publishes the view in webViewState and passes it to onCreated.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.compose.runtime.MutableState

internal class WebViewFactory(
    private val loadedState: MutableState<Boolean>,
    private val onCreated: (WebView) -> Unit,
    private val webViewState: MutableState<WebView?>,
) : (Context) -> WebView {

    override fun invoke(factoryContext: Context): WebView {
        return WebView(factoryContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            // A transparent background lets whatever is drawn behind the WebView show through
            // areas the page leaves clear.
            setBackgroundColor(Color.TRANSPARENT)
            val settings: WebSettings = this.settings
            settings.javaScriptEnabled                    = true
            settings.domStorageEnabled                    = true
            settings.allowFileAccess                      = false
            settings.loadWithOverviewMode                 = true
            settings.useWideViewPort                      = true

            // assets 路径 -> https://appassets.androidplatform.net/assets/
            val assetLoader = WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(factoryContext))
                .build()

            webChromeClient = ConsoleLogChromeClient()

            webViewClient = AssetWebViewClient(assetLoader, loadedState)

            // The load starts before the view is published, so onCreated receives a view whose
            // page has already been requested.
            loadUrl("https://appassets.androidplatform.net/assets/live2d/index.html")
            webViewState.value = this
            onCreated(this)
        }
    }
}
