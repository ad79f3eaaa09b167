package chat.anai.app.shell

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppInitializer
import unnamed.AuthTokenProvider
import unnamed.InMemoryKeyValueStore
import unnamed.ItemRepository
import unnamed.LoadingState
import unnamed.MemoryCoreRepositoryImpl
import unnamed.MemoryDao2Impl
import unnamed.Persona
import unnamed.SettingsStore2

/** The splash's start-up work: the lone legacy persona goes, the default pictures are written, and the splash is released. */
@RunWith(AndroidJUnit4::class)
class StartUpWorkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AnaiDatabase.companion.getDatabase(app)
    private val noToken = object : AuthTokenProvider { override suspend fun getToken(): String? = null }
    private val personas = ItemRepository(db.itemDao(), noToken)

    @Test
    fun startUpClearsTheLegacyPersonaWritesTheDefaultPicturesAndEndsTheSplash() = runBlocking {
        // The rule holds for a library whose only persona is the legacy one.
        personas.getAll().first().forEach { personas.syncItems(it.id) }
        personas.saveItem(Persona(id = "default", name = "旧角色"))
        AppInitializer(app, db, personas, SettingsStore2(app), MemoryCoreRepositoryImpl(MemoryDao2Impl(db)), InMemoryKeyValueStore, noToken)
            .initialize()

        assertTrue(personas.getAll().first().isEmpty())
        assertTrue(File(app.filesDir, "avatars/default.png").length() > 0)
        assertTrue(File(app.filesDir, "backgrounds/default_chat_bg.png").length() > 0)
        assertTrue(LoadingState.loadingFlow.value)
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
