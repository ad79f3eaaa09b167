/*
 * Checks the Live2D model-pack download from the skin picker in PostcardRouteScreen. The persona
 * is seeded and ticked once by the app's daily planner, and MapViewModel is taken from the Hilt
 * view-model map with personaId in its saved state. The system property anai.models.url sends
 * downloads to the test backend. The first download must fail because its SHA-256 does not match
 * AvatarCatalog2's entry. The test then swaps in an entry built from the served zip's own size and
 * digest and retries, expecting three results: the model files unpacked, setModel evaluated in the
 * WebView, and the persona's vibe naming the model. The catalog entry is restored in a finally
 * block.
 */
package chat.anai.app.live2d

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.TestBackend
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.net.URI
import java.security.MessageDigest
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AvatarCatalog2
import unnamed.DaggerAppComponent
import unnamed.ItemEntity
import unnamed.MapViewModel
import unnamed.ModelDownloader
import unnamed.PersistentPersonaSeedStore
import unnamed.PersonaRhythm
import unnamed.PersonaSeed
import unnamed.PostcardRouteScreen
import unnamed.SettingsStore2

/**
 * Job 47, the model pack: in the postcard's skin picker a model not yet on the device downloads from the pack
 * host (the setting anai.models.url points it at the stand-in), a pack whose digest is not the catalog's is
 * refused, and the one that matches is unpacked and used: the page shows it and her persona keeps it.
 */
@RunWith(AndroidJUnit4::class)
class ModelPackTest {
    /**
     * The rule hosts a plain ComponentActivity, so the screen is set as content directly instead
     * of being reached through the app's navigation.
     */
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl

    @After
    fun leaveNoPersonaAndNoModel() = runBlocking {
        // Clears the remembered model and every table. The downloaded files under filesDir are
        // removed at the start of the test instead.
        SettingsStore2(app).setLastLive2dModel("")
        withContext(Dispatchers.IO) { graph.anaiDatabase().clearAllTables() }
    }

    @Test
    fun aPackDownloadsFromTheStandInAndIsUsed() {
        System.setProperty("anai.models.url", TestBackend.url)
        // Deleting the live2d directory makes isReady start out false whatever earlier runs left
        // behind.
        File(app.filesDir, "live2d").deleteRecursively()
        val db = graph.anaiDatabase()
        runBlocking {
            db.itemDao().insertPersona(ItemEntity("pk1", "林晚"))
            PersistentPersonaSeedStore(app).put("pk1", PersonaSeed("office_worker", "female", 26, "1999-05-01", PersonaRhythm(), "苏州", "500101001",
                Double.NaN, Double.NaN, "公寓", "500000004", false, "设计师", "", 900_000L, "月薪", 0L, 0.0, "",
                300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
            graph.dailyPlanner().processEncounters("pk1", System.currentTimeMillis())
        }
        // Builds a view-model component by hand on the app graph, so MapViewModel gets the app's
        // real bindings and a saved state that carries personaId.
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf("personaId" to "pk1"))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        val vm = ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[MapViewModel::class.java] as Provider<*>).get() as MapViewModel

        compose.setContent { PostcardRouteScreen(vm, onHome = {}) }
        compose.waitUntil(20_000) { findWebView(compose.activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = findWebView(compose.activity.window.decorView)!!
        // The wand button opens the skin picker. Tutu is then chosen there, and 下载 starts its
        // download.
        compose.onNodeWithText("🪄").performClick()
        assertFalse(ModelDownloader.isReady(app, "tutu_girl"))
        compose.onNodeWithText("Tutu").performClick()
        compose.onNodeWithText("下载").performClick()
        // The stand-in's plain pack is not the real one: its digest is not the catalog's, so it is refused.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("文件校验失败", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(ModelDownloader.isReady(app, "tutu_girl"))

        // With the stand-in's pack in the catalog, the retry unpacks it and the picker takes the model.
        val packs = AvatarCatalog2.INSTANCE.downloadPacks as MutableMap<String, AvatarCatalog2.DownloadPack>
        // The catalog's map is cast to a mutable map and edited in place. The change therefore
        // affects the whole process, which is why the original entry is saved here and put back in
        // finally.
        val real = packs.getValue("tutu_girl")
        val zip = URI("${TestBackend.url}/models/tutu_girl.zip").toURL().readBytes()
        // Hex form of the served bytes' SHA-256, with two lowercase digits per byte, so the
        // 32-byte digest becomes 64 characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(zip).joinToString("") { "%02x".format(it) }
        packs["tutu_girl"] = AvatarCatalog2.DownloadPack("tutu_girl", zip.size.toLong(), digest)
        try {
            compose.onNodeWithText("重试").performClick()
            compose.waitUntil(20_000) { shadowOf(web).lastEvaluatedJavascript == "window.__postcardSetModel && window.__postcardSetModel('tutu');" }
        } finally {
            packs["tutu_girl"] = real
        }
        assertTrue(ModelDownloader.isReady(app, "tutu_girl"))
        assertTrue(File(app.filesDir, "live2d/models/tutu_girl/tutu_girl.model3.json").isFile)
        // This is polled because the persona update is applied asynchronously. Idling the main
        // looper on each pass lets posted work finish before the vibe is read again and parsed.
        compose.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            runBlocking { db.itemDao().getAllPersonasOnce().first { it.id == "pk1" }.vibe }.let { AvatarCatalog2.INSTANCE.parseLive2dModel(it) } == "tutu"
        }
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
