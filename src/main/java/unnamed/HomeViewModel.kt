/*
 * Builds the home-screen state for one persona, whose id is fixed at construction from the
 * saved-state key "personaId". refresh runs one load at a time on the IO dispatcher. It reads that
 * persona and all personas, lets DailyPlanner process encounters and build a LifeStatusSnapshot,
 * and picks a Live2D model for every persona, writing some choices back to the repository. It then
 * formats money, weather, recent events and today's timeline into a single UiState published
 * through uiState. A token shared by refresh calls stops a superseded load from publishing, and
 * switchPersona only persists a choice without touching this state.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Home screen view model.
 *
 * Loads the active persona, calls [DailyPlanner.processEncounters], then builds the
 * [UiState] from the persona's [LifeStatusSnapshot].
 */
class HomeViewModel(
    savedStateHandle: SavedStateHandle,
    private val holder: DailyPlanner,
    private val lifeRepo: ProfileRepositoryImpl,
    private val personaRepository: PersonaRepository,
    private val settingsStore: SettingsStore,
    private val context: Context,
) : ViewModel() {
    /**
     * Pure formatting helpers with no instance state, used while building previews and labels
     * inside refresh.
     */
    companion object {
        /** City id -> zh-CN display name. */
        fun cityDisplayName(cityId: String): String = when (cityId) {
            "nanjing" -> "南京"
            "suzhou" -> "苏州"
            else -> cityId
        }

        /** Short role label shown under the persona name in the switcher. */
        fun personaTagline(p: Persona): String = when {
            // Branches are tried in order, so a name containing both 北辰 and 天师 gets the first
            // label.
            p.name.contains("北辰") -> "建筑师·南京"
            p.name.contains("太乙") || p.name.contains("天师") -> "命理解读"
            else -> "知己"
        }

        /** Compact emoji shown on the avatar bubble. */
        fun personaEmoji(p: Persona): String = when {
            p.name.contains("北辰") -> "🏔️"
            p.name.contains("太乙") || p.name.contains("天师") -> "🔮"
            else -> "🌸"
        }
    }

    /**
     * Compact summary of a persona used by the home screen switcher.
     */
    data class PersonaPreview(
        val id: String,
        val name: String,
        val avatarUri: String,
        val intimacyScore: Int,
        val roleHint: String,
        val emoji: String,
    )

    /**
     * Its defaults are what the screen shows before the first load publishes, so loading stays
     * true until then; with an empty persona id it never changes.
     */
    data class UiState(
        val loading: Boolean = true,
        /** Active persona id. */
        val activePersonaId: String = "", val personaName: String = "", val avatarUri: String = "", val intimacy: Int = 0,
        val todaySpend: String = "¥0", val cashLabel: String = "", val savingsLabel: String = "",
        val weather: String = "—", val currentLocation: String = "", val statusText: String = "",
        /** Short texts of recent events. */
        val recentChips: List<String> = emptyList(),
        /** Personas that can be switched to from the home header. */
        val personaPreviews: List<PersonaPreview> = emptyList(),
        /** Today's timeline items, each formatted as "TYPE|HH:mm|text|amount". */
        val timelineEventJsons: List<String> = emptyList(),
        /** Subject pronoun for the persona (她/他). */
        val pronoun: String = "她",
        /** personaId -> Live2D model name; empty when no model applies. */
        val live2dModels: Map<String, String> = emptyMap(),
        /** True if at least one persona exists. */
        val hasPersonas: Boolean = true
    )

    /**
     * Read once and never reassigned, so every refresh loads the same persona, even after
     * switchPersona.
     */
    private val activePersonaId: String = savedStateHandle.get<String>("personaId") ?: ""
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Holds the latest launched load so refresh can tell whether one is still running or cancel
     * it.
     */
    private var currentJob: Job? = null
    /** Monotonic token bumped each time a refresh is launched. */
    @Volatile private var refreshToken: Long = 0L

    /** Switch active persona and persist it.
     *
     *  Fire-and-forget; the write is not cancelled together with the ViewModel scope.
     */
    fun switchPersona(personaId: String) {
        AppLogger.debug("HomeVM", "switchPersona called: personaId=$personaId activePersonaId=${_uiState.value.activePersonaId}")
        if (personaId.isBlank()) {
            AppLogger.warn("HomeVM", "switchPersona BLOCKED: blank personaId")
            return
        }
        // NonCancellable lets the settings write finish even if viewModelScope is cleared
        // mid-write; nothing here reloads the home state afterwards.
        viewModelScope.launch(NonCancellable) {
            AppLogger.debug("HomeVM", "switchPersona writing: $personaId")
            settingsStore.setActivePersona(personaId)
            AppLogger.debug("HomeVM", "switchPersona written: $personaId")
        }
    }

    init { refresh() }

    /** Reloads the home state; [force] cancels an in-flight load first. */
    fun refresh(force: Boolean = false) {
        // With no persona id nothing is loaded and uiState keeps its default loading state.
        if (activePersonaId.isEmpty()) return
        // cancel() marks the job inactive at once, so a forced call passes the next check.
        if (force) currentJob?.cancel()
        // An unforced call while a load runs is dropped rather than queued.
        if (currentJob?.isActive == true) return
        // A cancelled load can keep running until its next suspension point; bumping the token
        // makes its later token checks fail, so only the newest load publishes.
        refreshToken += 1L
        val myToken = refreshToken
        currentJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
            val p = personaRepository.getItem(activePersonaId)
            val personas = personaRepository.getAll().first()
            // sortedWith is stable, so personas with equal intimacy keep the repository's order.
            val previews = personas.sortedWith(PersonaRecencyComparator()).map {
                PersonaPreview(
                    id = it.id,
                    name = it.name,
                    avatarUri = it.avatarUri,
                    intimacyScore = it.intimacyScore,
                    roleHint = personaTagline(it),
                    emoji = personaEmoji(it),
                )
            }
            // A missing persona still publishes the switcher previews, and hasPersonas tells an
            // empty repository apart from a stale id.
            if (p == null) {
                if (myToken != refreshToken) return@withContext    // superseded
                _uiState.value = UiState(
                    loading = false,
                    activePersonaId = activePersonaId,
                    personaPreviews = previews,
                    hasPersonas = personas.isNotEmpty()
                )
                return@withContext
            }
            // A failure while processing encounters is swallowed, so the report below is still
            // built from whatever state exists.
            runCatching { holder.processEncounters(activePersonaId, System.currentTimeMillis()) }
            // The city label comes from the normalized persona id; ids other than "nanjing" and
            // "suzhou" are shown as they are.
            val cityLabel = cityDisplayName(TextNormalizer.normalize(activePersonaId))
            val snapshot = holder.buildReport(activePersonaId)

            // Global last-used Live2D model from settings; mk4 when none is stored or it is unknown.
            val lastModel = (settingsStore as? SettingsStore2)?.loadLastLive2dModel()
                ?.takeIf { AvatarCatalog2.INSTANCE.hasModel(it) }
            // The stored model is used only when the settings store is a SettingsStore2 and the
            // catalog knows the model; otherwise every persona without its own model gets "mk4".
            val globalModel = lastModel ?: "mk4"
            val modelsByPersonaId = buildMap<String, String> {
                for (persona in personas) {
                    // A model named in the persona's vibe text always wins and is never written
                    // back.
                    val explicit = AvatarCatalog2.INSTANCE.parseLive2dModel(persona.vibe)
                    // Without an explicit model, personas flagged by GenderRules get no model at all.
                    if (explicit == null && GenderRules.needsFallback(persona.vibe)) {
                        // An empty entry means the persona gets no model.
                        put(persona.id, "")
                        continue
                    }
                    val resolved = explicit ?: globalModel
                    if (explicit == null) {
                        runCatching {
                            // The fallback model is saved into the persona's vibe. Any failure
                            // here or in the avatar update is swallowed, and the persona still
                            // maps to the resolved model.
                            personaRepository.updateLive2dModel(persona.id,
                                AvatarCatalog2.INSTANCE.withLive2dModel(persona.vibe, resolved))
                            // Rebind the avatar to the model's asset only when the check passes.
                            if (AvailabilityChecker.check(context, persona.avatarUri)) {
                                val asset = AvatarCatalog2.INSTANCE.getAvatarAssetUri(resolved)
                                // The avatar is replaced only when the catalog has an asset for
                                // the model.
                                if (asset != null) personaRepository.updateAvatarUri(persona.id, asset)
                            }
                        }
                    }
                    put(persona.id, resolved)
                }
            }

            // Checked right before publishing because the model loop can take long enough for a
            // newer refresh to start.
            if (myToken != refreshToken) return@withContext    // superseded
            _uiState.value = UiState(
                loading = false, activePersonaId = activePersonaId,
                personaName = p.name, avatarUri = p.avatarUri, intimacy = p.intimacyScore,
                todaySpend = sumTodaySpend(snapshot),
                cashLabel = formatYuan(snapshot.cashCents),
                savingsLabel = formatYuan(snapshot.savingsCents),
                weather = formatSubtitle(cityLabel, snapshot),
                currentLocation = snapshot.positionLabel.ifEmpty { cityLabel },
                statusText = snapshot.statusText,
                recentChips = queryRecentChips(activePersonaId),
                personaPreviews = previews,
                timelineEventJsons = buildTimelineChips(activePersonaId),
                pronoun = GenderRules.pronounFor(p.vibe),
                live2dModels = modelsByPersonaId,
            )
            }
        }
    }

    /** Short texts of the events of the last seven days. */
    private suspend fun queryRecentChips(personaId: String): List<String> {
        val now = System.currentTimeMillis()
        val zone = ZoneId.systemDefault()
        val since = java.time.Instant.ofEpochMilli(now).atZone(zone).minusDays(7).toInstant().toEpochMilli()
        // The window is seven calendar days in the local zone, so DST shifts are respected; at
        // most 500 events are read and only the first three that yield text are kept.
        return lifeRepo.listEventsByTime(personaId, since, now, limit = 500)
            .mapNotNull {
                // The formatter gets the first chance; only when it returns null do cash changes,
                // arrivals and departures fall back to short texts, and every other event is
                // dropped.
                EventTextFormatter.INSTANCE.describe(it)
                    ?: when (it) {
                        is CityEvent.CashDelta -> it.reason.take(20)
                        is CityEvent.Arrive -> "到了${it.atAoi}"
                        is CityEvent.MoveStart -> "出发去${it.toAoi}"
                        else -> null
                    }
            }
            .take(3)
    }

    /** Sort comparator returning the highest-intimacy persona first. */
    private class PersonaRecencyComparator : java.util.Comparator<Persona> {
        /**
         * The arguments are swapped to sort in descending order, e.g. scores 80, 30 and 55 come
         * out as 80, 55, 30.
         */
        override fun compare(a: Persona, b: Persona): Int = compareValues(b.intimacyScore, a.intimacyScore)
    }

    /** Builds today's timeline items, each formatted as "TYPE|HH:mm|text|amount". */
    private suspend fun buildTimelineChips(personaId: String): List<String> {
        val now = System.currentTimeMillis()
        val z = ZoneId.systemDefault()
        // Local midnight today, so the timeline holds only events since the start of the local
        // calendar day.
        val startOfDay = java.time.Instant.ofEpochMilli(now).atZone(z).toLocalDate()
            .atStartOfDay(z).toInstant().toEpochMilli()
        val hhmmFmt = java.time.format.DateTimeFormatter.ofPattern("HH:mm")
        val events = lifeRepo.listEventsByTime(personaId, startOfDay, now, limit = 200)
        return events.mapNotNull { ev ->
            val at = ev.at.takeIf { it > 0L } ?: return@mapNotNull null
            val hhmm = java.time.Instant.ofEpochMilli(at).atZone(z).format(hhmmFmt)
            // Only some events become items. Presence changes to IDLE, spending whose reason
            // contains 餐饮, moves, energy gains and positive stimulant boosts are kept. A meal of
            // -2850 cents shows as "¥28", because whole yuan are truncated.
            when (ev) {
                is CityEvent.PresenceChange -> if (ev.to == PresenceState.IDLE) "WAKE|$hhmm|自然醒|新的一天" else null
                is CityEvent.CashDelta -> if (ev.delta < 0L && ev.reason.contains("餐饮"))
                    "EAT|$hhmm|吃饭 · ${ev.reason.take(16)}|¥${(-ev.delta) / 100}" else null
                is CityEvent.Arrive -> "MOVE|$hhmm|到了 · ${ev.atAoi.take(12)}|"
                is CityEvent.MoveStart -> "MOVE|$hhmm|出发 · ${ev.toAoi.take(12)}|"
                is CityEvent.NeedSatisfy -> if (ev.need == "energy" && ev.delta > 0) "ENERGY|$hhmm|精力恢复|" else null
                is CityEvent.Stimulant -> if (ev.boost > 0) "EVENT|$hhmm|提神 · 咖啡|¥35" else null
                else -> null
            }
        }
            .distinctBy { it.take(20) }
            .take(6)
    }


    /**
     * Sums the outflows in the snapshot's fund flow since local midnight, e.g. deltas of -1250 and
     * -800 plus a +5000 income give 2050 cents, shown as "¥20".
     */
    private fun sumTodaySpend(r: LifeStatusSnapshot): String {
        val now = System.currentTimeMillis()
        val z = ZoneId.systemDefault()
        val startOfDay = java.time.Instant.ofEpochMilli(now).atZone(z).toLocalDate().atStartOfDay(z).toInstant().toEpochMilli()
        val spentCents = r.fundFlow.filter { it.at >= startOfDay && it.delta < 0 }.sumOf { -it.delta }
        return "¥${spentCents / 100}"
    }

    /** City label + weather condition + temperature. */
    private fun formatSubtitle(cityLabel: String, r: LifeStatusSnapshot): String {
        // Empty strings count as missing values.
        val cond = r.weatherCondition.takeIf { it.isNotEmpty() }
        val temp = r.weatherTempC.takeIf { it.isNotEmpty() }
        val city = if (cityLabel.isEmpty()) "" else "$cityLabel · "
        return when {
            // A temperature without a condition is not shown; that case falls through to the dash.
            cond != null && temp != null -> "$city$cond $temp"
            cond != null -> "$city$cond"
            else -> "$city—"
        }
    }

    private fun formatYuan(cents: Long): String {
        // cents / 10000 is integer division, done before dividing by 100.0, so y is whole hundreds
        // of yuan expressed in 万.
        val y = cents / 10000 / 100.0
        val text = when {
            // From ¥10,000 (1,000,000 cents) up, the amount is shown in whole 万, e.g. 2,340,000
            // cents gives y = 2.34 and "¥2万". Smaller or negative amounts show truncated whole
            // yuan, e.g. 999,999 cents gives "¥9999".
            y >= 1.0 -> "¥${"%.0f".format(y)}万"
            else -> "¥${cents / 100}"
        }
        return text
    }
}
