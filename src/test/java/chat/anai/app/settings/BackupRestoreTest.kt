/*
 * Checks that BackupManager's export and restore carry every backed-up table, and the persona seed
 * store, through a wipe. Each test seeds rows and exports to a content Uri that Robolectric's
 * content-resolver shadow backs with a cache file. It then clears the database and restores,
 * either from that same file or from a copy rewritten by restoreRepacked. rows() takes a count for
 * each listed table, so a full round trip is checked with one map comparison, while spot checks
 * read back chosen fields. Every test clears all tables before seeding and again after its
 * assertions.
 */
package chat.anai.app.settings

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.AssetItem
import unnamed.BackupManager
import unnamed.ChatMessageEntity
import unnamed.CreditEntity
import unnamed.DaggerAppComponent
import unnamed.DiaryEntry
import unnamed.EventLogEntity
import unnamed.EventRow
import unnamed.GoalEntry
import unnamed.GroupChatMeta
import unnamed.ItemEntity
import unnamed.ItemKind
import unnamed.ItemRef
import unnamed.LifeSummaryEntity
import unnamed.Memory
import unnamed.MemoryCoreRepository
import unnamed.MessageEmbeddingEntity
import unnamed.OwnershipStatus
import unnamed.PersistentPersonaSeedStore
import unnamed.PersonaSeed
import unnamed.PersonaState
import unnamed.Preference
import unnamed.PreferenceDaoImpl
import unnamed.SocialMemoryEntity
import unnamed.StageSummaryEntity
import unnamed.TimelineEvent
import unnamed.UserBehaviorPattern
import unnamed.WeeklyReportEntity

@RunWith(AndroidJUnit4::class)
class BackupRestoreTest {
    private val context = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    /**
     * The generated component gives direct access to the database and to the provider of
     * BackupManager.
     */
    private val graph = context.generatedComponent() as DaggerAppComponent.AppComponentImpl
    private val db = graph.anaiDatabase()
    /**
     * The 19 tables whose counts rows() compares; a table left off this list is not checked by the
     * round trip.
     */
    private val tables = listOf(
        "personas", "chat_messages", "diary_entries", "memories", "memory_fragments", "intimacy_events", "timeline_events",
        "weekly_reports", "group_chat_meta", "persona_states", "preferences", "event_log", "user_behavior_patterns",
        "stage_summaries", "life_summaries", "relationship_confirmations", "message_embeddings", "life_events", "social_memories",
    )

    /**
     * Counts each table with raw SQL through the open helper; keying by table name makes a failed
     * comparison show which table differs.
     */
    private fun rows(): Map<String, Long> = tables.associateWith { table ->
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getLong(0) }
    }

    @Test
    fun anExportedBackupRestoresEverySectionIntoAWipedApp() = runBlocking {
        // The provider is cast because the tests need the concrete manager's export and restore
        // methods.
        val manager = graph.backupManagerProvider.get() as BackupManager
        withContext(Dispatchers.IO) { db.clearAllTables() } // other test classes share this database
        // One row in each table a backup carries, and her seed, whose home is not placed yet (NaN).
        db.itemDao().insertPersona(ItemEntity("p1", "林晚", bio = "喜欢下雨天"))
        // Id 7 is reused by the message embedding below, with the same text and timestamp.
        db.chatMessageDao().insert(ChatMessageEntity(id = 7, personaId = "p1", role = "user", content = "晚安", timestamp = 1000L))
        db.diaryEntryDao().insert(DiaryEntry("d1", "p1", "2024-05-01", "开心", "今天一起看了雨"))
        (graph.memoryCoreRepositoryProvider.get() as MemoryCoreRepository)
            .storeMemory(Memory("m1", "p1", "preference", "火锅", "[]", 0.5f, 1, 0, null, null, null, "", null, false, null, null, null, false))
        // Inserted with positional raw SQL, so this line depends on the table's column count and
        // order.
        db.openHelper.writableDatabase.execSQL("INSERT INTO memory_fragments VALUES ('f1', 'p1', '养了一只猫', 'general', 0.7, 5)")
        db.noteApi().insertEvent(ItemRef(0, "p1", "chat", "hi", 2, 5))
        db.timelineDao().insert(TimelineEvent("t1", "p1", 3, "milestone", "第一次晚安", "", "moon", 2000L))
        db.profileApi().insertReport(WeeklyReportEntity("w1", "p1", "林晚", "2024-W18", 10, 5, 5, 2, 3, 60, 30, 10, "up", 40, "朋友", "想你", "多聊聊", 3000L))
        db.groupChatDao().upsertMeta(GroupChatMeta("g1", "p1", "群", "", 1, 2))
        db.personaStateDao().upsert(PersonaState("p1"))
        // The preference row is written through a directly constructed PreferenceDaoImpl over the
        // same database.
        PreferenceDaoImpl(db).upsert(listOf(Preference("p1", "food", "火锅", "爱吃", 0.8f, "", 0.5f, false, 1L, 2L, 3)))
        db.albumApi().insert(EventLogEntity("e1", "p1", "mood", "t", "d", "conversation", 9L))
        db.showApi().upsert(UserBehaviorPattern("p1", "[]", "[]", "[]", 1f, 2f, 7, 23, 5L, 2, 6L))
        db.artistApi().insert(StageSummaryEntity("s1", "p1", "阶段", 5L, 60))
        db.playlistApi().insert(LifeSummaryEntity("l1", "p1", "人生", 6L, 1000))
        db.creditDao().insertCredit(CreditEntity("c1", "p1", "STAGE_TRANSITION", null, "恋人", "PENDING", null, "USER", null, 1L, null))
        db.remoteCallHandler().handleRequest(MessageEmbeddingEntity(7, "p1", "user", 1000L, "晚安", "[0.1,0.2]"))
        db.eventDao().upsertEvents(listOf(EventRow(0, "p1", "meal", "{}", "ev1", 11L)))
        db.relationshipDao().insert(SocialMemoryEntity("sm1", "p1", "p2", 12L, "咖啡馆", "相遇", "[]", "ENCOUNTER", 1))
        // Seeds are kept outside the database, so rows() does not cover them; the asset check
        // after the restore does.
        val seeds = PersistentPersonaSeedStore(context)
        seeds.put("p1", PersonaSeed("kitten", "女", 24, "", null, "苏州", "", Double.NaN, Double.NaN, "公寓", "", false, "", "", 0L, "月薪", 0L, 0.0, "", 100L, 200L,
            listOf(AssetItem("", ItemKind.ITEM, "猫窝", 30L, OwnershipStatus.OWNED, false, "")), listOf(GoalEntry("g", "旅行", 1000.0, 10.0, "", 0))))
        // Snapshot of the counts, compared after the restore.
        val before = rows()
        // The folder picker hands a content Uri; here it is backed by a file.
        val file = File(context.cacheDir, "backup.zip")
        // The Uri's authority exists only for the shadowed resolver, which maps it to the cache
        // file below.
        val backup = Uri.parse("content://backup.test/backup.zip")
        // Writing through the resolver (the export) goes into the file, and reading (the restore)
        // comes from it, so the restore reads exactly what was exported.
        shadowOf(context.contentResolver).registerOutputStreamSupplier(backup) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(backup) { FileInputStream(file) }

        // getOrThrow fails the test with the export's own error.
        manager.exportToUri(context, false, backup) {}.getOrThrow()
        withContext(Dispatchers.IO) { db.clearAllTables() }
        // The seed is removed with the tables, so only the restore can bring it back.
        seeds.remove("p1")
        manager.restoreFromUri(context, backup) {}.getOrThrow()

        // Each table must hold as many rows after the restore as it did after seeding.
        assertEquals(before, rows())
        assertEquals(listOf("林晚" to "喜欢下雨天"), db.itemDao().getAllPersonasOnce().map { it.name to it.bio })
        assertEquals(listOf(7L to "晚安"), db.chatMessageDao().getByChatId("p1").map { it.id to it.content })
        assertEquals(listOf("想你"), db.profileApi().getReportsByPersona("p1").map { it.aiHeartWords })
        // The single asset in the seed must come back with its name.
        assertEquals(listOf("猫窝"), seeds.get("p1")!!.initialAssets.map { (it as AssetItem).name })
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }

    @Test
    fun aBackupZipThatListsItsFoldersRestores() = runBlocking {
        val manager = graph.backupManagerProvider.get() as BackupManager
        withContext(Dispatchers.IO) { db.clearAllTables() }
        db.itemDao().insertPersona(ItemEntity("p1", "林晚", bio = "喜欢下雨天"))

        // Repacked as other zip tools write it: an entry for each folder before its files.
        restoreRepacked(manager) { zipIn, zipOut ->
            val dirs = HashSet<String>()
            // generateSequence stops when nextEntry returns null at the end of the archive; copyTo
            // reads only the current entry's bytes.
            generateSequence { zipIn.nextEntry }.forEach { entry ->
                val dir = entry.name.substringBeforeLast('/', "")
                // dirs.add is false for a folder already seen, so each folder gets one entry, just
                // before its first file; for example "data/a.json" and "data/b.json" yield a
                // single "data/".
                if (dir.isNotEmpty() && dirs.add(dir)) zipOut.putNextEntry(ZipEntry("$dir/"))
                zipOut.putNextEntry(ZipEntry(entry.name))
                zipIn.copyTo(zipOut)
            }
        }

        // Restore has to skip the folder entries and still find the persona.
        assertEquals(listOf("林晚"), db.itemDao().getAllPersonasOnce().map { it.name })
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }

    @Test
    fun aBackupWrittenElsewhereRestoresItsLifeEventsSummariesAndHabitsUnderTheirKeys() = runBlocking {
        val manager = graph.backupManagerProvider.get() as BackupManager
        withContext(Dispatchers.IO) { db.clearAllTables() }
        db.itemDao().insertPersona(ItemEntity("p1", "林晚"))

        // The same archive with these sections as another platform writes them, each field under its own name.
        val sections = mapOf(
            "data/life_events.json" to """[{"personaId":"p1","type":"meal","payload":"{}","eventId":"ev1","timestamp":11}]""",
            "data/life_summaries.json" to """[{"id":"l1","personaId":"p1","text":"人生","timestamp":6}]""",
            "data/user_behavior_patterns.json" to """[{"personaId":"p1","weekdayActivity":"[1,2]"}]""",
        )
        // Every entry except the three sections is copied as is, and the replacements are appended
        // at the end of the archive.
        restoreRepacked(manager) { zipIn, zipOut ->
            generateSequence { zipIn.nextEntry }.filter { it.name !in sections }.forEach { entry ->
                zipOut.putNextEntry(ZipEntry(entry.name))
                zipIn.copyTo(zipOut)
            }
            // Each putNextEntry closes the previous entry before the replacement's bytes are
            // written.
            sections.forEach { (name, text) -> zipOut.putNextEntry(ZipEntry(name)); zipOut.write(text.toByteArray()) }
        }

        // The section's "timestamp": 11 has to be restored into the row's at field, and "eventId"
        // into eventId.
        assertEquals(listOf("ev1" to 11L), db.eventDao().listEvents("p1", 10).map { it.eventId to it.at })
        assertEquals(listOf("l1"), db.playlistApi().getSummaries("p1", 10).map { it.id })
        // A pattern that gives only personaId and weekdayActivity must still restore, keeping
        // "[1,2]".
        assertEquals("[1,2]", db.showApi().fetch("p1")?.weekdayActivity)
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }

    /** Exports the app's backup, writes it again through [repack] as another tool would, wipes the app and restores the copy. */
    private suspend fun restoreRepacked(manager: BackupManager, repack: (ZipInputStream, ZipOutputStream) -> Unit) {
        // The export goes to backup.zip and the restore reads repacked.zip, so the restore sees
        // only what repack wrote.
        val file = File(context.cacheDir, "backup.zip")
        val copy = File(context.cacheDir, "repacked.zip")
        val backup = Uri.parse("content://backup.test/backup.zip")
        val repacked = Uri.parse("content://backup.test/repacked.zip")
        shadowOf(context.contentResolver).registerOutputStreamSupplier(backup) { FileOutputStream(file) }
        // Only the repacked Uri is given an input stream, so the restore cannot read the
        // unmodified export.
        shadowOf(context.contentResolver).registerInputStreamSupplier(repacked) { FileInputStream(copy) }
        manager.exportToUri(context, false, backup) {}.getOrThrow()
        // Closing the ZipOutputStream writes the archive's central directory before the restore
        // opens the copy.
        ZipInputStream(FileInputStream(file)).use { zipIn -> ZipOutputStream(FileOutputStream(copy)).use { zipOut -> repack(zipIn, zipOut) } }
        withContext(Dispatchers.IO) { db.clearAllTables() }
        // A failed restore fails the test with its own error.
        manager.restoreFromUri(context, repacked) {}.getOrThrow()
    }
}
