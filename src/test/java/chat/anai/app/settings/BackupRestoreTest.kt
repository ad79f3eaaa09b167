package chat.anai.app.settings

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.BackupManager
import unnamed.ChatMessageEntity
import unnamed.DaggerAppComponent
import unnamed.DiaryEntry
import unnamed.ItemEntity
import unnamed.TimelineEvent
import unnamed.WeeklyReportEntity

@RunWith(AndroidJUnit4::class)
class BackupRestoreTest {
    private val context = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = context.generatedComponent() as DaggerAppComponent.AppComponentImpl
    private val db = graph.anaiDatabase()

    @Test
    fun anExportedBackupRestoresHerDataIntoAWipedApp() = runBlocking {
        val manager = graph.backupManagerProvider.get() as BackupManager
        withContext(Dispatchers.IO) { db.clearAllTables() } // other test classes share this database
        db.itemDao().insertPersona(ItemEntity("p1", "林晚", bio = "喜欢下雨天"))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "p1", role = "user", content = "晚安", timestamp = 1000L))
        db.diaryEntryDao().insert(DiaryEntry("d1", "p1", "2024-05-01", "开心", "今天一起看了雨"))
        db.timelineDao().insert(TimelineEvent("t1", "p1", 3, "milestone", "第一次晚安", "", "moon", 2000L))
        db.profileApi().insertReport(WeeklyReportEntity("w1", "p1", "林晚", "2024-W18", 10, 5, 5, 2, 3, 60, 30, 10, "up", 40, "朋友", "想你", "多聊聊", 3000L))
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
        assertEquals(listOf("今天一起看了雨"), db.diaryEntryDao().getAllEntriesAscending("p1").map { it.content })
        assertEquals(listOf("第一次晚安"), db.timelineDao().observeForPersona("p1").first().map { it.title })
        assertEquals(listOf("想你"), db.profileApi().getReportsByPersona("p1").map { it.aiHeartWords })
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }
}
