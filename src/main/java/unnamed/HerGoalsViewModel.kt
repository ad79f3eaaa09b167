/*
 * Loads the persona's goals, unfinished promises and retired goal titles for one persona and
 * publishes them as a single immutable UI state. At construction, the ViewModel reads the persona
 * id from the saved state and starts a load. On a background dispatcher, the load reads the
 * persona text and processes encounters. It then retires every overdue unfinished goal by sending
 * a command and re-reads the profile. The merged, sorted list and the pronoun are pushed into the
 * state flow in one assignment.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * "她的目标"页 ViewModel
 *
 * - 进入页面先加载 persona 文本，据此决定主语（VoicePolicy.voiceGenderFromVibe）
 * - 加载 activeGoals 与未完成的 promises（按 sortKey 降序）+ 放弃列表
 * - 已过期目标：自动发 life::goal_retire(id, "到期未完成") 命令
 */
class HerGoalsViewModel(
    savedStateHandle: SavedStateHandle,
    private val holder: DailyPlanner,
    private val lifeRepo: LifeRepository,
    private val personaRepository: PersonaRepository
) : ViewModel() {

    /**
     * A missing key yields an empty id, which makes loadGoals return without touching state, so
     * loading stays true.
     */
    private val personaId: String = savedStateHandle["personaId"] ?: ""

    data class GoalItemUi(
        val id: String,
        val title: String,
        val percent: Int,
        val dueDay: String,
        val postponeCount: Int,
        /** 是否为承诺（promises） */
        val isPromise: Boolean,
        /** 承诺是否已完成 */
        val done: Boolean,
        /** 排序依据 */
        val sortKey: Long
    )
    /**
     * The JvmName annotations expose loading and isEmpty to Java as isLoading and isIdle.
     */
    data class GoalsUiState(
        @get:JvmName("isLoading") val loading: Boolean = true,
        val pronoun: String = "她",
        val items: List<GoalItemUi> = emptyList(),
        val retiredTitles: List<String> = emptyList()
    ) {
        /** 加载完成且没有任何目标、承诺或放弃记录 */
        @get:JvmName("isIdle") val isEmpty: Boolean
            get() = !loading && items.isEmpty() && retiredTitles.isEmpty()
    }

    private val state = MutableStateFlow(GoalsUiState())
    val uiState: StateFlow<GoalsUiState> = state.asStateFlow()

    /**
     * The first load starts as soon as the ViewModel is created, so collectors first see the
     * default loading state.
     */
    init { loadGoals() }

    fun loadGoals() {
        if (personaId.isEmpty()) return
        viewModelScope.launch {
            try {
                // All repository and planner calls run on the IO dispatcher, and the final state
                // is assigned from there too.
                withContext(Dispatchers.IO) {
                    val p = personaRepository.fetchAltTextOrEmpty(personaId)
                    holder.processEncounters(personaId, System.currentTimeMillis())
                    var lifeState = lifeRepo.findProfile(personaId)

                    // 已过期目标 → 自动 retire
                    val today = LocalDate.now()
                    // Overdue is decided by comparing text, which works because LocalDate.toString
                    // gives yyyy-MM-dd, whose lexicographic order matches calendar order for
                    // four-digit years.
                    val due = today.toString()
                    val expired = lifeState?.goals.orEmpty().filter {
                        it.dueDay.isNotBlank() && it.dueDay < due && !it.done
                    }
                    if (expired.isNotEmpty()) {
                        for (g in expired) {
                            // Each retire command is wrapped separately, so one failing command is
                            // swallowed and the remaining goals are still retired.
                            runCatching {
                                holder.sendCommand(
                                    personaId,
                                    """life::goal_retire({"id":"${g.id}","reason":"到期未完成"})""",
                                    System.currentTimeMillis()
                                )
                            }
                        }
                        // 重新处理一次 encounters
                        holder.processEncounters(personaId, System.currentTimeMillis())
                    }
                    // The profile is read again so that goals retired above drop out of the active
                    // list and show up in retiredGoals.
                    lifeState = lifeRepo.findProfile(personaId)

                    val activeUi = lifeState?.goals.orEmpty().filter {
                        !it.done
                    }.map {
                        // Progress over target is scaled to a percentage and clamped, so progress
                        // above target shows 100 and a target of zero or less shows 0.
                        val pct = if (it.target > 0) (100 * (it.progress / it.target)).toInt().coerceIn(0, 100) else 0
                        GoalItemUi(
                            id = it.id,
                            title = it.title,
                            percent = pct,
                            dueDay = it.dueDay,
                            postponeCount = it.postponeCount,
                            isPromise = false,
                            done = false,
                            sortKey = 0L
                        )
                    }
                    // 未完成的 promises 一并列入（isPromise=true）
                    val promisesUi = lifeState?.promises.orEmpty().filter {
                        // Only unfinished promises pass this filter, so done is always false and
                        // percent is always 0 below.
                        !it.done
                    }.map {
                        GoalItemUi(
                            id = it.id,
                            title = it.title,
                            percent = if (it.done) 100 else 0,
                            dueDay = it.dueDay,
                            postponeCount = 0,
                            isPromise = true,
                            done = it.done,
                            sortKey = it.sortKey
                        )
                    }
                    // Goals carry sortKey 0, so promises with positive keys come first, those with
                    // negative keys come last, and the stable sort keeps goals in profile order.
                    val itemsUi = (activeUi + promisesUi).let { list ->
                        // 整体按 sortKey 倒序
                        if (list.size <= 1) list
                        else list.sortedByDescending { it.sortKey }
                    }
                    val delivered = voiceGenderFromVibe(p)
                    state.value = GoalsUiState(
                        loading = false,
                        pronoun = delivered,
                        items = itemsUi,
                        retiredTitles = lifeState?.retiredGoals.orEmpty().map { it.title }
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the scope stops the coroutine instead
                // of being logged as a load failure.
                throw e
            } catch (t: Throwable) {
                Logger2.error("HerGoals", "加载目标失败", t)
                // On failure, the previous items are kept and only the loading flag is cleared, so
                // a failed first load appears empty.
                state.value = state.value.copy(loading = false)
            }
        }
    }
}
