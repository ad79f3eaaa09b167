package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json

class DailyPlanner : GoalCommandSender {

    companion object {
        @JvmField
        val MAX_BATCH_SIZE: Int

        @JvmField
        val json: Json
    }

    var job: Job? = null

    val eventLog: LifeEventLog
    val placeDirectory: PlaceDirectory
    val cityReports: CityReportSource
    val profiles: ProfileStore
    val clock: GameClock
    val settings: SettingsStore
    val memoryStore: MemoryStore
    val notifier: Notifier
    val sessions: ConcurrentHashMap<String, Any>
    val activeCalls: ConcurrentHashMap<String, Any>
    var activePersonaId: String
    val chatStore: ChatStore
    val activeAgents: ConcurrentHashMap<String, Any>
    val stateCache: ConcurrentHashMap<String, Any>
    val planCache: ConcurrentHashMap<String, Any>
    val scope: CoroutineScope
    val summaryCache: ConcurrentHashMap<String, Any>
    val lastSeenTimes: ConcurrentHashMap<String, Long>
    val tickMarks: ConcurrentHashMap<String, Any>
    val refreshMarks: ConcurrentHashMap<String, Any>
    val expiredKeys: Set<String>
    val activeKeys: Set<String>
    val mutedKeys: Set<String>
    val allowedCodes: Set<String>

    fun startWorldClock() {
        val current = job
        // A second call while the loop is still active returns at once; a finished or cancelled
        // job is replaced by a new one.
        if (current != null && current.isActive) {
            return
        }
        job = scope.launch {
            restoreRuntimes()
            while (true) {
                // The first tick comes one minute after restoreRuntimes returns, not right away.
                delay(60000L)
                val now = System.currentTimeMillis()
                // The keys are copied so sessions added or removed during a pass do not disturb
                // iteration; new sessions are picked up on the next minute.
                for (personaId in sessions.keys.toList()) {
                    try {
                        tick(personaId, now)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        AppLog.error("LifeRuntimeHolder", "WorldClock tick $personaId failed", e)
                    }
                }
            }
        }
        AppLog.info("LifeRuntimeHolder", "WorldClock started")
    }

    override suspend fun markSeen(personaId: String) {
        lastSeenTimes[personaId] = System.currentTimeMillis()
    }

    suspend fun snapshot(personaId: String): PersonaSnapshot {
        val runtime = loadRuntime(personaId)
        val state = runtime.lifeState
        val now = System.currentTimeMillis()
        val timeZone = TimeZone.currentSystemDefault()
        val localNow = Instant.fromEpochMilliseconds(now).toLocalDateTime(timeZone)

        // The distance note is added only when TravelMap finds the trip place.
        val locationText = if (state.locationId.startsWith("TRIP:")) {
            val tripPlace = state.locationId.removePrefix("TRIP:")
            val distanceNote = TravelMap.City.find(tripPlace)
                ?.let { "\uff08\u8ddd\u5bb6\u7ea6 ${it.distanceKm} \u516c\u91cc\uff09" } ?: ""
            "\u5916\u5730\u51fa\u5dee\u00b7" + tripPlace + distanceNote
        } else {
            LocationDescriber.describe(
                state.locationId,
                runtime.homeLocationId,
                currentCommitment(state)?.title,
                placeDirectory.forPersona(personaId).find(state.locationId)?.name ?: "",
            )
        }

        val nextTrip = runtime.nextTrip
        val anchor = AnchorPoints.from(state)
        val places = placeDirectory.forPersona(personaId)
        val homeLocationId = runtime.homeLocationId
        val homeAreaCode = if (runtime.personaId == "su_xiaowan") "500101001" else ""
        // homeAreaCode is empty for every other persona, so those personas always use places.near.
        val candidates = if (state.locationId == homeLocationId && homeAreaCode.length > 0) {
            places.inArea(homeAreaCode)
        } else {
            places.near(state.locationId)
        }
        val allowed = candidates.filter { allowedCodes.contains(it.code) }
        // If fewer than 3 candidates pass allowedCodes, the unfiltered candidates are used
        // instead; at most 6 are listed.
        val nearbyPlaces = (if (allowed.size >= 3) allowed else candidates)
            .sortedWith(NearbyPlaceComparator(this, anchor))
            .take(6)
            .map { it.name + "\uff08" + PlaceCodes.label(it.code) + "\uff09" }

        // Balances are unwound from the current values, so each line carries the balance right after its event.
        var cashBalance = state.cash
        var savingsBalance = state.savings
        // Events with no positive timestamp are dropped before unwinding, so they never shift the
        // balances; events other than cash or savings changes yield no line.
        val ledger = eventLog.recent(personaId, 15)
            .filter { it.timestamp > 0L }
            .mapNotNull { event ->
                when (event) {
                    is LifeEvent.CashChange -> {
                        // Each line shows the balance after its event, and the running value is
                        // then unwound. With cash 100 and an event of -20, that line shows 100 and
                        // the next line is unwound from 120.
                        val balance = cashBalance
                        cashBalance = balance - event.amount
                        LedgerLine(event.timestamp, event.amount, cashReasonLabel(event.reason), balance)
                    }
                    is LifeEvent.SavingsChange -> {
                        val balance = savingsBalance
                        savingsBalance = balance - event.amount
                        val label = if (event.amount > 0L) "\u50a8\u84c4\u5b58\u5165"
                        else "\u50a8\u84c4\u652f\u51fa\uff08\u5237\u5361\uff09"
                        LedgerLine(event.timestamp, event.amount, label, balance)
                    }
                    else -> null
                }
            }

        // A blank city counts as absent, and no report is fetched.
        val city = profiles.get(personaId)?.city?.takeIf { it.length > 0 }
        val cityReport = if (city == null) null else cityReports.fetch(CityNames.queryKey(city))

        val activity = state.activity
        val nextTripPlace = if (nextTrip != null) {
            // Falls back to the destination id with the trip prefix removed when the directory has
            // no such place.
            placeDirectory.forPersona(personaId).find(nextTrip.destinationId)?.name
                ?: nextTrip.destinationId.removePrefix("TRIP:")
        } else {
            null
        }
        val nextTripTitle = nextTrip?.title
        // Rounds down to whole minutes and clamps at 0 once departure has passed; 90,500 ms ahead
        // gives 1.
        val minutesUntilTrip = nextTrip?.let { ((it.departAtMs - now) / 60000L).coerceAtLeast(0L).toInt() }
        val away = runtime.isAway
        val statusLine = runtime.statusLine
        val summary = dailySummary(personaId)
        val occupation = runtime.occupation
        val workplace = runtime.workplace
        val satiety = state.satiety
        val energy = state.energy
        val health = state.health
        val mood = state.mood
        val fatigue = runtime.fatigue()
        val stress = runtime.stress
        val dayOff = runtime.isDayOff(localNow.date)
        val stateNote = state.stateNote
        val income = state.income
        val cash = state.cash
        val savings = state.savings
        val commitments = state.commitments.map {
            CommitmentSummary(it.kind.name, it.title, it.timeMs, it.status.name, it.isDone)
        }
        val goals = state.goals.map { goal ->
            val percent = if (goal.target > 0.0) (100 * (goal.progress / goal.target)).toInt() else 0
            GoalProgress(goal.name, percent, goal.note)
        }
        val notes = runtime.recentNotes
        val reputation = state.reputation
        val level = state.level
        val planText = state.planText
        val thoughtText = state.thoughtText
        val recapText = state.recapText
        val headline = cityReport?.headline ?: ""
        val details = cityReport?.details ?: ""
        val upcoming = upcomingEvents(personaId, now)

        return PersonaSnapshot(
            personaId, activity, locationText, nextTripPlace, nextTripTitle, minutesUntilTrip, nearbyPlaces,
            away, statusLine, summary, occupation, workplace, satiety, energy, health, mood, fatigue, stress,
            dayOff, stateNote, income, cash, savings, commitments, goals, ledger, notes, reputation, level,
            planText, thoughtText, recapText, headline, details, upcoming,
        )
    }

    override suspend fun cityName(personaId: String): String {
        val city = profiles.get(personaId)?.city?.takeIf { it.length > 0 }
        if (city != null) {
            return CityNames.display(city)
        }
        // Returns an empty string, never null, when no city is set.
        return ""
    }
}
