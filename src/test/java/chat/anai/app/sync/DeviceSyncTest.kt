/*
 * Builds two devices, a phone and a tablet, inside one test process and checks that a chat message
 * reaches the other device after pairing. Each device gets its own in-memory Room database and its
 * own name-prefixed shared preferences, and wires the sync classes together around them. The steps
 * must run in order: the phone creates an offer, its QR string is read back, the tablet accepts
 * it, and pairing is awaited. Only then do the triggers run. The test then polls the phone's
 * message table until the tablet's message shows up.
 */
package chat.anai.app.sync

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.ChatMessage
import unnamed.ChatRepository2
import unnamed.DevicesViewModel
import unnamed.GroupStore
import unnamed.Identity
import unnamed.IrohTransport
import unnamed.PairwiseKeyStore
import unnamed.ProfileRepositoryImpl
import unnamed.SyncForegroundTrigger
import unnamed.SyncManager
import unnamed.SyncSettings
import unnamed.VectorSync

@RunWith(AndroidJUnit4::class)
class DeviceSyncTest {
    @get:Rule
    val endpoints = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** One device: its own preferences and database, and the sync parts joined as the graph joins them. */
    private inner class Device(name: String) {
        // Keeps the two devices from sharing preference files. For example, file "x" becomes
        // "phone-x" on one device and "tablet-x" on the other.
        val context = object : ContextWrapper(app) {
            // Returning this wrapper keeps the prefixed preferences in use for any code that asks
            // the context for its application context.
            override fun getApplicationContext(): Context = this

            override fun getSharedPreferences(file: String, mode: Int): SharedPreferences =
                super.getSharedPreferences("$name-$file", mode)
        }
        // Each device gets a separate in-memory database. allowMainThreadQueries lets DAO calls
        // made on the test thread get past Room's main-thread check.
        val db = Room.inMemoryDatabaseBuilder(app, AnaiDatabase::class.java).allowMainThreadQueries().build()
        val groupStore = GroupStore(context)
        val keys = PairwiseKeyStore(context)
        val settings = SyncSettings(context)
        val identity = Identity(groupStore)
        val transport = IrohTransport(context, settings)
        val sync = SyncManager(
            db.chatMessageDao(), db.eventDao(), db.outboxDao(), db.cursorDao(), groupStore, keys, settings,
            ProfileRepositoryImpl(db.personaStateDao(), db.eventDao()), identity,
        )
        val devices = DevicesViewModel(groupStore, keys, settings, transport, sync, identity)
        val trigger = SyncForegroundTrigger(transport, sync, groupStore, keys)
        val chat = ChatRepository2(db.chatMessageDao(), NoVectors, sync)
    }

    /**
     * Both methods do nothing, so ChatRepository2 can run without any vector indexing.
     */
    private object NoVectors : VectorSync {
        override suspend fun indexMessage(chatId: String, message: ChatMessage) {}

        override suspend fun removeMessageAt(chatId: String?, messageTimestamp: Long) {}
    }

    /**
     * Polls read() until it returns something other than null, giving up after 20 seconds. Each
     * round first idles the Robolectric main looper so that work posted there can run.
     */
    private fun <T> awaitValue(what: String, read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50L)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aMessageSentOnOneDeviceAppearsOnTheOtherAfterPairingBySync() = runBlocking {
        // This is set before either Device is built, so both devices are created under the same
        // temporary folder path.
        System.setProperty("iroh.standin.dir", endpoints.root.path)
        val phone = Device("phone")
        val tablet = Device("tablet")

        phone.devices.createOffer()
        val qr = awaitValue("the offer QR") { phone.devices.state.value.offerQr }
        tablet.devices.acceptScannedOffer(qr)
        awaitValue("the tablet to pair") { tablet.devices.state.value.devices.firstOrNull() }

        // The phone triggers before the tablet sends its message. The tablet triggers after
        // sending.
        phone.trigger.trigger()
        tablet.chat.sendMessage("p1", "平板上发的一句话", true)
        tablet.trigger.trigger()

        val arrived = awaitValue("the message on the phone") {
            runBlocking { phone.db.chatMessageDao().getRecentMessages("p1", 10) }.firstOrNull()
        }
        assertEquals("平板上发的一句话", arrived.content)
        // The phone's peer list must hold exactly one device, whose id is the tablet's public key.
        assertEquals(listOf(tablet.identity.publicKey()), phone.groupStore.devices().peers().map { it.deviceId })
    }
}
