package chat.anai.app.shell

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AuthTokenProvider
import unnamed.ContentSafetyChecker
import unnamed.DefaultUuidProvider
import unnamed.FeatureCreditGate
import unnamed.ItemRepository
import unnamed.KittenProvisioner
import unnamed.PersistentPersonaSeedStore
import unnamed.PersonaSaver
import unnamed.PersonaSeedGenerator
import unnamed.PersonaStateRepository2
import unnamed.ResourceStringProvider
import unnamed.SettingsStore2

/** The first-persona job: an empty library waits for the user's choice, and the choice creates the presets. */
@RunWith(AndroidJUnit4::class)
class FirstPersonaTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AnaiDatabase.companion.getDatabase(app)
    private val personas = ItemRepository(db.itemDao(), object : AuthTokenProvider { override suspend fun getToken(): String? = null })
    private val settings = SettingsStore2(app)

    // Presets skip the safety review, so neither the credit gate nor the checker nor the LLM is reached.
    private inline fun <reified T> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} called") } as T

    private val provisioner = KittenProvisioner(
        personas,
        PersonaSaver(personas, PersonaStateRepository2(db.personaStateDao()), unused<FeatureCreditGate>(), unused<ContentSafetyChecker>(), ResourceStringProvider(app), DefaultUuidProvider()),
        PersistentPersonaSeedStore(app),
        settings,
        PersonaSeedGenerator(unused()),
    )

    @Test
    fun anEmptyLibraryWaitsForTheChoiceAndTheChosenPresetComesFirst() = runBlocking {
        personas.getAll().first().forEach { personas.syncItems(it.id) }
        assertNull(provisioner.provisionIfNeeded(null))
        assertTrue(provisioner.waitingForChoiceState.value)
        assertTrue(personas.getAll().first().isEmpty())

        val first = provisioner.provisionForChoice("pigeon", null)!!
        assertFalse(provisioner.waitingForChoiceState.value)
        assertEquals(3, personas.getAll().first().size)
        assertEquals(first.id, settings.settingsFlow.first().activePersonaId)
        assertEquals("pigeon", provisioner.savedChoice())
        // Done once: a later start provisions nothing more.
        assertNull(provisioner.provisionIfNeeded(null))
        assertEquals(3, personas.getAll().first().size)
    }

    companion object {
        /** The app reads its base URL once; it must be the shared stand-in backend's before anything reads it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            chat.anai.app.TestBackend.url
        }
    }
}
