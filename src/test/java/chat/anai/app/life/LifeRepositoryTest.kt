/*
 * Checks that ProfileRepositoryImpl, built over the database's persona-state and event DAOs,
 * stores city events and a snapshot map and reads them back as typed values.
 */
package chat.anai.app.life

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.CityEvent
import unnamed.PresenceState
import unnamed.ProfileRepositoryImpl

@RunWith(AndroidJUnit4::class)
class LifeRepositoryTest {
    @Test
    fun lifeEventsAndStateAreStoredAndReadBack() = runBlocking {
        val db = AnaiDatabase.companion.getDatabase(ApplicationProvider.getApplicationContext<Context>())
        val repo = ProfileRepositoryImpl(db.personaStateDao(), db.eventDao())
        // The third argument is the time the query filters on: pay at 5,000 and the fare at 6,000,
        // so the window from 0 to 5,500 returns the pay event alone.
        val pay = CityEvent.CashDelta(1_000_000L, "payroll:income", 5_000L, "payroll-1-inc")
        repo.syncEvents("p1", listOf(pay, CityEvent.CashDelta(-3_000L, "交通:地铁", 6_000L, "fare-1")))
        assertEquals(listOf(pay), repo.listEventsBetween("p1", 0L, 5_500L, 10))

        // The snapshot is a map of strings. findProfile turns "997000" into the Long cash and
        // "SLEEPING" into the PresenceState value.
        repo.saveSnapshot("p1", mapOf("lifeCash" to "997000", "lifePresence" to "SLEEPING"))
        val state = repo.findProfile("p1")!!
        assertEquals(997_000L, state.cash)
        assertEquals(PresenceState.SLEEPING, state.presence)
    }
}
