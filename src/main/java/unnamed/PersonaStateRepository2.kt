/*
 * Stores one state row per persona and appends diary, event, stage and life records to it, sending
 * records to a separate DAO when one is supplied and otherwise keeping them as JSON array text on
 * the row. Methods that change state take that persona's mutex, load or create the row through
 * getOrCreatePersonaState, change one field with the `with` extension, and write the row back
 * through savePersonaState. savePersonaState restamps lastUpdatedAt and carries over the stored
 * life* fields. The summary and event readers either query their DAO or rebuild entity lists from
 * the tail of the JSON arrays. The `with` extension passes every field to PersonaState.copy by
 * position, so its argument order must match the order of copy's parameters.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * [PersonaStateRepository] that stores persona rows through [PersonaStateDao]. Events and summaries go to
 * their own DAOs when present; otherwise they are kept as JSON arrays on the persona row.
 */
class PersonaStateRepository2(
    private val dao: PersonaStateDao,
    private val eventDao: AlbumApi? = null,
    private val lifeDao: PlaylistApi? = null,
    private val stageDao: ArtistApi? = null
) : PersonaStateRepository {

    // One mutex per persona serialises the read-modify-write updates below.
    private val mutexes = ConcurrentHashMap<String, Mutex>()

    /**
     * Returns the stored row, or inserts a default PersonaState(personaId) and returns it on first
     * access. It takes no lock itself, because the locked methods below call it while already
     * holding the persona mutex.
     */
    override suspend fun getOrCreatePersonaState(personaId: String): PersonaState {
        dao.getById(personaId)?.let { return it }
        val initial = PersonaState(personaId)
        dao.upsert(initial)
        return initial
    }

    /**
     * Unlike getOrCreatePersonaState, this never inserts a missing row, so the nullable flow comes
     * straight from the DAO.
     */
    override fun observePersonaState(personaId: String): Flow<PersonaState?> =
        dao.observeById(personaId)

    override suspend fun savePersonaState(state: PersonaState) {
        // The stored row is read first so that the fields other writers own can be copied across
        // in place of the caller's possibly stale values.
        val existing = dao.getById(state.id)
        // lastUpdatedAt is always restamped here, so any value the caller set is ignored.
        val record = state.with(lastUpdatedAt = System.currentTimeMillis())
        // Preserve runtime mutable fields so savePersonaState does not silently wipe out needs/presence state
        // from a concurrent leaf repo write using an older PersonaState snapshot.
        val merged = if (existing != null) {
            // When a row exists, the eight life* fields always come from it, so this method cannot
            // change them. For example, if a caller passes lifeCash 500 while the stored row holds
            // 200, the row keeps 200.
            record.with(
                lifeCash = existing.lifeCash,
                lifeSavings = existing.lifeSavings,
                lifePresence = existing.lifePresence,
                lifePositionAoi = existing.lifePositionAoi,
                lifeNeedsJson = existing.lifeNeedsJson,
                lifeAssetsJson = existing.lifeAssetsJson,
                lifeRngSeed = existing.lifeRngSeed,
                lifeGoalsJson = existing.lifeGoalsJson
            )
        } else {
            // When no row is stored yet, the caller's values, life* fields included, are written
            // as given, apart from the new timestamp.
            record
        }
        dao.upsert(merged)
    }

    /**
     * Append a diary entry with its diary base to the persona's diary timeline.
     */
    override suspend fun appendDiaryEntry(personaId: String, text: String, diaryBase: Int) {
        val mutex = mutexes.computeIfAbsent(personaId) { Mutex() }
        // Mutex is not reentrant. That is why getOrCreatePersonaState and savePersonaState take no
        // lock: calling them inside withLock would otherwise deadlock.
        mutex.withLock {
            val state = getOrCreatePersonaState(personaId)
            // coreArchive may hold either a JSON array or older plain text, and parseEntries turns
            // both into an array.
            val entriesJson = parseEntries(state.coreArchive)

            val newEntry = JSONObject().apply {
                put("text", text)
                // This timestamp and coreArchiveAt come from two separate nowTimestamp calls, so
                // they can differ slightly.
                put("at", TimeUtils.nowTimestamp())
                put("diaryBase", diaryBase)
            }
            entriesJson.put(newEntry)

            // Saving restamps lastUpdatedAt and keeps the stored life* fields, so only the archive
            // fields change.
            savePersonaState(
                state.with(
                    coreArchive = entriesJson.toString(),
                    coreArchiveAt = TimeUtils.nowTimestamp()
                )
            )
        }
    }

    override suspend fun recordConversationEvent(personaId: String, type: String, trigger: String, delta: String) {
        val mutex = mutexes.computeIfAbsent(personaId) { Mutex() }
        mutex.withLock {
            // With eventDao present, the event goes only to the DAO and the persona row's eventLog
            // is left untouched.
            if (eventDao != null) {
                eventDao.insert(
                    // EventLogEntity is a Java class: id, personaId, type, trigger, delta, source, timestamp.
                    EventLogEntity(
                        java.util.UUID.randomUUID().toString(),
                        personaId,
                        type,
                        trigger,
                        delta,
                        "conversation",
                        System.currentTimeMillis()
                    )
                )
                // withLock is inline, so this return exits recordConversationEvent and withLock
                // still releases the mutex.
                return
            }
            // Legacy JSON path when DB not available
            val state = getOrCreatePersonaState(personaId)
            // No parseEntries-style fallback is used here, so eventLog must already hold JSON
            // array text; org.json throws on anything else.
            val log = JSONArray(state.eventLog)
            val entry = JSONObject().apply {
                put("type", type)
                put("trigger", trigger)
                put("delta", delta)
                put("source", "conversation")
                put("timestamp", TimeUtils.nowTimestamp())
            }
            log.put(entry)
            // Only the newest 100 entries are kept. For example, with 101 entries i runs from 1 to
            // 100 and index 0 is dropped.
            val capped = if (log.length() > 100) {
                JSONArray().also { newArr ->
                    for (i in (log.length() - 100) until log.length()) {
                        newArr.put(log.get(i))
                    }
                }
            } else log
            savePersonaState(state.with(eventLog = capped.toString()))
        }
    }

    override suspend fun recordStageEvent(personaId: String, text: String, diaryBase: Int) {
        val mutex = mutexes.computeIfAbsent(personaId) { Mutex() }
        mutex.withLock {
            // In the DAO path diaryBase is stored as diaryCountBase. The JSON path below does not
            // record it, so getStageSummaries reports 0 for those entries.
            if (stageDao != null) {
                stageDao.insert(
                    // StageSummaryEntity is a Java class: id, personaId, text, timestamp, diaryCountBase.
                    StageSummaryEntity(
                        java.util.UUID.randomUUID().toString(),
                        personaId,
                        text,
                        System.currentTimeMillis(),
                        diaryBase
                    )
                )
                return
            }
            val state = getOrCreatePersonaState(personaId)
            // stageSummaries must be valid JSON array text, or the constructor throws.
            val summariesJson = JSONArray(state.stageSummaries)
            val newSummary = JSONObject().apply {
                put("text", text)
                put("timestamp", TimeUtils.nowTimestamp())
            }
            summariesJson.put(newSummary)
            savePersonaState(state.with(stageSummaries = summariesJson.toString()))
        }
    }

    /**
     * Returns the last `limit` entries in stored order. For example, 5 entries with limit 3 gives
     * indices 2, 3 and 4. A limit of 0 or less gives an empty range, and a limit above the size
     * returns everything.
     */
    override suspend fun getStageSummaries(personaId: String, limit: Int): List<StageSummaryEntity> {
        if (stageDao != null) return stageDao.getSummaries(personaId, limit)
        val state = getOrCreatePersonaState(personaId)
        val json = JSONArray(state.stageSummaries)
        val list = mutableListOf<StageSummaryEntity>()
        for (i in max(0, json.length() - limit) until json.length()) {
            // Each element must be a JSON object, or getJSONObject throws. The id "legacy_$i" uses
            // the index in the whole array, so 5 entries with limit 2 yield legacy_3 and legacy_4.
            val obj = json.getJSONObject(i)
            val text = obj.optString("text", "")
            // This starts as the current time, so a missing or unparseable timestamp reports the
            // time of the read instead.
            var createdAt = System.currentTimeMillis()
            try {
                createdAt = TimeUtils.parseTimestamp(obj.optString("timestamp", "")) ?: System.currentTimeMillis()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("PersonaStateRepository", "Failed to parse stage summary timestamp", e)
            }
            // StageSummaryEntity is a Java class: id, personaId, text, timestamp, diaryCountBase.
            list.add(StageSummaryEntity(
                "legacy_$i",
                personaId,
                text,
                createdAt,
                0
            ))
        }
        return list
    }

    override suspend fun recordLifeEvent(personaId: String, text: String, diaryBase: Int) {
        val mutex = mutexes.computeIfAbsent(personaId) { Mutex() }
        mutex.withLock {
            // The DAO path records diaryBase, while the JSON fallback below keeps only the text
            // and timestamp.
            if (lifeDao != null) {
                lifeDao.insert(
                    LifeSummaryEntity(
                        id             = java.util.UUID.randomUUID().toString(),
                        personaId      = personaId,
                        text           = text,
                        timestamp      = System.currentTimeMillis(),
                        diaryCountBase = diaryBase
                    )
                )
                return
            }
            // Legacy fallback: append to lifeSummaries JSON field
            val state = getOrCreatePersonaState(personaId)
            // lifeSummaries must be valid JSON array text, or the constructor throws.
            val json = JSONArray(state.lifeSummaries)
            val newEntry = JSONObject().apply {
                put("text", text)
                put("timestamp", TimeUtils.nowTimestamp())
            }
            json.put(newEntry)
            savePersonaState(state.with(lifeSummaries = json.toString()))
        }
    }

    override suspend fun getLifeSummaries(personaId: String, limit: Int): List<LifeSummaryEntity> {
        // The fallback mirrors getStageSummaries: it takes the tail `limit` entries, falls back to
        // the current time for bad timestamps, and ids are legacy_ plus the array index.
        if (lifeDao != null) return lifeDao.getSummaries(personaId, limit)
        val state = getOrCreatePersonaState(personaId)
        val json = JSONArray(state.lifeSummaries)
        val list = mutableListOf<LifeSummaryEntity>()
        for (i in max(0, json.length() - limit) until json.length()) {
            val obj = json.getJSONObject(i)
            val text = obj.optString("text", "")
            var createdAt = System.currentTimeMillis()
            try {
                createdAt = TimeUtils.parseTimestamp(obj.optString("timestamp", "")) ?: System.currentTimeMillis()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("PersonaStateRepository", "Failed to parse life summary timestamp", e)
            }
            // diaryCountBase is omitted, so legacy entries take the entity's default value for it.
            list.add(LifeSummaryEntity(
                id        = "legacy_$i",
                personaId = personaId,
                text      = text,
                timestamp = createdAt
            ))
        }
        return list
    }

    override suspend fun getLegacyEvents(personaId: String, limit: Int): List<EventLogEntity> {
        // With the DAO present, the JSON eventLog is not consulted even if it still holds entries.
        if (eventDao != null) {
            return eventDao.getEvents(personaId, limit)
        }
        // Legacy path: load JSON eventLog
        val state = getOrCreatePersonaState(personaId)
        val json = JSONArray(state.eventLog)
        val list = mutableListOf<EventLogEntity>()
        for (i in max(0, json.length() - limit) until json.length()) {
            val obj = json.getJSONObject(i)
            // Missing keys fall back to "unknown" for type, empty text for trigger and delta, and
            // "conversation" for source, which is what recordConversationEvent writes.
            val type = obj.optString("type", "unknown")
            val trigger = obj.optString("trigger", "")
            val delta = obj.optString("delta", "")
            val source = obj.optString("source", "conversation")
            var createdAt = System.currentTimeMillis()
            try {
                createdAt = TimeUtils.parseTimestamp(obj.optString("timestamp", "")) ?: System.currentTimeMillis()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("PersonaStateRepository", "Failed to parse event timestamp", e)
            }
            // EventLogEntity is a Java class: id, personaId, type, trigger, delta, source, timestamp.
            list.add(EventLogEntity(
                "legacy_$i",
                personaId,
                type,
                trigger,
                delta,
                source,
                createdAt
            ))
        }
        return list
    }

    /**
     * Same behaviour as getOrCreatePersonaState: it returns the stored row, or inserts a default
     * one and returns that.
     */
    override suspend fun loadPersonaState(personaId: String): PersonaState {
        dao.getById(personaId)?.let { return it }
        val initial = PersonaState(personaId)
        dao.upsert(initial)
        return initial
    }

    /**
     * Turns raw text into an array. "[...]" is parsed as JSON, "hello" becomes one entry with an
     * empty "at" and diaryBase 0, and blank text gives an empty array. Text with leading
     * whitespace before "[" does not match startsWith, so it is treated as plain text. Malformed
     * JSON such as "[oops" hits the catch below and returns an empty array.
     */
    fun parseEntries(raw: String): JSONArray {
        return try {
            if (raw.startsWith("[")) {
                JSONArray(raw)
            } else {
                // Legacy format: a non-blank string that is not a JSON array becomes a single entry.
                JSONArray().also { entries ->
                    if (raw.isNotBlank()) {
                        val entry = JSONObject().apply {
                        put("text", raw)
                        // An empty "at" marks an entry that came from plain text and has no
                        // timestamp.
                        put("at", "")     // No timestamp for legacy text
                        put("diaryBase", 0)
                        }
                        entries.put(entry)
                    }
                }
            }
        } catch (_: Exception) {
            // Unparseable content degrades to an empty timeline.
            JSONArray()
        }
    }

    /** Sets the persona's current mood and its intensity. */
    override suspend fun updateMood(personaId: String, current: String, intensity: Int) {
        // The mood and intensity are stored exactly as given; no range is enforced here.
        val mutex = mutexes.computeIfAbsent(personaId) { Mutex() }
        mutex.withLock {
            savePersonaState(getOrCreatePersonaState(personaId).with(moodCurrent = current, moodIntensity = intensity))
        }
    }

    /** Replaces the persona's diary log (date → preview of that day's latest entry, as JSON). */
    override suspend fun updateDiaryLog(personaId: String, diaryLog: String) {
        // The whole diaryLog text replaces the old value; it is not merged or checked as JSON
        // here.
        val mutex = mutexes.computeIfAbsent(personaId) { Mutex() }
        mutex.withLock {
            savePersonaState(getOrCreatePersonaState(personaId).with(diaryLog = diaryLog))
        }
    }
}

/** copy() for the Java PersonaState, with the fields that PersonaStateRepository2 and MemoryCompressionEngine change. */
fun PersonaState.with(
    moodCurrent: String = this.moodCurrent,
    moodIntensity: Int = this.moodIntensity,
    diaryLog: String = this.diaryLog,
    eventLog: String = this.eventLog,
    lastUpdatedAt: Long = this.lastUpdatedAt,
    coreArchive: String = this.coreArchive,
    coreArchiveAt: String = this.coreArchiveAt,
    lifeSummary: String = this.lifeSummary,
    lifeSummaryAt: String = this.lifeSummaryAt,
    lifeSummaries: String = this.lifeSummaries,
    stageSummary: String = this.stageSummary,
    stageSummaryAt: String = this.stageSummaryAt,
    activePreferences: String = this.activePreferences,
    archivedPreferences: String = this.archivedPreferences,
    totalDiaryCount: Int = this.totalDiaryCount,
    stageSummaries: String = this.stageSummaries,
    lifeCash: Long = this.lifeCash,
    lifeSavings: Long = this.lifeSavings,
    lifePresence: String = this.lifePresence,
    lifePositionAoi: String = this.lifePositionAoi,
    lifeNeedsJson: String = this.lifeNeedsJson,
    lifeAssetsJson: String = this.lifeAssetsJson,
    lifeRngSeed: Long = this.lifeRngSeed,
    lifeGoalsJson: String = this.lifeGoalsJson,
): PersonaState = copy(
    id, relationshipStage, relationshipInteractionCount, moodCurrent, moodIntensity, evolvedTraits, interests, milestones,
    eventLog, diaryLog, lastUpdatedAt, corePreferences, coreArchive, coreArchiveAt, lifeSummary, lifeSummaryAt, lifeSummaries,
    stageSummary, stageSummaryAt, activePreferences, archivedPreferences, totalDiaryCount, identityCard, stageSummaries,
    coreStageSummary, coreStageSummaryAt, stageUpdateCount, formalityLevel, formalityMin, formalityMax, immutableTraits,
    evolutionEnabled, evolutionMode, lifeCash, lifeSavings, lifePresence, lifePositionAoi, lifeNeedsJson, lifeAssetsJson,
    lifeRngSeed, lifeGoalsJson,
)
