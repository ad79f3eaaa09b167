/*
 * Renders PostcardRouteScreen with a MapViewModel over a hand-built DailyPlanner, then finds the
 * WebView it adds by walking the view tree. It checks the URL loaded, the JavaScript the skin
 * picker sends and the model kept in settings. processEncounters must run before the view model is
 * made, so that a stored profile exists when the page opens. The last-model setting is emptied
 * first, so the URL falls back to the catalog's first full-body model. The home callback is
 * counted to check the back control fires it once.
 */
package chat.anai.app.life

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.core.app.ApplicationProvider
import chat.anai.app.data.local.AnaiDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.AssetProvider
import unnamed.CityDataLoader
import unnamed.CityRepository
import unnamed.DailyPlanner
import unnamed.LlmGateway
import unnamed.MapViewModel
import unnamed.PersistentPersonaSeedStore
import unnamed.PersonaRepository
import unnamed.PersonaRhythm
import unnamed.PersonaSeed
import unnamed.PostcardRouteScreen
import unnamed.ProfileRepositoryImpl
import unnamed.SettingsStore2
import unnamed.WeatherPort
import unnamed.WeatherSnapshot

@RunWith(AndroidJUnit4::class)
class PostcardTest {
    /**
     * createAndroidComposeRule starts an empty ComponentActivity whose window holds the composed
     * screen, which is the tree findWebView searches.
     */
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun postcardOpensHerCityPageAndKeepsTheChosenModel() {
        chat.anai.app.TestBackend.url
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = AnaiDatabase.companion.getDatabase(context)
        val repo = ProfileRepositoryImpl(db.personaStateDao(), db.eventDao())
        val seeds = PersistentPersonaSeedStore(context)
        val settings = SettingsStore2(context)
        runBlocking {
            // Empties the cached model so the URL's model comes from the catalog, not from an
            // earlier run.
            settings.setLastLive2dModel("")
            seeds.put("pc1", PersonaSeed("office_worker", "female", 26, "1999-05-01", PersonaRhythm(), "苏州", "500101001",
                Double.NaN, Double.NaN, "公寓", "500000004", false, "设计师", "", 900_000L, "月薪", 0L, 0.0, "",
                300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
        }
        val noWeather = object : WeatherPort { override suspend fun fetchWeather(city: String): WeatherSnapshot? = null }
        val gateway = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LlmGateway::class.java)) { _, _, _ -> null } as LlmGateway
        val personas = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PersonaRepository::class.java)) { _, _, _ -> null } as PersonaRepository
        val planner = DailyPlanner(repo, db.eventDao(), CityRepository(AssetProvider(context)), noWeather, seeds,
            CityDataLoader(context), null, null, ConcurrentHashMap(), null, null, null, null, gateway)
        // Her life has begun, as the world clock begins it at the app's start: her profile is stored before the page opens.
        runBlocking { planner.processEncounters("pc1", System.currentTimeMillis()) }
        // Fails early if processEncounters stored no profile for pc1, before any UI is built.
        assertTrue(runBlocking { repo.findProfile("pc1") } != null)
        val vm = MapViewModel(SavedStateHandle(mapOf("personaId" to "pc1")), planner, repo, AssetProvider(context), personas, seeds, noWeather)
        var home = 0

        compose.setContent { PostcardRouteScreen(vm, onHome = { home++ }) }
        // Waits up to 20 seconds until Robolectric's shadow WebView has recorded a loaded URL.
        compose.waitUntil(20_000) { findWebView(compose.activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = findWebView(compose.activity.window.decorView)!!
        val url = shadowOf(web).lastLoadedUrl
        // The URL is also the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith("https://appassets.androidplatform.net/assets/hercity3d/hercity_3d.html?postcard=1&city=suzhou&"))
        // At the centre of her home area (the old town, 2000/3000 in the asset); no model named by her persona or
        // cached, so the first full-body model of the catalog.
        assertTrue(url, url.contains("&x=2000.0&y=3000.0&model=mk4&city_cn=%E8%8B%8F%E5%B7%9E&status="))

        // The skin picker: the chosen model goes to the page and is kept for the next visit.
        compose.onNodeWithText("🪄").performClick()
        // Picks Mk4 in the picker the wand button opens. This is the same model as the default,
        // yet choosing it must still send the script and save the setting.
        compose.onNodeWithText("Mk4").performClick()
        // Lets the click's recomposition and effects run before the shadow's last evaluated script
        // is read.
        compose.waitForIdle()
        // The script checks that the page has defined its hook before calling it, so it does
        // nothing on a page without one.
        assertEquals("window.__postcardSetModel && window.__postcardSetModel('mk4');", shadowOf(web).lastEvaluatedJavascript)
        // The setting is polled for up to 5 seconds, since the save may complete after the click
        // returns.
        compose.waitUntil(5_000) { runBlocking { settings.loadLastLive2dModel() } == "mk4" }

        // The back control is found by its content description. onHome is the only callback given,
        // and the counter must reach exactly one.
        compose.onNodeWithContentDescription("返回首页").performClick()
        assertEquals(1, home)
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when none is attached
     * yet.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
