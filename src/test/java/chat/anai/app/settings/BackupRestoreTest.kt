package chat.anai.app.settings

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.BackupManager
import unnamed.ChatMessageEntity
import unnamed.ChatVectorMemory
import unnamed.ChatVectorMemoryProviderImpl
import unnamed.EmbeddingService
import unnamed.InMemoryKeyValueStore
import unnamed.ItemEntity
import unnamed.SettingsStore2

@RunWith(AndroidJUnit4::class)
class BackupRestoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AnaiDatabase.companion.getDatabase(context)

    @Test
    fun anExportedBackupRestoresItsPersonaAndMessageIntoAWipedApp() = runBlocking {
        val manager = BackupManager(db, SettingsStore2(context),
            ChatVectorMemory(EmbeddingService, ChatVectorMemoryProviderImpl(db.remoteCallHandler()), InMemoryKeyValueStore))
        withContext(Dispatchers.IO) { db.clearAllTables() } // other test classes share this database
        db.itemDao().insertPersona(ItemEntity("p1", "林晚", bio = "喜欢下雨天"))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "p1", role = "user", content = "晚安", timestamp = 1000L))
        // The folder picker hands a content Uri; here it is backed by a file.
        val file = File(context.cacheDir, "backup.zip")
        val backup = Uri.parse("content://backup.test/backup.zip")
        shadowOf(context.contentResolver).registerOutputStreamSupplier(backup) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(backup) { FileInputStream(file) }

        manager.exportToUri(context, false, backup) {}.getOrThrow()
        withContext(Dispatchers.IO) { db.clearAllTables() }
        assertEquals(0, db.itemDao().getAllPersonasOnce().size)
        manager.restoreFromUri(context, backup) {}.getOrThrow()

        assertEquals(listOf("林晚" to "喜欢下雨天"), db.itemDao().getAllPersonasOnce().map { it.name to it.bio })
        assertEquals(listOf("晚安"), db.chatMessageDao().getByChatId("p1").map { it.content })
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }
}
