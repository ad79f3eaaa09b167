/*
 * Checks that MapViewModel, given persona p1 through its SavedStateHandle, loads her city's areas
 * and places from the asset, and that selecting a place shows it as selected. The test seeds p1
 * with a home area and a work area. It builds a DailyPlanner whose weather, gateway and persona
 * repository all answer nothing. It then waits for the view model to fill its polygons and POIs
 * before asserting on the city name, an area's name and centroid, and a POI's category.
 */
package chat.anai.app.life

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.core.app.ApplicationProvider
import chat.anai.app.data.local.AnaiDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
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
import unnamed.ProfileRepositoryImpl
import unnamed.WeatherPort
import unnamed.WeatherSnapshot

@RunWith(AndroidJUnit4::class)
class HerCityTest {
    @Test
    fun herCityShowsTheAreasAndPlacesOfHerCityAndAPlaceCanBeSelected() {
        chat.anai.app.TestBackend.url // the account classes read the backend's address once
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = AnaiDatabase.companion.getDatabase(context)
        runBlocking { withContext(Dispatchers.IO) { db.clearAllTables() } } // other test classes share this database
        val repo = ProfileRepositoryImpl(db.personaStateDao(), db.eventDao())
        val seeds = PersistentPersonaSeedStore(context)
        runBlocking {
            seeds.put("p1", PersonaSeed("office_worker", "female", 26, "1999-05-01", PersonaRhythm(), "苏州", "500101001",
                Double.NaN, Double.NaN, "公寓", "500000004", false, "设计师", "", 900_000L, "月薪", 0L, 0.0, "",
                300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
        }
        val noWeather = object : WeatherPort { override suspend fun fetchWeather(city: String): WeatherSnapshot? = null }
        val gateway = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LlmGateway::class.java)) { _, _, _ -> null } as LlmGateway
        // Every PersonaRepository method answers null through the proxy, so the view model gets no
        // persona data from it.
        val personas = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PersonaRepository::class.java)) { _, _, _ -> null } as PersonaRepository
        val planner = DailyPlanner(repo, db.eventDao(), CityRepository(AssetProvider(context)), noWeather, seeds,
            CityDataLoader(context), null, null, ConcurrentHashMap(), null, null, null, null, gateway)

        // The view model reads the persona id from the "personaId" key of the handle.
        val vm = MapViewModel(SavedStateHandle(mapOf("personaId" to "p1")), planner, repo, AssetProvider(context), personas, seeds, noWeather)
        // Polls for at most 20 seconds. Each pass idles the main looper, so posted work runs, then
        // sleeps 20 ms. If the deadline passes with either list still empty, the first calls below
        // throw instead.
        val deadline = System.currentTimeMillis() + 20_000
        while ((vm.uiState.value.polygons.isEmpty() || vm.uiState.value.pois.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = vm.uiState.value
        assertEquals("苏州", state.cityName)
        // The old town's outline is the square 1700..2300 x 2700..3300 of the asset; its centroid is the middle.
        val oldTown = state.polygons.first { it.id == "500101001" }
        assertEquals("姑苏老城", oldTown.name)
        // Worked numbers: (1700 + 2300) / 2 = 2000 and (2700 + 3300) / 2 = 3000.
        assertEquals(2000.0 to 3000.0, oldTown.centroid)
        val noodles = state.pois.first { it.id == "p01" }
        assertEquals("noodle", noodles.category)

        // Selecting the POI is read back through uiState, whose selectedPoi carries the POI's
        // name.
        vm.setSelectedPoi(noodles)
        assertEquals("平江路小面馆", vm.uiState.value.selectedPoi?.name)
    }
}
