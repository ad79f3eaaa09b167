package chat.anai.app.life

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AssetItem
import unnamed.CityEvent
import unnamed.DailyLifeSimulator
import unnamed.GoalEntry
import unnamed.ItemKind
import unnamed.LifeEvent
import unnamed.LifeState
import unnamed.LifeToolExecutor
import unnamed.PersonaSeed
import unnamed.PresenceState
import unnamed.PromiseEntry

/** The life engine as the world clock drives it: one persona's simulator advanced tick by tick. */
class LifeEngineTest {
    private val tz = TimeZone.currentSystemDefault()
    private val hour = 3_600_000L

    private fun at(day: Int, h: Int, m: Int = 0) = LocalDateTime(2026, 6, day, h, m).toInstant(tz).toEpochMilliseconds()

    /** A curator with a home, a car and ¥150,000 a month, first ticked at [start]. */
    @Suppress("UNCHECKED_CAST")
    private fun persona(start: Long): DailyLifeSimulator {
        val seed = PersonaSeed.Companion.ofKind("lin_yueqing")
        val assets = seed.initialAssets as List<AssetItem>
        val state = LifeState(
            seed.initialCash, seed.initialSavings, PresenceState.IDLE, seed.homeAoiId, 0.7, 1.0, 1.0, 1.0, assets,
            seed.initialGoals as List<GoalEntry>, emptyList<GoalEntry>(), emptyList<PromiseEntry>(), 0L, "", 1.0, "", "", "", 0, "", 0, 3,
            0.0, 0.0, 0, 0, "", "", "", 0L, false, 0.0, emptySet<String>(), emptyMap<String, Int>(), 0, "", "",
        )
        val sim = DailyLifeSimulator(state, "p1".hashCode().toLong(), -1L, seed.monthlyIncome, seed.homeAoiId, seed.workAoiId,
            seed.annualBonusBase, assets.any { it.kind == ItemKind.VEHICLE }, seed.personaKind, seed.rhythmProfile,
            seed.annualBonusMonths, seed.freelancerTier, seed.gender == "male")
        sim.advanceSimulation(start, "p1", null, -1L)
        return sim
    }

    @Test
    fun paydayBooksSalaryAndTaxOnThe15th() {
        val sim = persona(at(14, 12))
        val cash = sim.currentState().cash
        val events = sim.advanceSimulation(at(15, 12), "p1", null, at(14, 12)).filterIsInstance<CityEvent.CashDelta>()
        val pay = events.filter { it.reason.startsWith("payroll:") }
        assertEquals(15_000_000L, pay.single { it.reason == "payroll:income" }.delta)
        assertTrue(pay.single { it.reason == "payroll:tax" }.delta < 0)
        assertEquals(cash + events.sumOf { it.delta }, sim.currentState().cash)
        // The payday is remembered on its own day, not at the epoch.
        assertTrue(sim.getRecentMemories(at(15, 12)).map { (it as unnamed.EventRecord).text }.contains("15 号发了薪"))
    }

    @Test
    fun aDayAwayLivesHerDayAndANewMonthBooksItsBills() {
        val sim = persona(at(30, 12))
        val july1 = LocalDateTime(2026, 7, 1, 12, 0).toInstant(tz).toEpochMilliseconds()
        val events = sim.advanceSimulation(july1, "p1", null, at(30, 12)).filterIsInstance<CityEvent>()
        // The days since the last tick are looked back over for her scheduled events; the month's bills are stamped on the 1st.
        assertTrue(events.any { it is CityEvent.StatusNote && it.id.startsWith("tpl-") })
        assertTrue(events.filterIsInstance<CityEvent.CashDelta>().any { it.reason == "账单:水电网话物业" })
    }

    @Test
    fun sheSleepsAtNightAndWakesRestedInTheMorning() {
        val sim = persona(at(16, 21))
        var last = at(16, 21)
        fun tick(to: Long) { sim.advanceSimulation(to, "p1", null, last); last = to }
        for (h in 22..23) tick(at(16, h))
        tick(at(17, 2))
        assertEquals(PresenceState.SLEEPING, sim.currentState().presence)
        for (h in 3..9) tick(at(17, h))
        assertEquals(PresenceState.IDLE, sim.currentState().presence)
        val actions = sim.drainActions()
        assertTrue(actions.any { it is LifeEvent.Slept } && actions.any { it is LifeEvent.Woke })
        assertTrue(sim.currentState().energy > 0.8)
    }

    @Test
    fun mealsMissedWhileAwayAreEatenAtHomeAndPaid() {
        val sim = persona(at(17, 10))
        val hunger = sim.currentState().hunger
        val events = sim.advanceSimulation(at(17, 17), "p1", null, at(17, 10))
        val meals = events.filterIsInstance<CityEvent.CashDelta>().filter { it.reason.startsWith("餐饮:") }
        // Breakfast and lunch had ended uneaten; dinner's window is still to come.
        assertEquals(listOf("餐饮:BREAKFAST:在家补" to -600L, "餐饮:LUNCH:在家补" to -1_000L), meals.map { it.reason to it.delta })
        assertTrue(sim.currentState().hunger > hunger)
    }

    @Test
    fun aBusinessTripTakesHerToTheCityAndBackHome() {
        val sim = persona(at(18, 8))
        val home = sim.currentState().positionAoi
        sim.startBusinessTrip("上海", at(18, 8), at(18, 8))
        // The world clock's next minute finds her on the train; the trip goes on.
        sim.advanceSimulation(at(18, 8, 1), "p1", null, at(18, 8))
        assertEquals("TRIP:上海", sim.activeTransit?.toAoi)
        sim.advanceSimulation(at(18, 8) + 6 * hour, "p1", null, at(18, 8, 1))
        // Arrived in Shanghai; the trip ends on arrival and the way home has begun.
        assertEquals("TRIP:上海", sim.currentState().positionAoi)
        assertEquals(home, sim.activeTransit?.toAoi)
        sim.advanceSimulation(at(18, 8) + 12 * hour, "p1", null, at(18, 8) + 6 * hour)
        assertEquals(home, sim.currentState().positionAoi)
    }

    @Test
    fun goalMarkersOfAChatTurnKeepHerGoalRules() {
        val sim = persona(at(19, 10))
        var turn = at(19, 11)
        fun run(reply: String) = LifeToolExecutor.splitReply(reply).forEach { LifeToolExecutor.dispatch(it, sim, unnamed.CityMap(), turn++) }
        sim.drainActions()
        // She already holds five open goals: a sixth waits until one is settled.
        run("""好呀 life::goal_add({"title":"写一本敦煌札记"})""")
        assertEquals(LifeEvent.GoalCapReached.INSTANCE, sim.drainActions().single())
        run("""life::advance_goal({"goal":"再访敦煌","delta":"0.9"})""")
        assertEquals(LifeEvent.GoalEnded("再访敦煌", "done"), sim.drainActions().single())
        run("""life::goal_add({"title":"写一本敦煌札记","due":"2026-09-01"})""")
        // Ids go on after the retired one; the due day is kept.
        assertEquals("g6" to "2026-09-01", sim.currentState().goals.single { it.title == "写一本敦煌札记" }.let { it.id to it.dueDay })
        repeat(4) { run("""life::goal_postpone({"goal":"敦煌札记","days":"7"})""") }
        assertEquals(LifeEvent.GoalPostponeLimit("写一本敦煌札记"), sim.drainActions().last())
        assertEquals("我们一起去吧", LifeToolExecutor.cleanReply("我们一起去吧\nmove::intent({\"query\":\"山塘街\"})"))
    }
}
