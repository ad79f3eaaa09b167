package unnamed

import android.content.Context
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BackupExporter(
    private val ctx: Context,
    private val db: AppDatabase,
    private val json: Json,
    private val settingsStore: SettingsStore
) {
    /**
     * Rows follow the order of names and then the DAO's order within each name. An empty names
     * list encodes an empty JSON array.
     */
    private suspend fun resolveNames(names: List<String>): String {
        val rows = buildList {
            for (p in names) {
                val d = db.creditDao().load(p)
                addAll(d)
            }
        }.map { CreditModel(it.person, it.monthlyRate, it.lastChangeDay, it.outstanding) }
        return json.encodeToString(rows)
    }

    /**
     * Index must be within names or the lookup throws IndexOutOfBoundsException. Int.MAX_VALUE as
     * the limit loads every item for that name.
     */
    private suspend fun loadItems(names: List<String>, index: Int): List<ItemEntity> {
        val items = db.itemDao().load(names[index], Int.MAX_VALUE)
        // Each item is rebuilt with person set to the queried name, so the exported entity carries
        // that name whatever it held before.
        return items.map { it.toItemModel().copy(person = names[index]).toItemEntity() }
    }

    private suspend fun fetchChapters(names: List<String>): String {
        val conv = buildList {
            for (p in names) {
                val events = db.eventDao().load(p, limit = Int.MAX_VALUE)
                // Each record takes its person from the queried name p, not from the stored event.
                addAll(events.map { LifeEventRecord(it.summary, it.dayOffset.toInt(), it.emotion, p) })
            }
        }
        return json.encodeToString(conv)
    }

    private suspend fun distinctResolve(names: List<String>): String {
        // Only the first fragment per id is kept
        val creative = buildList {
            for (p in names) {
                val facts = MemoryFragmentDao(db.memoryFragmentDao()).load(p, limit = Int.MAX_VALUE)
                addAll(facts)
            }
        }.distinctBy { it.id }
        return json.encodeToString(creative)
    }

    private suspend fun exportMap(): String {
        val mapItems = PersistentPersonaSeedStore(ctx).loadAll().map { (k, v) ->
            v.toPersonaSeedRecord(k)
        }
        return json.encodeToString(mapItems)
    }

    private suspend fun loadAll(): String {
        return json.encodeToString(
            db.personaDao().all().map { it.toPersona() }
        )
    }

    /**
     * Index must be within names, as in loadItems.
     */
    private suspend fun lookupRecords(names: List<String>, index: Int): List<ChatMessage> {
        val msgs = db.chatMessageDao().load(names[index])
        return msgs.map { it.toMessage() }
    }

    private suspend fun exportTimeline(names: List<String>): String {
        val entries = buildList {
            for (p in names) {
                addAll(db.timelineDao().load(p))
            }
        }.map { it.toTimelineEntry() }
        return json.encodeToString(entries)
    }

    private suspend fun exportNotes(names: List<String>): String {
        val notes = buildList {
            for (p in names) {
                addAll(db.noteDao().load(p))
            }
        }.map { it.toNoteRecord() }
        return json.encodeToString(notes)
    }

    private suspend fun exportMilestones(names: List<String>): String {
        val milestones = buildList {
            for (p in names) {
                addAll(db.milestoneDao().load(p, Int.MAX_VALUE))
            }
        }.map { it.toMilestoneRecord() }
        return json.encodeToString(milestones)
    }

    private suspend fun runSync() {
        settingsStore.pull()
        settingsStore.flush()
        settingsStore.push(-1)
    }

    /**
     * Implements the function type so it can be passed wherever an (ItemEntity) -> String is
     * expected, reusing the exporter's json.
     */
    inner class ItemEncoder : (ItemEntity) -> String {
        override fun invoke(p1: ItemEntity): String {
            return json.encodeToString(p1)
        }
    }

    inner class OpEncoder : (ChatMessage) -> String {
        fun encodeOp(m: ChatMessage): String {
            return json.encodeToString(m)
        }

        override fun invoke(p1: ChatMessage): String {
            return encodeOp(p1)
        }
    }
}
