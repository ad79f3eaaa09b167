/*
 * Checks that LedgerViewModel lists persona p1's money lines newest first, each with her balance
 * right after it. The test clears the shared database, seeds p1 and stores three past cash deltas
 * through ProfileRepositoryImpl. It builds a DailyPlanner and the view model with no weather and
 * with gateway and persona proxies that answer null. It then waits until loading ends. The asserts
 * cover the order by time, the three seeded amounts, the newest cash line's balance against
 * cashCents, and the link between each pair of neighbouring lines.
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
import unnamed.CityEvent
import unnamed.CityRepository
import unnamed.DailyPlanner
import unnamed.LedgerViewModel
import unnamed.LlmGateway
import unnamed.PersistentPersonaSeedStore
import unnamed.PersonaRepository
import unnamed.PersonaRhythm
import unnamed.PersonaSeed
import unnamed.ProfileRepositoryImpl
import unnamed.WeatherPort
import unnamed.WeatherSnapshot

@RunWith(AndroidJUnit4::class)
class HerLedgerTest {
    @Test
    fun herLedgerListsHerLastMoneyLinesNewestFirstEachWithTheBalanceAfterIt() {
        chat.anai.app.TestBackend.url // the account classes read the backend's address once
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = AnaiDatabase.companion.getDatabase(context)
        runBlocking { withContext(Dispatchers.IO) { db.clearAllTables() } } // other test classes share this database
        val repo = ProfileRepositoryImpl(db.personaStateDao(), db.eventDao())
        val seeds = PersistentPersonaSeedStore(context)
        // Taken once, so the three events below sit exactly 3, 2 and 1 hours before it, and the
        // check at the end can keep only lines older than it.
        val now = System.currentTimeMillis()
        runBlocking {
            seeds.put("p1", PersonaSeed("office_worker", "female", 26, "1999-05-01", PersonaRhythm(), "苏州", "500101001",
                Double.NaN, Double.NaN, "公寓", "500000004", false, "设计师", "", 900_000L, "月薪", 0L, 0.0, "",
                300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
            // The three deltas are negative amounts in cents, given oldest first, each with its
            // own id string.
            repo.syncEvents("p1", listOf(
                CityEvent.CashDelta(-1_500L, "交通:地铁", now - 3 * 3_600_000L, "fare-1"),
                CityEvent.CashDelta(-2_000L, "购物:书店", now - 2 * 3_600_000L, "shop-1"),
                CityEvent.CashDelta(-800L, "交通:公交", now - 3_600_000L, "fare-2"),
            ))
        }
        val noWeather = object : WeatherPort { override suspend fun fetchWeather(city: String): WeatherSnapshot? = null }
        val gateway = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LlmGateway::class.java)) { _, _, _ -> null } as LlmGateway
        val personas = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PersonaRepository::class.java)) { _, _, _ -> null } as PersonaRepository
        val planner = DailyPlanner(repo, db.eventDao(), CityRepository(AssetProvider(context)), noWeather, seeds,
            CityDataLoader(context), null, null, ConcurrentHashMap(), null, null, null, null, gateway)

        val vm = LedgerViewModel(SavedStateHandle(mapOf("personaId" to "p1")), planner, repo, personas)
        val deadline = System.currentTimeMillis() + 20_000
        // Idles the main looper every 20 ms until the view model stops loading, for at most 20
        // seconds.
        while (vm.uiState.value.loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = vm.uiState.value
        // Rows whose text starts with the savings prefix are left out, so only cash lines are
        // checked below.
        val cash = state.rows.filter { !it.text.startsWith("储蓄") }
        // The newest line comes first, and its balance is her cash now; each older line's balance is
        // the newer one's less the newer line's amount.
        assertEquals(state.rows.map { it.at }.sortedDescending(), state.rows.map { it.at })
        // The rows are newest first, so takeLast(3) of the lines before now picks the three
        // oldest. Newest of those is -800 (an hour ago), then -2,000, then -1,500 (three hours
        // ago).
        assertEquals(listOf(-800L, -2_000L, -1_500L), cash.filter { it.at < now }.takeLast(3).map { it.amountCents })
        // The newest cash line's balance must equal the cash total that the state reports.
        assertEquals(state.cashCents, cash.first().balanceCents)
        // Worked example: if the -800 line shows a balance of B, the older -2,000 line must show B
        // - (-800), which is B + 800.
        cash.zipWithNext().forEach { (newer, older) -> assertEquals(newer.balanceCents - newer.amountCents, older.balanceCents) }
    }
}
