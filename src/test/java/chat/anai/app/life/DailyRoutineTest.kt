/*
 * Runs one persona's weekday through DailyPlanner, ticking it every ten minutes, then checks the
 * events it records and the state it leaves. The persona's seed, a weather port with no weather
 * and a gateway that answers nothing feed the planner. Each tick calls processEncounters and reads
 * her current area and hunger. At the end the event log must show three meals, two moves (to work,
 * then home) and one metro fare for each metro move. She must finish the day at home.
 */
package chat.anai.app.life

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AssetProvider
import unnamed.CityDataLoader
import unnamed.CityEvent
import unnamed.CityRepository
import unnamed.DailyPlanner
import unnamed.LlmGateway
import unnamed.PersistentPersonaSeedStore
import unnamed.PersonaRhythm
import unnamed.PersonaSeed
import unnamed.ProfileRepositoryImpl
import unnamed.WeatherPort
import unnamed.WeatherSnapshot

@RunWith(AndroidJUnit4::class)
class DailyRoutineTest {
    @Test
    fun underTheClocksTicksSheEatsAtMealTimesAndCommutesToWorkAndBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = AnaiDatabase.companion.getDatabase(context)
        val repo = ProfileRepositoryImpl(db.personaStateDao(), db.eventDao())
        val seeds = PersistentPersonaSeedStore(context)
        val home = "500101001"
        val work = "500000004"
        // The seed names home and work by the two area ids above, and the asserts below expect her
        // to visit both.
        seeds.put("routine", PersonaSeed("office_worker", "female", 26, "1999-05-01", PersonaRhythm(), "苏州", home,
            Double.NaN, Double.NaN, "公寓", work, false, "设计师", "", 900_000L, "月薪", 0L, 0.0, "",
            300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
        val noWeather = object : WeatherPort { override suspend fun fetchWeather(city: String): WeatherSnapshot? = null }
        // The proxy returns null for every gateway method, so the planner's day runs without any
        // model reply.
        val gateway = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LlmGateway::class.java)) { _, _, _ -> null } as LlmGateway
        val planner = DailyPlanner(repo, db.eventDao(), CityRepository(AssetProvider(context)), noWeather, seeds,
            CityDataLoader(context), null, null, ConcurrentHashMap(), null, null, null, null, gateway)

        // A Wednesday, ticked every ten minutes from 05:00 to 22:00 as the world clock ticks her.
        val start = LocalDate.of(2026, 3, 11).atTime(5, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val places = mutableSetOf<String>()
        // Starts at 1.0 and keeps the lowest hunger seen from tick 96 on. The assert below
        // requires that lowest value to stay above 0.2.
        var hungriest = 1.0
        // Ticks 0 to 102 cover 103 times: tick 0 is 05:00, and tick 102 is 05:00 plus 1020
        // minutes, which is 22:00.
        for (tick in 0..102) {
            planner.processEncounters("routine", start + tick * 600_000L)
            val state = planner.loadProfile("routine").currentState()
            places.add(state.positionAoi)
            // A new life starts unfed (her seed sets no fullness): after dinner, from 21:00, she is fed.
            if (tick >= 96) hungriest = minOf(hungriest, state.hunger)
        }

        val events = repo.listRecentEvents("routine", 500)
        // The meal slot is the part after the first colon of the reason, e.g. a reason of prefix
        // plus ":LUNCH" gives "LUNCH". A reason with a further colon still gives only the slot.
        val meals = events.filterIsInstance<CityEvent.CashDelta>().filter { it.reason.startsWith("餐饮:") }.map { it.reason.split(":")[1] }
        assertEquals(setOf("BREAKFAST", "LUNCH", "DINNER"), meals.toSet())
        assertTrue("hunger fell to $hungriest", hungriest > 0.2)
        assertTrue(places.containsAll(listOf(home, work)))
        // Exactly two moves, in time order: the first goes to work and the second goes home.
        assertEquals(listOf(work, home), events.filterIsInstance<CityEvent.MoveStart>().sortedBy { it.at }.map { it.toAoi })
        // Each metro fare pays for a move she made; staying put costs nothing.
        assertEquals(events.filterIsInstance<CityEvent.MoveStart>().filter { it.mode == "metro" }.map { it.at }.sorted(),
            events.filterIsInstance<CityEvent.CashDelta>().filter { it.reason == "交通:地铁" }.map { it.at }.sorted())
        // After the last tick (22:00) her current area is home again.
        assertEquals(home, planner.loadProfile("routine").currentState().positionAoi)
    }
}
