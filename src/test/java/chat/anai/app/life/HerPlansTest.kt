package chat.anai.app.life

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.toKotlinLocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.CityEvent
import unnamed.DaggerAppComponent
import unnamed.ItemEntity
import unnamed.PersonaRhythm
import unnamed.PersonaSeed
import unnamed.PersonaSeedStore
import unnamed.ProfileRepository

/** What she plans with the user and where her day off takes her, under the world clock of the program's graph. */
@RunWith(AndroidJUnit4::class)
class HerPlansTest {
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
    // The test ticks her day as the world clock would: the app's own clock (real time, a tick a minute) is stopped.
    private val planner = graph.dailyPlanner().also { it.job?.cancel() }
    private val profiles get() = graph.profileRepositoryProvider.get() as ProfileRepository
    private val home = "500101001"

    private fun persona(): String = runBlocking {
        val id = "plans-" + System.nanoTime()
        // Her seed goes in before her row: the clock's start-up prewarm loads every stored persona's runtime once.
        (graph.personaSeedStoreProvider.get() as PersonaSeedStore).put(id, PersonaSeed("office_worker", "female", 26, "1999-05-01",
            PersonaRhythm(), "苏州", home, Double.NaN, Double.NaN, "公寓", "500000004", false, "设计师", "", 900_000L, "月薪",
            0L, 0.0, "", 300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
        graph.anaiDatabase().itemDao().insertPersona(ItemEntity(id = id, name = "林夏"))
        id
    }

    private fun at(day: LocalDate, hour: Int) = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun aLunchSheAgreesToInChatIsServedAtLunchTime() = runBlocking {
        val id = persona()
        val day = LocalDate.of(2026, 3, 11) // a Wednesday: she is at work by lunch
        val start = at(day, 6)
        for (tick in 0..54) { // 06:00 to 15:00, every ten minutes
            val now = start + tick * 600_000L
            if (tick == 12) planner.dispatchMove(id, """life::meal_plan({"slot":"午餐","place":"松鹤楼"})""", now, null)
            planner.processEncounters(id, now)
        }

        val events = profiles.listRecentEvents(id, 500)
        val lunch = events.filterIsInstance<CityEvent.CashDelta>().single { it.reason.startsWith("餐饮:LUNCH") }
        assertTrue(lunch.reason, lunch.reason.endsWith(":松鹤楼"))
        assertTrue(lunch.at >= at(day, 12) && lunch.at < at(day, 13))
        assertEquals(listOf("LUNCH"), events.filterIsInstance<CityEvent.MealJoined>().map { it.slot })
    }

    @Test
    fun afterAWeekendOutingSheComesHome() = runBlocking {
        val id = persona()
        val sim = planner.loadProfile(id)
        // The first Saturday of 2026 whose daily roll sends her out.
        val day = generateSequence(LocalDate.of(2026, 3, 7)) { it.plusWeeks(1) }
            .first { sim.passesDailyChance(it.toKotlinLocalDate(), 900L, sim.getRollChance(false)) }
        check(day.dayOfWeek == DayOfWeek.SATURDAY)
        val start = at(day, 6)
        for (tick in 0..96) planner.processEncounters(id, start + tick * 600_000L) // 06:00 to 22:00

        val moves = profiles.listRecentEvents(id, 500).filterIsInstance<CityEvent.MoveStart>().sortedBy { it.at }
        assertTrue("she went out: $moves", moves.size >= 2 && moves.first().toAoi != home)
        assertEquals(home, moves.last().toAoi)
        assertEquals(home, planner.loadProfile(id).currentState().positionAoi)
    }
}
