/*
 * Shows a Live2D figure for HUD mode, drawn either by a native BackgroundView or by a WebView
 * page, chosen on each composition by the runtime gate and a per-instance fallback flag. The
 * composable keeps the created view, its readiness flag and a controller wrapped around it in
 * Compose state. Effects keyed on readiness push the model, pause state, AR renderer, taps,
 * visibility and quality setting to whichever controller is active. If the native view reports it
 * is unavailable, the fallback flag flips and the next composition builds the WebView instead.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewAssetLoader
import kotlinx.coroutines.delay

/**
 * HUD 模式下的 Live2D 立绘：优先使用原生渲染，原生不可用时回退到 WebView。
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HudLive2dStandee(
    modelKey: String?,
    paused: Boolean = false,
    tap: Live2dTapSource? = null,
    backgroundUri: String? = null,
    hidden: Boolean = false,
    modifier: Modifier = Modifier,
    ar: ArCameraMode? = null,
) {
    val ctx = LocalContext.current
    var webViewRef by remember { mutableStateOf<WebView?>(null) }
    var pageReady by remember { mutableStateOf(false) }
    // Starts as "mk4" and holds that until the modelKey effect below resolves a catalog-checked
    // name.
    var modelName by remember { mutableStateOf("mk4") }
    var nativeViewRef by remember { mutableStateOf<BackgroundView?>(null) }
    var nativeReady by remember { mutableStateOf(false) }
    // Only set to true, by onNativeUnavailable, and never reset, so once this instance falls back
    // it stays on the WebView.
    var fallbackToWebView by remember { mutableStateOf(false) }

    val shouldUseNative = Live2dRuntimeGate.INSTANCE.shouldUseNativeRenderer(ctx) && !fallbackToWebView
    val useNative = shouldUseNative
    // Tracks only the active renderer's flag: nativeReady comes from onNativeReady and pageReady
    // from onPageFinished.
    val controllerReady = if (useNative) nativeReady else pageReady
    val controller: Live2dController? = if (useNative) {
        // The controller stays null until the factory publishes its view. Keying remember on the
        // view builds a new controller only when the view instance changes.
        nativeViewRef?.let { remember(it) { NativeLive2dController(it) } }
    } else {
        webViewRef?.let { remember(it) { WebLive2dController(it, hud = true) } }
    }
    // Lets callbacks registered earlier, such as the AR renderer lambda, reach the current
    // controller without restarting.
    val activeControllerState = rememberUpdatedState(controller)

    // 点击：原生端转发点击坐标，WebView 端触发随机动作。
    LaunchedEffect(tap, useNative, nativeViewRef, webViewRef) {
        if (tap == null) return@LaunchedEffect
        if (useNative) {
            val v = nativeViewRef ?: return@LaunchedEffect
            tap.setOnTap { x, y ->
                AnalyticsTracker2.trackTap()
                v.onTap(x, y)
                v.redraw()
            }
        } else {
            val wv = webViewRef ?: return@LaunchedEffect
            tap.setOnTap { _, _ ->
                AnalyticsTracker2.trackTap()
                wv.evaluateJavascript(
                    "window.Live2DBridge && window.Live2DBridge.randomGesture();",
                    null,
                )
            }
        }
    }

    // AR 模式：每帧的位姿交给当前的渲染器。
    LaunchedEffect(ar, controllerReady) {
        // The lambda reads activeControllerState each time it is called, so poses go to whichever
        // controller is current.
        if (ar != null && controllerReady) ar.setRenderer { enabled, view -> activeControllerState.value?.setArView(enabled, view) }
    }

    // modelKey 变化：模型名优先用 prop；prop 缺失回退持久化记忆；都无效用 mk4。
    LaunchedEffect(modelKey) {
        // Example: modelKey "a" is not in the catalog and the saved model "b" is, so the result is
        // "b". If neither is in the catalog, the result is "mk4".
        val chosen =
            modelKey?.takeIf { AvatarCatalog2.INSTANCE.hasModel(it) }
                ?: SettingsStore2(ctx).loadLastLive2dModel()
                    ?.takeIf { AvatarCatalog2.INSTANCE.hasModel(it) }
                ?: "mk4"
        modelName = chosen
    }
    // Runs again when the model changes or the controller becomes ready, so a model picked before
    // readiness is still applied.
    LaunchedEffect(modelName, controllerReady) {
        if (controllerReady) {
            activeControllerState.value?.setModel(modelName)
            // 原生端预加载相邻模型。
            if (useNative) {
                val all = AvatarCatalog2.INSTANCE.models.filterIsInstance<AvatarCatalog2.ModelEntry>()
                val idx = all.indexOfFirst { it.key == modelName }
                // Preloads only the neighbours that exist. At index 0, getOrNull(-1) is null, so
                // only index 1 loads. An unknown name gives -1 and nothing loads.
                if (idx >= 0) {
                    listOfNotNull(all.getOrNull(idx - 1), all.getOrNull(idx + 1)).forEach {
                        nativeViewRef?.preloadModel(it.key)
                    }
                }
            }
        }
    }

    // paused 变化立即同步到控制器。
    LaunchedEffect(paused, controllerReady) {
        // Because controllerReady is a key, the current paused value is sent again once the
        // renderer becomes ready.
        if (controllerReady) activeControllerState.value?.setPaused(paused)
    }

    // 离开组合时释放 WebView。
    DisposableEffect(webViewRef) {
        // Captures the ref when the effect starts, so a replaced WebView is stopped and destroyed
        // when the ref changes.
        val wv = webViewRef
        onDispose {
            wv?.stopLoading()
            wv?.destroy()
        }
    }

    // hidden=true 时立即隐藏 Live2D 立绘。
    LaunchedEffect(nativeViewRef, webViewRef, hidden) {
        if (hidden) {
            nativeViewRef?.alpha = 0f
            webViewRef?.alpha = 0f
        } else {
            // 延迟 600ms 后再显示。
            delay(600L)
            nativeViewRef?.alpha = 1f
            webViewRef?.alpha = 1f
        }
    }

    // 男性模型在原生端开启画质增强。
    val isMale = remember(modelKey) {
        // Depends only on the modelKey prop, not on the resolved modelName, so a null or blank key
        // gives false whatever model the fallback picked.
        val key = modelKey.orEmpty().trim()
        key.isNotEmpty() &&
            AvatarCatalog2.INSTANCE.models.filterIsInstance<AvatarCatalog2.ModelEntry>()
                .firstOrNull { it.key == key }?.gender == "male"
    }
    LaunchedEffect(nativeViewRef, nativeReady, isMale) {
        // Waits for nativeReady so the setting reaches a renderer that has finished starting.
        if (nativeReady) {
            nativeViewRef?.setQualityEnhance(isMale)
        }
    }

    // 场景背景（HUD 模式）。
    ObserveRoomBackground(
        backgroundView = if (useNative) nativeViewRef else null,
        syncEnabled = nativeReady,
        enabled = true,
        persona = backgroundUri,
        pinnedModel = modelKey,
    )

    // When fallbackToWebView flips, this branch leaves composition and the WebView branch below
    // creates a new view.
    if (useNative) {
        AndroidView(
            factory = { c ->
                BackgroundView(c).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    setHudMode(true)
                    // Both callbacks write Compose state, which triggers the recomposition that
                    // starts the readiness-keyed effects or the switch to WebView.
                    setListener(object : BackgroundView.Listener {
                        override fun onNativeReady() {
                            nativeReady = true
                            AppLogger.info("HudStandee-Native", "Live2D native ready (hud)")
                        }
                        override fun onNativeUnavailable() {
                            AppLogger.warn("HudStandee-Native", "Live2D native 不可用，本实例降级回 WebView")
                            fallbackToWebView = true
                        }
                    })
                    // Publishing the ref from the factory restarts every effect keyed on
                    // nativeViewRef.
                    nativeViewRef = this
                }
            },
            modifier = modifier,
        )
    } else {
        // The asset loader serves the app's assets folder under /assets/ on its default host,
        // which the URL loaded below uses.
        AndroidView(
            factory = { c ->
                val assetLoader = WebViewAssetLoader.Builder()
                    .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(c))
                    .build()
                WebView(c).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // With file and content access off, pages get their files only through the
                    // asset loader in shouldInterceptRequest.
                    settings.allowFileAccess = false
                    settings.allowContentAccess = false
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    // A transparent page background lets whatever is behind the view show through
                    // around the figure.
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    webChromeClient = object : WebChromeClient() {
                        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                            val level = consoleMessage.messageLevel()
                            val msg = consoleMessage.message()
                            AppLogger.debug("HudStandee-WebView", "[$level] $msg")
                            // Returning true marks the message as handled after it is sent to
                            // AppLogger.
                            return true
                        }
                    }
                    webViewClient = object : WebViewClient() {
                        // The guard "window.Live2DBridge &&" skips the calls if the page did not
                        // define the bridge. paused is the value from the composition that created
                        // this view, and the controllerReady-keyed effect then sends the current
                        // one.
                        override fun onPageFinished(view: WebView, url: String) {
                            pageReady = true
                            AppLogger.info("HudStandee-WebView", "page finished: $url, setModel=$modelName")
                            view.evaluateJavascript(
                                "window.Live2DBridge && window.Live2DBridge.setModel('$modelName');",
                                null,
                            )
                            view.evaluateJavascript(
                                "window.Live2DBridge && window.Live2DBridge.setPaused($paused);",
                                null,
                            )
                        }

                        // Requests the loader does not match return null, so WebView fetches them
                        // normally.
                        override fun shouldInterceptRequest(
                            view: WebView,
                            request: WebResourceRequest,
                        ): WebResourceResponse? = assetLoader.shouldInterceptRequest(request.url)
                    }
                    // hud=1：以 HUD 模式加载页面。
                    loadUrl("https://appassets.androidplatform.net/assets/live2d/index.html?hud=1")
                    // Setting the ref gives the tap, visibility and dispose effects a WebView, and
                    // it creates the WebLive2dController.
                    webViewRef = this
                }
            },
            modifier = modifier,
        )
    }
}
