/*
 * Builds a DailyPlanner by hand over the shared database, a seed store, the city assets, a weather
 * port that returns nothing, and a model gateway and persona repository whose every call returns
 * null. It then drives PersonaViewModel2 until its life-status snapshot appears. The seed is
 * stored before the view model exists, so the planner can find her city. The snapshot's place
 * label and nearby places are checked against the city data, and its cash against the profile the
 * planner stored.
 */
package chat.anai.app.life

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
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
import unnamed.PersistentPersonaSeedStore
import unnamed.PersonaRepository
import unnamed.PersonaRhythm
import unnamed.PersonaSeed
import unnamed.PersonaViewModel2
import unnamed.ProfileRepositoryImpl
import unnamed.WeatherPort
import unnamed.WeatherSnapshot

@RunWith(AndroidJUnit4::class)
class LifeStatusTest {
    @Test
    fun lifeStatusShowsWhereSheIsInHerCityAndHerMoney() {
        chat.anai.app.TestBackend.url // the account classes read the backend's address once
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = AnaiDatabase.companion.getDatabase(context)
        // Room refuses clearAllTables on the main thread, so it runs on the IO dispatcher.
        runBlocking { withContext(Dispatchers.IO) { db.clearAllTables() } } // other test classes share this database
        val repo = ProfileRepositoryImpl(db.personaStateDao(), db.eventDao())
        val seeds = PersistentPersonaSeedStore(context)
        // A persona of another test class may have left her city registered under this id.
        val id = "status-" + System.nanoTime()
        // put suspends, so it runs in runBlocking before the planner and view model are built.
        runBlocking {
            seeds.put(id, PersonaSeed("office_worker", "female", 26, "1999-05-01", PersonaRhythm(), "苏州", "500101001",
                Double.NaN, Double.NaN, "公寓", "500000004", false, "设计师", "", 900_000L, "月薪", 0L, 0.0, "",
                300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
        }
        val noWeather = object : WeatherPort { override suspend fun fetchWeather(city: String): WeatherSnapshot? = null }
        // The dynamic proxy answers every method with null. Such a proxy only serves calls whose
        // return type is an object, since a primitive return of null throws.
        val gateway = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LlmGateway::class.java)) { _, _, _ -> null } as LlmGateway
        val personas = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PersonaRepository::class.java)) { _, _, _ -> null } as PersonaRepository
        val planner = DailyPlanner(repo, db.eventDao(), CityRepository(AssetProvider(context)), noWeather, seeds,
            CityDataLoader(context), null, null, ConcurrentHashMap(), null, null, null, null, gateway)

        // The view model takes the persona id from the SavedStateHandle under the key personaId.
        val vm = PersonaViewModel2(SavedStateHandle(mapOf("personaId" to id)), planner, personas)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds, idling the Robolectric main looper each round so posted work
        // reaches uiState. If the deadline passes, snapshot stays null and the !! below fails the
        // test.
        while (vm.uiState.value.snapshot == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // She starts at home in the old town of her city: its name and its places, not the area's id.
        val snapshot = vm.uiState.value.snapshot!!
        assertEquals("姑苏老城", snapshot.positionLabel)
        assertEquals(listOf("平江路小面馆", "猫的天空之城"), snapshot.nearbyPois)
        // The shown cash must equal the cash of the profile read straight from the repository.
        assertEquals(runBlocking { repo.findProfile(id) }!!.cash, snapshot.cashCents)
    }
}
