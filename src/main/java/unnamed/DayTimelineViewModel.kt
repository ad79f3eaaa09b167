/*
 * Builds a three-day timeline of one persona's events and publishes it as a StateFlow of UiState.
 * load() runs in viewModelScope and first processes encounters. It then reads events from the
 * start of the day two days ago up to now, sorts them newest first and turns each into a DayEntry
 * with a type-specific subline. It groups the entries by local date and emits one UiState with
 * fixed today, yesterday and day-before sections. A generation counter means only the most recent
 * load writes its result, and a failure clears only the loading flag.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 「她的一天」页面的 ViewModel：
 *   - 按 today / 昨天 / 前天 分段列出最近 3 天的事件
 *   - 每条记录一行：描述 + 次行
 *   - moodWordToday = DailyPlanner.getStatusText(personaId)
 */
class DayTimelineViewModel(
    savedStateHandle: SavedStateHandle,
    private val holder: DailyPlanner,
    private val lifeRepo: LifeRepository,
    private val cityRepos: CityRepository,
    private val personaRepository: PersonaRepository,
) : ViewModel() {

    data class DayEntry(
        val key: String,      // 列表 key
        val at: Long,         // epoch ms
        val text: String,
        val sub: String = "", // 次行
    )

    data class DaySection(
        val date: LocalDate,
        /** 已格式化好的标题：今天 · … / 昨天 · … / M月d日 E */
        val label: String,
        val isToday: Boolean,
        val entries: List<DayEntry>,
    )

    data class UiState(
        val loading: Boolean = true,
        val pronoun: String = "她",
        /** "今天的她是什么心情"：DailyPlanner.getStatusText */
        val moodWordToday: String = "",
        val days: List<DaySection> = emptyList(),
    ) {
        /**
         * False while loading, so a pending load never counts as an empty timeline.
         */
        val hasNoEntries: Boolean
            get() = !loading && days.all { it.entries.isEmpty() }
    }

    /**
     * A missing argument becomes empty, which turns every load() call into a no-op.
     */
    private val personaId: String = savedStateHandle.get<String>("personaId").orEmpty()

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    private var loadJob: Job? = null

    /** 每次加载递增；只有最新一次加载的结果才写回状态 */
    @Volatile
    private var loadGeneration = 0L

    init {
        load()
    }

    /**
     * Without force, a call made while a load is still active is ignored; with force, the running
     * job is cancelled first so a new one can start.
     */
    fun load(force: Boolean = false) {
        if (personaId.isEmpty()) return
        if (force) loadJob?.cancel()
        if (loadJob?.isActive == true) return

        // Bumped before launching, so an older job that is still finishing sees a mismatch at the
        // end and drops its result.
        loadGeneration += 1
        val generation = loadGeneration

        loadJob = viewModelScope.launch {
            // On a reload this keeps the previous days visible and only raises the loading flag.
            if (!_state.value.loading) {
                _state.value = _state.value.copy(loading = true)
            }
            try {
                val persona = personaRepository.fetchAltTextOrEmpty(personaId)
                val now = System.currentTimeMillis()

                holder.processEncounters(personaId, now)

                // 查最近 3 天（today + 2 days ago start）的事件
                val zone = ZoneId.systemDefault()
                val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
                // If today is the 10th, the window starts at 00:00 on the 8th in the system zone
                // and ends now, covering exactly the three sections built below.
                val startMs = today.minusDays(2).atStartOfDay(zone).toInstant().toEpochMilli()
                // Sorting before grouping makes each per-date list newest first, because entries
                // are appended in this order.
                val events = lifeRepo.listEventsBetween(personaId, startMs, now, limit = 3000)
                    .sortedWith(NewestFirstComparator())

                // 事件里的 TRIP:Y / AOI name 都翻译成可读地点名
                val city = cityRepos.getCityForPersona(personaId)

                // 按日期分组（每天内按 at DESC）
                val byDate = HashMap<LocalDate, MutableList<DayEntry>>()
                var uidCounter = 0
                events.forEach { e ->
                    if (e.at <= 0L) return@forEach
                    val text = EventTextFormatter.INSTANCE.describe(e) ?: return@forEach
                    val date = Instant.ofEpochMilli(e.at).atZone(zone).toLocalDate()
                    val sub = when (e) {
                        is CityEvent.CashDelta -> formatSignedCents(e.delta)
                        is CityEvent.SavingsDelta -> formatSignedCents(e.delta)
                        is CityEvent.Arrive -> resolveLabel(e.atAoi, city)
                        is CityEvent.MoveStart -> "→ ${resolveLabel(e.toAoi, city)}"
                        else -> ""
                    }
                    val entry = DayEntry(
                        key = e.id.ifEmpty { "${e.at}_${uidCounter++}" },
                        at = e.at,
                        text = text,
                        sub = sub,
                    )
                    byDate.getOrPut(date) { mutableListOf() }.add(entry)
                }

                val todayWord = holder.getStatusText(personaId)

                // 渲染：today / 昨天 / 前天（固定 3 段，顺序即显示顺序）
                val sections = (0 until 3).map { offset ->
                    val date = today.minusDays(offset.toLong())
                    val label = formatDayLabel(date, today)
                    DaySection(
                        date = date,
                        label = label,
                        isToday = offset == 0,
                        entries = byDate[date].orEmpty(),
                    )
                }

                // 期间又发起了新的加载：丢弃本次结果
                if (generation != loadGeneration) return@launch
                _state.value = UiState(
                    loading = false,
                    pronoun = voiceGenderFromVibe(persona),
                    moodWordToday = todayWord,
                    days = sections,
                )
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                AppLogger.error("HerDay", "加载「她的一天」失败", t)
                // Keeps the old days and clears loading only if no newer load has started.
                if (generation == loadGeneration) {
                    _state.value = _state.value.copy(loading = false)
                }
            }
        }
    }

    /** 地点字段可能是 AOI name 或 "TRIP:Y" */
    private fun resolveLabel(s: String, city: Persona3): String =
        if (s.startsWith("TRIP:")) s.removePrefix("TRIP:")
        else city.find(s)?.name ?: s

    /**
     * The formatter captures the default locale once, so weekday names follow that locale.
     */
    companion object {
        /** 形如 "12月1日 周三"；今天/昨天另加前缀。 */
        private val dateFormatter = DateTimeFormatter.ofPattern("M月d日 E", Locale.getDefault())

        /**
         * Only today and the day before get a prefix; the third section shows the bare formatted
         * date.
         */
        internal fun formatDayLabel(date: LocalDate, today: LocalDate): String {
            val prefix = when (date) {
                today -> "今天"
                today.minusDays(1) -> "昨天"
                else -> null
            }
            val core = dateFormatter.format(date)
            return if (prefix != null) "$prefix · $core" else core
        }
    }
}
