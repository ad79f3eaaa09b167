package chat.anai.app.taiyi

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.R
import chat.anai.app.TestBackend
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ChartCalculator
import unnamed.CompanionReadingAction
import unnamed.DaggerAppComponent
import unnamed.FortuneViewModel
import unnamed.PlanetPosition
import unnamed.SettingsStore2
import unnamed.SynastryCalculator
import unnamed.TaiYiMainScreen
import unnamed.TarotDeck
import unnamed.TarotFormations
import unnamed.WesternSign
import unnamed.settingsDataStore

/**
 * TaiYi (route "taiyi") from the graph: the reading is refused without access, and a member with no
 * credits is sent to the paywall. With access set by this test's code alone the gate lets a reading
 * start; what it gives is not checked here, as it ends on FortuneViewModel's blanked literals
 * (normalizeDate, stripMarkup) and the missing VSOP87 data (README "Left out"). The chart rules that
 * rest on neither are checked with given positions: angles and houses, aspects and their patterns,
 * synastry, and the tarot draw.
 */
@RunWith(AndroidJUnit4::class)
class TaiYiReadingTest {
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
    private val calc = ChartCalculator.INSTANCE
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private fun fortune(personaId: String): FortuneViewModel {
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf("personaId" to personaId))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[FortuneViewModel::class.java] as Provider<*>).get() as FortuneViewModel
    }

    /** Test code alone makes the account a member: the stored expiry of a confirmed sync, read back by the manager. */
    private fun setMember(until: Long) = runBlocking {
        settingsDataStore(app).edit {
            it[SettingsStore2.subscriptionExpiresAt] = until
            it[SettingsStore2.subscriptionLastSyncAt] = System.currentTimeMillis()
        }
        graph.subscriptionManager().syncSubscriptionState()
    }


    /** Earlier test classes may leave the user's own API on: the credit gate is seen on the app's own service. */
    private fun useOwnApi(on: Boolean) = runBlocking {
        SettingsStore2(app).setUseSelfHostedApi(on)
        withTimeout(10_000) { graph.accountHub().uiState.first { it.useSelfHostedApi == on } }
    }

    @After
    fun unpaid() {
        setMember(0)
        graph.authManager().clearSession()
    }

    @Test
    fun theReadingIsRefusedWithoutAccessAndAMemberWithoutCreditsIsSentToThePaywall() {
        setMember(0)
        val vm = fortune("t1")
        vm.setBirthDate("1990-05-07")
        vm.requestFortune()
        assertTrue(vm.getUiStateFlow().value.accessDenied)
        assertEquals(app.getString(R.string.subscription_required), vm.getUiStateFlow().value.resultText)
        assertTrue(vm.getCreditDeniedFlow().value)
        assertTrue(vm.getLockedFlow().value)

        setMember(System.currentTimeMillis() + 86_400_000)
        graph.authManager().saveSession("u1", TestBackend.loginToken("13800138040"))
        useOwnApi(false)
        runBlocking { graph.accountHub().syncFromServer() }
        vm.resetState()
        vm.requestFortune()
        assertTrue(vm.getPaywallFlow().value)
        assertFalse(vm.getUiStateFlow().value.isLoading)

        // With the user's own API key (its service the LLM stand-in on this machine) the gate lets the reading start
        // (its outcome rests on the blanked literals).
        runBlocking {
            SettingsStore2(app).setLlmConfig("openai_compatible", "m1", TestBackend.startLlmStub())
            SettingsStore2(app).setApiKey("openai_compatible", "k1")
        }
        useOwnApi(true)
        vm.resetState()
        vm.requestFortune()
        assertFalse(vm.getPaywallFlow().value || vm.getCreditDeniedFlow().value)
        assertTrue(vm.getUiStateFlow().value.resultText.isNotEmpty() && !vm.getUiStateFlow().value.accessDenied)
        runBlocking { withTimeout(10_000) { vm.getUiStateFlow().first { !it.isLoading } } }

        // The tarot draw lays the chosen spread.
        vm.setSpreadName("马蹄牌阵")
        vm.resetPersonaFields()
        assertEquals(TarotFormations.byName("马蹄牌阵").positions, vm.getUiStateFlow().value.reading!!.cards.map { it.position })
        // With points the spread's reading button (CompanionReadingAction) passes the gate and asks the app's own
        // model service, whose stand-in bills every call and so answers unpaid.
        useOwnApi(false)
        TestBackend.setPoints("13800138040", 100)
        runBlocking { graph.accountHub().syncFromServer() }
        CompanionReadingAction(vm)()
        val read = runBlocking { withTimeout(10_000) { vm.getUiStateFlow().first { !it.isLoading } } }
        TestBackend.setPoints("13800138040", 0)
        assertFalse(read.accessDenied)
        assertEquals(app.getString(R.string.reading_failed, "HTTP 402: insufficient_credit"), read.resultText)
    }

    @Test
    fun theTarotDrawOnTheScreenShufflesDrawsAndRevealsTheCard() {
        // The screen's view model for persona t2, from the graph; the tarot form is mode 3.
        val vm = fortune("t2").apply { setMode(3) }
        ViewModelProvider(compose.activity.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        })["taiyi_t2", FortuneViewModel::class.java]
        compose.setContent { TaiYiMainScreen("t2", {}) }
        fun tap(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        fun waitText(text: String) = compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

        tap(app.getString(R.string.tarot_start_shuffle))
        // The shuffle lays the first spread's single card; the deck is drawn from once.
        waitText(app.getString(R.string.tarot_draw_progress, 0, 1))
        val card = vm.getUiStateFlow().value.reading!!.cards.single()
        compose.onNode(hasClickAction() and hasAnySibling(hasText(app.getString(R.string.tarot_draw_progress, 0, 1))) and !hasText(app.getString(R.string.tarot_restart)))
            .performSemanticsAction(SemanticsActions.OnClick)
        waitText(app.getString(R.string.tarot_reveal_hint))
        compose.onNode(hasClickAction() and hasAnySibling(hasText(card.position))).performSemanticsAction(SemanticsActions.OnClick)
        // Once the card is face up the reading can be asked for (at the member's price, as this account is not one).
        waitText("¥9/月起")
    }

    @Test
    fun anglesAndHousesOfANoonChartInBeijing() {
        // 2000-01-01 12:00 in Beijing (UTC+8) is JD 2451544.6667; local sidereal time 276.5°.
        val jd = 2451544.5 + 4.0 / 24
        val asc = calc.computeAscendant(jd, 39.9, 116.4)
        assertEquals("Aries", asc.first)
        assertEquals(11.12, asc.second as Double, 0.05)
        val mc = calc.computeMidheaven(jd, 116.4)
        assertEquals("Capricorn", mc.first)
        assertEquals(6.0, mc.second as Double, 0.05)
        // Whole-sign houses: house 1 is the ascendant's sign, house 10 the sign nine further on.
        val houses = calc.computeHouses("Aries", 11.12, "WholeSign")
        assertEquals(listOf("Aries", "Capricorn"), listOf(houses[0].sign, houses[9].sign))
        assertEquals(12, houses.map { it.sign }.toSet().size)
    }

    private fun p(name: String, sign: String, degree: Double) = PlanetPosition(name, sign, degree, 1, false)

    @Test
    fun aspectsTakeTheirBandsAndFormTheTSquareAndTheGrandTrine() {
        val planets = listOf(
            p("sun", "Aries", 10.0), p("moon", "Libra", 12.0), p("mars", "Cancer", 11.0),
            p("venus", "Leo", 10.0), p("jupiter", "Sagittarius", 10.0),
        )
        // One day on: the moon runs away from the opposition, mars closes in on the square.
        val aspects = calc.findAspects(planets, mapOf("sun" to 11.0, "moon" to 205.0, "mars" to 100.6))
        val byPair = aspects.associate { (it.planetA + "-" + it.planetB) to (it.type to it.orb) }
        assertEquals(
            mapOf(
                "sun-moon" to ("opposition" to 2.0), "sun-mars" to ("square" to 1.0), "sun-venus" to ("trine" to 0.0),
                "sun-jupiter" to ("trine" to 0.0), "moon-mars" to ("square" to 1.0), "moon-venus" to ("sextile" to 2.0),
                "moon-jupiter" to ("sextile" to 2.0), "mars-venus" to ("semi-sextile" to 1.0),
                "mars-jupiter" to ("quincunx" to 1.0), "venus-jupiter" to ("trine" to 0.0),
            ),
            byPair,
        )
        assertEquals(listOf(false, true), listOf("sun-moon", "sun-mars").map { k -> aspects.single { it.planetA + "-" + it.planetB == k }.applying })
        val patterns = calc.findAspectPatterns(aspects).associate { it.name to it.planets.toSet() }
        assertEquals(mapOf("T-Square" to setOf("sun", "moon", "mars"), "Grand Trine" to setOf("sun", "venus", "jupiter")), patterns)
    }

    private fun chart(ascendant: String, vararg planets: PlanetPosition) = WesternSign(
        "2000-01-01 12:00", 39.9, 116.4, ascendant, 0.0, ascendant, 0.0, planets.toList(),
        emptyList(), emptyList(), emptyList(), emptyList(), mapOf("Fire" to 1), mapOf("Cardinal" to 1),
    )

    @Test
    fun synastryWidensTheLuminariesOrbsPlacesHousesAndScores() {
        val partner = chart("Cancer", p("moon", "Libra", 12.0))
        val single = SynastryCalculator.INSTANCE.synastry(chart("Aries", p("sun", "Aries", 10.0)), partner)
        assertEquals(listOf("sun", "moon", "opposition", 2.0), single.crossAspects.single().let { listOf(it.planetA, it.planetB, it.type, it.orb) })
        assertEquals(7, single.houseOverlays.single().inHouse)
        // Opposition 0, moon in the 7th 7 + 4, no composite 5, elements 6.
        assertEquals(22, single.totalScore)

        val me = chart("Aries", p("sun", "Aries", 10.0), p("moon", "Pisces", 20.0), p("mercury", "Aries", 21.0))
        val her = chart("Aquarius", p("moon", "Aries", 19.0), p("mars", "Aries", 12.0))
        val result = SynastryCalculator.INSTANCE.synastry(me, her)
        // 9° is within a luminary's widened orb, not within mercury and mars' 8°.
        assertEquals(
            listOf("sun-moon 9.0", "sun-mars 2.0", "mercury-moon 2.0"),
            result.crossAspects.map { "${it.planetA}-${it.planetB} ${it.orb}" },
        )
        assertEquals(listOf(1, 1), result.houseOverlays.map { it.inHouse })
        assertEquals(1, result.compositePlanets.size)
        assertEquals(4.5, SynastryCalculator.INSTANCE.midpoint(350.0, 19.0), 1e-9)
        // Conjunctions 14, houses 7, composite 5, elements 6.
        assertEquals(32, result.totalScore)
        assertEquals("差异较大，但互补也可成", result.summary)
    }

    @Test
    fun aDrawLaysDistinctCardsOnTheSpreadsPositions() {
        assertEquals(78, TarotDeck.cards.distinct().size)
        val spread = TarotFormations.byName("马蹄牌阵")
        val reading = TarotDeck.buildSeed("马蹄牌阵", Random(7))
        assertEquals(spread.positions, reading.cards.map { it.position })
        assertEquals(7, reading.cards.map { it.card }.distinct().size)
        assertEquals(listOf(6), reading.cards.indices.filter { reading.cards[it].isFeatured })
        val prompt = TarotDeck.buildPrompt("", reading)
        assertTrue(reading.cards.all { it.card.name in prompt })
        // An unknown spread falls back to the first, a single card.
        assertEquals(1, TarotDeck.buildSeed("?", Random(1)).cards.size)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.url
        }
    }
}
