package chat.anai.app.live2d

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HudLive2dStandee
import unnamed.Live2dRuntimeGate
import unnamed.Live2dTapSource

/**
 * The home standee here: the native renderer's library is absent, so the gate picks the WebView on the local page;
 * once the page has loaded, a tap on the standee reaches the page's bridge.
 */
@RunWith(AndroidJUnit4::class)
class Live2dStandeeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.url
        }
    }

    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theStandeeRunsOnTheWebViewAndATapReachesIt() {
        assertFalse(Live2dRuntimeGate.INSTANCE.shouldUseNativeRenderer(compose.activity))
        val tap = Live2dTapSource()
        compose.setContent { HudLive2dStandee("mk4", tap = tap) }
        compose.waitForIdle()
        val web = findWebView(compose.activity.window.decorView)!!
        assertEquals("https://appassets.androidplatform.net/assets/live2d/index.html?hud=1", shadowOf(web).lastLoadedUrl)

        compose.runOnIdle { shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) }
        compose.waitForIdle()
        compose.runOnIdle { tap.tap(0.5f, 0.5f) }
        assertEquals("window.Live2DBridge && window.Live2DBridge.randomGesture();", shadowOf(web).lastEvaluatedJavascript)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
