/*
 * Drives the real MainActivity under Robolectric on a 400×800 dp screen to check the home standee
 * on its WebView path. The test signs in through the test backend and completes real-name
 * verification over HTTP. It agrees to the terms, stores an active persona whose vibe JSON names a
 * Live2D model, and confirms that the runtime gate rejects the native renderer. It then dismisses
 * the update prompt, finds the WebView by walking the view tree, and fires the page-finished
 * callback by hand. From there it watches the last JavaScript the view evaluated: an unpause, a
 * setModel after the persona changes and the activity resumes, and a random gesture after a tap.
 * The After hook puts the app back into a fresh-install state.
 */
package chat.anai.app.live2d

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.MainActivity
import chat.anai.app.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DaggerAppComponent
import unnamed.ItemEntity
import unnamed.Live2dRuntimeGate
import unnamed.SettingsStore2

/**
 * Job 47 from the start: a signed-in start shows the home screen, whose standee takes the path the gate picks
 * (no native renderer here: the WebView on the local page), loads her persona's model, and a tap on the
 * scene reaches the page's bridge as a gesture.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class Live2dStandeeTest {
    /**
     * The compose rule is empty, so the activity under test comes from ActivityScenario and not
     * from the rule.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    /**
     * The cast to the generated component implementation gives direct access to accessors such as
     * authManager and anaiDatabase.
     */
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl

    /**
     * Clears the session, both consent flags and every table, so later tests start signed out with
     * no persona. clearAllTables runs on Dispatchers.IO because Room refuses to run it on the main
     * thread.
     */
    @After
    fun leaveAFreshInstall() = runBlocking {
        graph.authManager().clearSession()
        SettingsStore2(app).setAgreedToTerms(false)
        SettingsStore2(app).setAgreedPrivacyVersion(0)
        withContext(Dispatchers.IO) { graph.anaiDatabase().clearAllTables() }
    }

    @Test
    fun theHomeStandeeShowsHerModelOnThePathTheGatePicksAndATapReachesIt() = runBlocking {
        val phone = "13700137014"
        val token = TestBackend.loginToken(phone)
        graph.authManager().saveSession("u-$phone", token)
        // Posts a name and an ID number, with the session's bearer token, to the backend's
        // verification endpoint. Reading inputStream sends the request and throws on an HTTP error
        // status, so a failed verification stops the test at this point.
        val c = java.net.URI("${TestBackend.url}/api/auth/realname/verify").toURL().openConnection() as java.net.HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"name\":\"李四\",\"idNumber\":\"110101199003074573\"}".toByteArray()) }
        c.inputStream.close()
        SettingsStore2(app).setAgreedToTerms(true)
        SettingsStore2(app).setAgreedPrivacyVersion(1)
        graph.anaiDatabase().itemDao().insertPersona(ItemEntity("p1", "林晚", vibe = "{\"appearance\":{\"live2dModel\":\"miyu\"}}"))
        SettingsStore2(app).setActivePersona("p1")
        // Under Robolectric the gate must choose the WebView path, and everything after this line
        // assumes that path.
        assertFalse(Live2dRuntimeGate.INSTANCE.shouldUseNativeRenderer(app))

        // Home is blocked by an update prompt until its 暂不更新 button is clicked. The click is sent
        // as a semantics action, so it does not depend on a layout hit test.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("暂不更新").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("暂不更新").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(20_000) { compose.onAllNodesWithText("林晚").fetchSemanticsNodes().isNotEmpty() }
            var web: WebView? = null
            // This is polled because the WebView appears only after composition. The wait ends
            // once a WebView exists and its shadow records a loaded URL.
            compose.waitUntil(20_000) {
                scenario.onActivity { web = findWebView(it.window.decorView) }
                web?.let { shadowOf(it).lastLoadedUrl } != null
            }
            val page = web!!
            assertEquals("https://appassets.androidplatform.net/assets/live2d/index.html?hud=1", shadowOf(page).lastLoadedUrl)
            // Robolectric never finishes loading a page, so onPageFinished is called by hand on
            // the UI thread. The controller answers with the setPaused(false) call awaited next.
            compose.runOnIdle { shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl) }
            compose.waitUntil(10_000) { shadowOf(page).lastEvaluatedJavascript == "window.Live2DBridge && window.Live2DBridge.setPaused(false);" }

            // Her persona's model goes to the standee: a model she is given meanwhile is loaded when home shows again.
            runBlocking { graph.anaiDatabase().itemDao().insertPersona(ItemEntity("p1", "林晚", vibe = "{\"appearance\":{\"live2dModel\":\"tutu\"}}")) }
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(10_000) { shadowOf(page).lastEvaluatedJavascript == "window.Live2DBridge && window.Live2DBridge.setModel('tutu');" }

            // A tap in the scene, below the player card, goes to the standee's controller.
            compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(width * 0.5f, height * 0.45f)) }
            // The click at half the root's width and 45% of its height is meant to fall in the
            // scene below the player card. A randomGesture call on the bridge shows that the tap
            // reached the standee's controller.
            compose.waitUntil(5_000) { shadowOf(page).lastEvaluatedJavascript == "window.Live2DBridge && window.Live2DBridge.randomGesture();" }
        }
    }

    /**
     * Searches the tree depth first and returns the first WebView it meets, or null when there is
     * none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
