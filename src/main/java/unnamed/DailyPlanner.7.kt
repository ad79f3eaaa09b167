package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.withLock

// This file holds part of the DailyPlanner class: teleporting a user to an agent, counting
// daily activity, reading today's plan note, and processing and listing social encounters.
// Members declared in other parts that this code uses:
// fun getRuntime(personaId: String): Mutex
// suspend fun loadProfile(personaId: String): DailyLifeSimulator
// suspend fun runSchedule(state: DailyLifeSimulator, personaId: String, nowMs: Long, lastSeenMs: Long, weather: WeatherSnapshot?)
// fun syncToDate(state: DailyLifeSimulator, dayMs: Long, weather: WeatherSnapshot?)
// fun shouldUpdateSnapshot(personaId: String, state: LifeState, hasEvents: Boolean, nowMs: Long): Boolean
// suspend fun cacheSnapshot(personaId: String, state: DailyLifeSimulator)
// fun savePresence(presence: UserPresence)
class DailyPlanner(
    private val peerCardStore: KeyedStore,
    private val geoStore: Gate?,
    private val networkClock: Clock,
    private val chatStore: LifeEventStore,
    /** Non-empty entries loaded from [geoStore], filled on first use. */
    private val dayCache: ConcurrentHashMap<String, String>?,
    private val settings: SettingsStore?,
) : GoalCommandSender {

  private val sessions = ConcurrentHashMap<String, DailyLifeSimulator>()

  /** Ids of events already listed today, per persona. */
  private val activeCalls = ConcurrentHashMap<String, MutableSet<String>>()

  /** The day [activeCalls] belongs to. */
  private var currentDay: String? = null

  private val lastSeenTimes = ConcurrentHashMap<String, Long>()

  /** Fresh activity count for the current day, per persona. */
  private val cityTimers = ConcurrentHashMap<String, Int>()

  /** The day each persona's count in [cityTimers] was last reset. */
  private val cityStates = ConcurrentHashMap<String, String>()

  // --- Action-based presence ---

  /** Moves the user's presence to the target persona's current location. */
  fun teleportToAgent(targetPersonaId: String, alias: String): Boolean {
    val t = sessions[targetPersonaId] ?: return false
    // A blank location saves no presence and reports failure.
    val loc = t.currentState().positionAoi.takeIf { it.isNotBlank() } ?: return false
    savePresence(
        UserPresence(
            alias,
            loc,
            kind = UserPresence.Kind.TELEPORT_TO_AGENT,
        )
    )
    // The teleport is recorded only when settings are available.
    settings?.let { SettingsSync.recordTeleport(it, targetPersonaId) }
    AppLogger.info("LifeRuntimeHolder", "User teleported to $targetPersonaId at $loc")
    return true
  }

  override suspend fun incrementDailyCount(personaId: String, isFresh: Boolean) {
    val t = sessions[personaId] ?: return
    val mx = getRuntime(personaId)
    mx.withLock {
      // The pending count rises for every call, fresh or not.
      t.incrementPendingCount()
      if (isFresh) {
        val today = LocalDate.now().toString()
        // The fresh count restarts at zero on the first fresh increment of a new local day.
        if (cityStates[personaId] != today) {
          cityStates[personaId] = today
          cityTimers[personaId] = 0
        }
        cityTimers[personaId] = (cityTimers[personaId] ?: 0) + 1
      }
    }
  }

  override suspend fun findRelatedPersonaName(
      personaId: String,
      fromTs: Long,
  ): String? {
    // A persona with no session returns null without taking its lock.
    if (sessions[personaId] == null) return null
    val today = LocalDate.now().toString()
    val mx = getRuntime(personaId)
    return mx.withLock {
      val t = loadProfile(personaId)
      val state = t.currentState()
      // Only surface it if the plan actually targets today — never leak a stale day's plan.
      if (state.dayPlanTargetDate == today && state.dayPlanInnerVoice.isNotBlank())
          state.dayPlanInnerVoice
      else null
    }
  }

  override suspend fun getDescription(personaId: String): String {
    return peerCardStore.get(personaId)?.city?.takeIf { it.isNotEmpty() } ?: ""
  }

  override suspend fun processEncounters(personaId: String, currentTs: Long) {
    val mx = getRuntime(personaId)
    mx.withLock {
      val t = loadProfile(personaId)
      val p = peerCardStore.get(personaId)
      val rawCity = p?.city ?: ""
      // This returns from the whole function. With no city, nothing is recorded, run or saved, and
      // the lock is still released.
      if (rawCity.isEmpty()) return
      val normCity = TextNormalizer.normalize(rawCity)
      val cleanCity = TextNormalizer.clean(normCity)
      val weather = networkClock.fetchWeather(cleanCity)

      // -1 means no last-seen time is known for this persona.
      val lastSeen = lastSeenTimes[personaId] ?: -1L
      t.recordVisit(currentTs, weather?.condition, lastSeenMs = lastSeen)
      runSchedule(t, personaId, currentTs, lastSeen, weather)
      syncToDate(t, currentTs, weather)

      // Drained after the schedule and date sync, so events they produce are included.
      val events = t.drainEvents()
      // The state is copied with the live pending count so the snapshot check sees it.
      val newState = t.currentState().copy(pendingCount = t.pendingCount)
      if (shouldUpdateSnapshot(personaId, newState, events.isNotEmpty(), currentTs)) {
        cacheSnapshot(personaId, t)
      }
      // Events are saved whether or not the snapshot was updated.
      chatStore.saveEvents(personaId, events)
    }
  }

  override suspend fun buildEncounterMessages(currentPersonaId: String, limit: Int): List<String> {
    val s = geoStore ?: return emptyList()
    val cache = dayCache ?: return emptyList()
    // The cache is filled from the store only while it is empty, and blank values are never copied
    // into it.
    if (cache.isEmpty()) {
      s.getAll().forEach { entry -> if (entry.value.isNotEmpty()) cache[entry.key] = entry.value }
    }
    val now = System.currentTimeMillis()
    val zone = ZoneId.systemDefault()
    val todayId = Instant.ofEpochMilli(now).atZone(zone).toLocalDate().toString()
    // On the first call of a new local day, all personas' listed ids are dropped, so listing
    // starts over.
    if (todayId != currentDay) {
      currentDay = todayId
      activeCalls.clear()
    }
    // Midnight of the current day in the system zone, in epoch ms. Events stamped before it are
    // excluded.
    val todayStart =
        Instant.ofEpochMilli(now).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant()
            .toEpochMilli()
    // Ids are added while filtering, so an event is listed at most once per persona per day, until
    // the day changes.
    val shown = activeCalls.computeIfAbsent(currentPersonaId) { ConcurrentHashMap.newKeySet<String>() }
    val fresh =
        chatStore
            .fetchEvents(currentPersonaId, 200)
            .filter { ev ->
              ev.at >= todayStart &&
                  (ev is LifeEvent2.SocialEncounter || ev is LifeEvent2.Eavesdropped)
            }
            .sortedWith(EventOrder())
            .filter { shown.add(it.id) }
            .take(limit)
    return fresh
        .map { ev ->
          when (ev) {
            is LifeEvent2.SocialEncounter -> {
              val loc = ev.location.takeIf { it.isNotEmpty() } ?: "某处"
              val who =
                  ev.withLabel
                      .takeIf { it.isNotEmpty() }
                      ?.let { "${ev.withName}（$it）" }
                      ?: ev.withName
              val suffix = ev.summary.takeIf { it.isNotEmpty() }?.let { "。$it" } ?: ""
              "在$loc 碰到了$who$suffix"
            }
            is LifeEvent2.Eavesdropped -> {
              val loc = ev.location.takeIf { it.isNotEmpty() } ?: "某处"
              val co = ev.summary.takeIf { it.isNotEmpty() } ?: "简短交流"
              val me = ev.userAlias.takeIf { it.isNotBlank() } ?: "主人"
              "$loc · 你和${ev.otherAgentName}聊到\"$co\"，$me 当时在旁。"
            }
            else -> ""
          }
        }
        .filter { it.isNotEmpty() }
  }
}
