/*
 * Shows a city postcard as a 3D web page inside a WebView, either as a full view that flies the
 * camera to world coordinates or as an orbiting postcard with a skin picker. PostcardOverlay first
 * settles a model key, builds the page URL from it, and loads that URL into a WebView whose asset
 * requests are answered from the app's assets, with loadDataAsset handling data files. Picking a
 * skin updates local state, calls into the page script, saves the choice and notifies the caller.
 * PostcardRouteScreen feeds the overlay from a view model, refreshes it every 30 seconds, and
 * shows a spinner until a position is known. The WebView is torn down when the overlay leaves
 * composition.
 */
@file:JvmName("PostcardScreenKt")

package unnamed

import androidx.compose.ui.zIndex
import chat.anai.app.R
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.webkit.WebViewAssetLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.net.URLEncoder

/**
 * In this file it serves only as the set of ids that a requested or cached model must belong to;
 * the extra "bath" entry is appended after the catalog avatars.
 */
private val defaultItems = AvatarCatalog.avatars + ModelEntry("bath", "待机", "🛁", null)

/**
 * Appends the same "bath" entry after the catalog's order for the key, so the picker strip always
 * ends with it.
 */
private fun orderFor(key: String) = AvatarCatalog.buildAvatarOrder(key) + ModelEntry("bath", "待机", "🛁", null)

/**
 * 明信片：展示 [cityId] 对应城市的 3D 视图。
 * - [fullView]=true：相机飞向世界坐标 [x]/[y]，无皮肤控件。
 * - [fullView]=false：环绕取景 + 🪄 皮肤选择。
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PostcardOverlay(
    cityId: String,
    cityName: String,
    x: Double,
    y: Double,
    statusText: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    fullView: Boolean = false,
    pronoun: String = "她",
    preferredModel: String? = null,
    onModelSelected: ((String) -> Unit)? = null,
) {
    val context = LocalContext.current
    // Remembered so one store instance survives recompositions; it supplies the cached model
    // during resolution and receives each new pick.
    val settingsStore = remember { SettingsStore(context) }
    val ioScope = rememberCoroutineScope()
    // Null until the AndroidView factory runs; read by the dispose block and by the picker to
    // reach the page script.
    var webViewRef by remember { mutableStateOf<WebView?>(null) }
    // Starts at the catalog default and is overwritten once resolution finishes; it decides which
    // entry the picker highlights.
    var selectedModelKey by remember { mutableStateOf(AvatarCatalog.defaultId) }
    // 全景固定使用 normal 模型；常规态等待解析结果。
    var resolvedModelKey by remember { mutableStateOf<String?>(if (fullView) "normal" else null) }
    // Set only when the picker offers a model without full-body support; the dialog at the end
    // clears it.
    var showUnavailableDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once when the overlay enters composition and reads
    // preferredModel only then. The order is: the requested model if it is known and supports full
    // body, otherwise the cached model under the same checks, otherwise the first full-body
    // avatar. For example, if "x" is requested but not listed and "y" is cached and supported, "y"
    // is chosen.
    LaunchedEffect(Unit) {
        if (fullView) return@LaunchedEffect
        // Computed before the checks; `first` throws if no catalog avatar supports full body.
        val fallbackModel = AvatarCatalog.avatars.first { ModelSupport.supportsFullBody(it.id) }.id
        val requestedModel = preferredModel
        if (requestedModel != null &&
            defaultItems.any { it.id == requestedModel } &&
            ModelSupport.supportsFullBody(requestedModel)
        ) {
            resolvedModelKey = requestedModel
            selectedModelKey = requestedModel
            return@LaunchedEffect
        }
        val cachedModel = settingsStore.loadLastLive2dModel()
        val allowedModel = cachedModel.takeIf { candidate ->
            defaultItems.any { it.id == candidate } && ModelSupport.supportsFullBody(candidate)
        } ?: fallbackModel
        resolvedModelKey = allowedModel
        selectedModelKey = allowedModel
    }

    // Rebuilt only when resolvedModelKey changes, so later changes to the name, status or
    // coordinates do not rebuild it. Null means nothing is loaded and the black background stays.
    // Name and status pass through URLEncoder, which turns spaces into "+".
    val url = remember(resolvedModelKey) {
        val modelKey = resolvedModelKey ?: return@remember null
        // The city must be in the normalizer's supported set; any other id yields no page.
        val characterCityId = cityId.takeIf { TextNormalizer.supportedCityIds().contains(cityId) }
            ?: return@remember null
        // The full view leaves out the postcard flag, model and coordinates; its position is sent
        // by script after the page finishes loading.
        if (fullView) {
            "https://appassets.androidplatform.net/assets/hercity3d/hercity_3d.html" +
                "?city=$characterCityId&city_cn=${cityName.urlEncode()}&status=${statusText.urlEncode()}"
        } else {
            "https://appassets.androidplatform.net/assets/hercity3d/hercity_3d.html" +
                "?postcard=1&city=$characterCityId&x=$x&y=$y&model=$modelKey" +
                "&city_cn=${cityName.urlEncode()}&status=${statusText.urlEncode()}"
        }
    }

    // Runs when the overlay leaves composition. Loading is stopped and the page blanked first, and
    // the view is detached from its parent before destroy() is called.
    DisposableEffect(Unit) {
        onDispose {
            webViewRef?.apply {
                stopLoading()
                loadUrl("about:blank")
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
        }
    }

    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory builds the WebView once; the update block below runs on each recomposition
        // and decides whether to load.
        AndroidView(
            factory = {
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        // JavaScript and DOM storage are on for the page script, and file access
                        // is off; content arrives through the asset loader instead.
                        allowFileAccess = false
                        loadWithOverviewMode = true
                        useWideViewPort = true
                    }
                    // Handlers are tried in registration order, so data requests reach
                    // loadDataAsset before the general assets handler sees them.
                    val assetLoader = WebViewAssetLoader.Builder()
                        .addPathHandler("/assets/hercity3d/data/") { path -> loadDataAsset(context, path) }
                        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
                        .build()
                    // For URLs the loader does not match it returns null, and the WebView then
                    // loads them normally.
                    webViewClient = object : WebViewClient() {
                        override fun shouldInterceptRequest(
                            view: WebView,
                            request: WebResourceRequest,
                        ) = assetLoader.shouldInterceptRequest(request.url)

                        override fun onPageFinished(view: WebView, url: String) {
                            // The pronoun is JSON-encoded, so quotes or other special characters
                            // become a valid JS string literal. The guard skips the call when the
                            // page does not define setAiPronoun.
                            view.evaluateJavascript(
                                "window.setAiPronoun && window.setAiPronoun(${Json.encodeToString(pronoun)});",
                                null,
                            )
                            // 全景：页面脚本就绪后按状态驻点并飞向坐标
                            if (fullView) {
                                // 脚本未就绪时每 300ms 重试，最多 20 次
                                fun flyTo(
                                    target: WebView,
                                    worldX: Double,
                                    worldY: Double,
                                    statusJs: String,
                                    handler: Handler,
                                    attempt: Int,
                                ) {
                                    // Stops retrying once the view is detached, for example after
                                    // the overlay is disposed.
                                    if (!target.isAttachedToWindow) return
                                    // The script returns 'ok' only when both page functions exist.
                                    // The callback receives the result JSON-encoded, so success
                                    // shows up as a quoted "ok". Attempts 0 to 20 give at most 21
                                    // tries, 300 ms apart, with the first at about 300 ms after
                                    // load and the last at about 6.3 s.
                                    target.evaluateJavascript(
                                        "(function(){ if (!window.flyTo || !window.setHer) return 'no'; " +
                                            "window.setHer($worldX, $worldY, $statusJs, 'ACTIVITY'); " +
                                            "window.flyTo($worldX, $worldY, 1.2); return 'ok'; })()",
                                    ) { result ->
                                        if (target.isAttachedToWindow && result != "\"ok\"" && attempt < 20) {
                                            handler.postDelayed(
                                                { flyTo(target, worldX, worldY, statusJs, handler, attempt + 1) },
                                                300L,
                                            )
                                        }
                                    }
                                }

                                // Bound to the main looper so that the delayed retries, and the
                                // evaluateJavascript calls they make, run on the UI thread.
                                val handler = Handler(Looper.getMainLooper())
                                // Encoded once and reused for every retry, which keeps the status
                                // a valid JS string literal.
                                val statusJs = Json.encodeToString(statusText)
                                handler.postDelayed(
                                    { flyTo(view, x, y, statusJs, handler, 0) },
                                    300L,
                                )
                            }
                        }
                    }
                    webChromeClient = HerCityMapChromeClient()
                    // Exposes the view to the dispose block and to the skin picker.
                    webViewRef = this
                }
            },
            update = { view ->
                if (url != null && view.tag != url) {
                    // The view's tag records the last URL loaded, so recompositions with an
                    // unchanged URL do not reload the page.
                    view.tag = url
                    view.loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )

        // 标注：全景提示所在城市，常规态提示手势；常规态让出左上角按钮。
        Text(
            if (fullView) "${pronoun}在这座城市里…" else "左右拖动 · 环绕取景",
            Modifier.align(Alignment.TopStart)
                .padding(start = if (fullView) 16.dp else 68.dp, top = 34.dp),
            color = Color.White.copy(alpha = 0.55f),
            style = MaterialTheme.typography.bodySmall,
        )

        // 全景态自带关闭按钮。
        if (fullView) {
            Box(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 28.dp, end = 16.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color(0xFF0A0A0A).copy(alpha = 0.92f))
                    .clickable(onClickLabel = "关闭明信片") { onClose() }
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("✕ 关闭", color = Color.White, style = MaterialTheme.typography.bodySmall)
            }
        }

        // 皮肤选择（仅常规环绕态；选择后自动收起）
        if (!fullView) {
        // Declared inside the non-full-view branch, so the picker's open state exists only in
        // orbit mode.
        var showPicker by remember { mutableStateOf(false) }
        Box(
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 14.dp, bottom = 18.dp)
                .size(44.dp)
                .clip(CircleShape)
                .background(Color(0xFF05070F).copy(alpha = 0.85f))
                .clickable(onClickLabel = "选择皮套") { showPicker = !showPicker },
            contentAlignment = Alignment.Center,
        ) { Text("🪄", style = MaterialTheme.typography.bodyLarge) }

        if (showPicker) {
            val selectedModel = selectedModelKey
            // Recomputed on each recomposition from the current selection, passed through the
            // catalog's id resolution first.
            val orderedItems = orderFor(AvatarCatalog.resolveId(selectedModel))
            // For a supported pick the steps run in this order: local state is updated, the picker
            // closes, the page swaps its model by script, the choice is saved in the background,
            // and the caller is notified. resolvedModelKey is not changed, so the URL stays the
            // same and the page is not reloaded.
            CallModelStrip(
                selectedKey = selectedModel,
                onSelect = { newKey ->
                    if (!ModelSupport.supportsFullBody(newKey)) {
                        // The picker stays open and the selection is left unchanged; only the
                        // dialog appears.
                        showUnavailableDialog = true
                        return@CallModelStrip
                    }
                    selectedModelKey = newKey
                    showPicker = false
                    webViewRef?.evaluateJavascript(
                        "window.__postcardSetModel && window.__postcardSetModel('$newKey');",
                        null,
                    )
                    ioScope.launch { settingsStore.setLastLive2dModel(newKey) }
                    onModelSelected?.invoke(newKey)
                },
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 72.dp)
                    .fillMaxWidth()
                    .background(Color(0xFF05070F).copy(alpha = 0.88f))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                items = orderedItems,
            )
        }
        }
    }

    // Drawn outside the Box, so it is not clipped or layered by the WebView content.
    if (showUnavailableDialog) {
        HudAlertDialog(
            onDismissRequest = { showUnavailableDialog = false },
            title = stringResource(R.string.model_unavailable_title),
            message = stringResource(R.string.model_unavailable_message),
            actions = listOf(
                primaryButton(
                    text = stringResource(R.string.model_unavailable_confirm),
                    onClick = { showUnavailableDialog = false },
                ),
            ),
        )
    }
}

/** 明信片路由页：加载状态后展示常规环绕明信片，并定时刷新状态。 */
@Composable
fun PostcardRouteScreen(
    viewModel: LifeStatusViewModel,
    onHome: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collected with lifecycle awareness, so updates pause while the screen is not at least
    // started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    var preferredModel by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        // Fetched once. If it arrives after the overlay has appeared, the overlay's one-time
        // resolution will not see it.
        preferredModel = viewModel.loadPreferredModel()
    }
    // 每 30 秒刷新一次状态
    LaunchedEffect(Unit) {
        // The loop ends when the effect is cancelled as the screen leaves composition. The delay
        // comes first, so the first refresh happens 30 s after entry.
        while (true) {
            delay(30_000L)
            viewModel.refresh()
        }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        // The character's position is preferred, with the city center as fallback; the pair's
        // first value becomes x and its second becomes y.
        val coordinates = uiState.characterPosition() ?: uiState.cityCenterPosition()
        // The spinner shows while loading, and also when neither position is available.
        if (!uiState.isLoading && coordinates != null) {
            PostcardOverlay(
                cityId = uiState.cityId,
                cityName = uiState.cityName,
                x = coordinates.first,
                y = coordinates.second,
                statusText = uiState.statusText.ifEmpty { uiState.fallbackStatusText() },
                onClose = onHome,
                preferredModel = preferredModel,
                onModelSelected = viewModel::persistLive2dModel,
                pronoun = uiState.pronoun,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            CircularProgressIndicator(
                color = warmGlass.accent,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // zIndex 1 keeps the back button drawn above the overlay's WebView, which the overlay's
        // hint text leaves room for.
        HudIconButton(
            Icons.Filled.ArrowBack,
            stringResource(R.string.back_home),
            onHome,
            Modifier.align(Alignment.TopStart).padding(start = 12.dp, top = 10.dp).zIndex(1f),
        )
    }
}

/** 从assets加载数据文件；.json 缺失时读取同名 .js，取 "=" 之后的内容作为 JSON 返回 */
private fun loadDataAsset(appContext: Context, path: String): WebResourceResponse {
    // Only the last path segment is kept, so "sub/a.json" is looked up as "a.json" directly under
    // the data folder.
    val filename = path.substringAfterLast("/")
    return try {
        // Served with no MIME type or encoding set; any failure to open the file falls through to
        // the catch block.
        WebResourceResponse(null, null, appContext.assets.open("hercity3d/data/$filename"))
    } catch (e: Exception) {
        // Only .json names get the .js fallback; anything else that is missing gets a 404.
        if (!filename.endsWith(".json")) {
            return WebResourceResponse(null, null, 404, "Not Found", emptyMap(), null)
        }
        try {
            val jsName = filename.removeSuffix(".json") + ".js"
            val text = appContext.assets.open("hercity3d/data/$jsName")
                .bufferedReader().use { it.readText() }
            // Takes the text after the first "=", trims it and drops one trailing ";". For
            // example, `window.D = {"a":1};` becomes `{"a":1}`. If there is no "=", the whole text
            // is kept.
            val jsonStr = text.substringAfter("=").trim().removeSuffix(";")
            WebResourceResponse("application/json", null, jsonStr.byteInputStream())
        } catch (e2: Exception) {
            // Any failure in the fallback, whether the .js file is missing or cannot be read, also
            // becomes a 404.
            WebResourceResponse(null, null, 404, "Not Found", emptyMap(), null)
        }
    }
}

/** URL 参数编码扩展 */
private fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")
