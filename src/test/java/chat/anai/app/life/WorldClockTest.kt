/*
 * Runs one persona's daily simulation on the Room database taken from the application context. It
 * seeds the persona in the persistent seed store and builds a DailyPlanner with no weather and an
 * LLM gateway that answers nothing. It then ticks the planner once in the morning and again
 * fifteen hours later, taking a snapshot of the stored profile between the two ticks. The checks
 * are that the second tick changed the profile, that events were recorded, and that buildReport
 * takes its cash and savings from that same stored profile.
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AssetProvider
import unnamed.CityDataLoader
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
class WorldClockTest {
    @Test
    fun aTickMovesHerDayOnAndWhatHappenedIsStoredAndReported() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = AnaiDatabase.companion.getDatabase(context)
        val repo = ProfileRepositoryImpl(db.personaStateDao(), db.eventDao())
        val seeds = PersistentPersonaSeedStore(context)
        seeds.put("p1", PersonaSeed("office_worker", "female", 26, "1999-05-01", PersonaRhythm(), "苏州", "500101001",
            Double.NaN, Double.NaN, "公寓", "500000004", false, "设计师", "", 900_000L, "月薪", 0L, 0.0, "",
            300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
        // Every weather lookup yields null, so the planner runs with no weather at all.
        val noWeather = object : WeatherPort { override suspend fun fetchWeather(city: String): WeatherSnapshot? = null }
        // A dynamic proxy implements LlmGateway with a handler that returns null for any method,
        // so no language model is ever reached.
        val gateway = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LlmGateway::class.java)) { _, _, _ -> null } as LlmGateway
        val planner = DailyPlanner(repo, db.eventDao(), CityRepository(AssetProvider(context)), noWeather, seeds,
            CityDataLoader(context), null, null, ConcurrentHashMap(), null, null, null, null, gateway)

        // A first tick at 06:00 of a workday settles her runtime; the clock then runs to 21:00.
        val morning = LocalDate.of(2026, 3, 10).atTime(6, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        planner.processEncounters("p1", morning)
        val before = repo.findProfile("p1")!!
        // 15 × 3,600,000 ms is 54,000,000 ms, which is fifteen hours, so the second tick lands at
        // 21:00 on the same day in the system zone.
        planner.processEncounters("p1", morning + 15 * 3_600_000L)

        val after = repo.findProfile("p1")!!
        val events = repo.listRecentEvents("p1", 500)
        assertTrue(events.isNotEmpty())
        assertNotEquals(before, after)
        val report = planner.buildReport("p1")
        // The report's cents figures must equal the profile's cash and savings as they are stored
        // after the second tick, not as they were in the earlier snapshot.
        assertEquals(after.cash, report.cashCents)
        assertEquals(after.savings, report.savingsCents)
    }
}
