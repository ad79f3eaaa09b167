/*
 * Builds a read-only ledger screen for one persona from its recent cash and savings events.
 * loadLedger runs from init and on each later call. It reads the persona's texts and has the
 * planner process encounters and build a report of current balances. It then lists up to 2000
 * recent events and passes them to summarize, which produces the day count, totals and categories,
 * and to buildRows, which walks back from the reported balances to at most 20 rows. The finished
 * state replaces uiState in a single assignment.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// 只读账本页：由经济事件聚合出收支统计、支出分类与流水明细。
class LedgerViewModel(
    savedStateHandle: SavedStateHandle,
    private val ledgerHolder: DailyPlanner,
    private val lifeRepo: LifeRepository,
    private val personaRepository: PersonaRepository,
) : ViewModel() {

    /**
     * An absent "personaId" becomes an empty string, which makes loadLedger return without loading
     * anything.
     */
    private val personaId: String = savedStateHandle["personaId"] ?: ""

    data class CategorySum(val label: String, val amountCents: Long)

    data class LedgerRow(
        val key: String,
        val at: Long,
        val text: String,
        val amountCents: Long,
        val balanceCents: Long,
    )

    data class UiState(
        val loading: Boolean = true,
        val pronoun: String = "她",
        val personaName: String = "",
        val cashCents: Long = 0L,
        val savingsCents: Long = 0L,
        val dayCount: Int = 0,
        val incomeCents: Long = 0L,
        val expenseCents: Long = 0L,
        val categories: List<CategorySum> = emptyList(),
        val rows: List<LedgerRow> = emptyList(),
    ) {
        val netCents: Long get() = incomeCents - expenseCents
        /**
         * True only once loading has finished with no rows, so a screen that is still loading is
         * never reported as empty.
         */
        val isEmpty: Boolean get() = !loading && rows.isEmpty()
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        loadLedger()
    }

    companion object {
        data class Summary(
            val dayCount: Int,
            val incomeCents: Long,
            val expenseCents: Long,
            val categories: List<CategorySum>,
        )

        /**
         * 账本汇总：统计日数、现金流入流出、消费分类。
         * AddTime.delta > 0 = 收入，< 0 = 消费；AddAge.delta < 0 计入其它支出。
         * "理财:结余转存" 不计入收支。
         */
        fun summarize(events: List<CityEvent>, nowMs: Long): Summary {
            val valid = events.filter { it.at > 0L }
            /**
             * Treats the last valid event as the earliest, so the list must come newest first. The
             * span counts whole days plus one: an event 1.5 days (129600000 ms) before now gives 1
             * + 1 = 2.
             */
            val dayCount = if (valid.isEmpty()) 0
            else (((nowMs - valid.last().at) / 86400000L).toInt() + 1)
            var income = 0L
            var eatCost = 0L
            var travelCost = 0L
            var otherCost = 0L
            for (ev in valid) {
                when (ev) {
                    is CityEvent.CashDelta -> {
                        // Transfers with the reason "理财:结余转存" count as neither income nor expense.
                        // Any other positive delta is income, and a zero delta counts nowhere.
                        if (ev.delta > 0) {
                            if (ev.reason != "理财:结余转存") income += ev.delta
                        } else if (ev.delta < 0) {
                            when {
                                ev.reason == "理财:结余转存" -> {}
                                // Spending is bucketed by reason prefix, checked in this order,
                                // and any reason that matches no prefix goes to the other bucket.
                                ev.reason.startsWith("餐饮:") || ev.reason.startsWith("加餐:") -> eatCost += -ev.delta
                                ev.reason.startsWith("交通:") -> travelCost += -ev.delta
                                else -> otherCost += -ev.delta
                            }
                        }
                    }
                    is CityEvent.SavingsDelta -> if (ev.delta < 0) otherCost += -ev.delta
                    else -> {}
                }
            }
            /**
             * Empty buckets are dropped and the rest are sorted largest first, so meals 3000,
             * travel 0 and other 500 give [餐饮 3000, 其它 500]. expenseCents is still the sum of all
             * three buckets.
             */
            val categories = listOf(
                CategorySum("餐饮", eatCost),
                CategorySum("交通", travelCost),
                CategorySum("其它", otherCost),
            )
                .filter { it.amountCents > 0 }
                .sortedByDescending { it.amountCents }
            return Summary(dayCount, income, eatCost + travelCost + otherCost, categories)
        }
    }

    private fun normalizeCategory(reason: String): String = when {
        // 餐饮类拆出餐别与细类别
        reason.startsWith("餐饮:") -> {
            val parts = Meal.parseMealInfo(reason)
            // A meal reason that parses is shown as its meal type and category joined by "·", and
            // one that does not parse is shown raw. Snack reasons such as "加餐:奶茶" become "加餐·奶茶".
            if (parts != null) "${parts.mealType.name}·${parts.category}" else reason
        }
        reason.startsWith("加餐:") -> "加餐·" + reason.removePrefix("加餐:")
        else -> reason
    }

    /**
     * 将经济事件化成用户可读的描述文案。
     *
     * AddTime 优先使用 EventTextFormatter 的文案，否则按原因整理分类；
     * AddAge 统一按方向显示：delta>0=存入、否则为支出。
     */
    fun describeEvent(ev: CityEvent): String {
        return when (ev) {
            is CityEvent.CashDelta -> EventTextFormatter.INSTANCE.describe(ev) ?: normalizeCategory(ev.reason)
            is CityEvent.SavingsDelta -> when {
                // A zero delta falls through to the spending label.
                ev.delta > 0 -> "储蓄存入"
                else -> "储蓄支出（刷卡）"
            }
            else -> EventTextFormatter.INSTANCE.describe(ev).orEmpty()
        }
    }

    // 从当前余额倒推每条流水发生后的余额，最多 20 条
    private fun buildRows(events: List<CityEvent>, currentCashCents: Long, currentSavingsCents: Long): List<LedgerRow> {
        val rows = mutableListOf<LedgerRow>()
        var cashBal = currentCashCents
        var savingsBal = currentSavingsCents
        // Walks the events newest first and undoes each delta, so balanceCents is the balance right
        // after that event. Cash and savings are tracked separately, and the loop stops once 20
        // rows exist.
        for (ev in events) {
            val beforeCash: Long
            when (ev) {
                is CityEvent.CashDelta -> {
                    beforeCash = cashBal
                    cashBal -= ev.delta
                }
                is CityEvent.SavingsDelta -> {
                    beforeCash = savingsBal
                    savingsBal -= ev.delta
                }
                else -> continue
            }
            // An event without an id gets a key built from its time and row index, so an event at
            // 5000 that becomes the fourth row gets "5000_3". Fallback keys therefore never repeat
            // within one list.
            val key = ev.id.ifEmpty { "${ev.at}_${rows.size}" }
            val text = describeEvent(ev)
            val amount = when (ev) {
                is CityEvent.CashDelta -> ev.delta
                is CityEvent.SavingsDelta -> ev.delta
                else -> 0L
            }
            rows += LedgerRow(key, ev.at, text, amount, beforeCash)
            if (rows.size >= 20) break
        }
        return rows
    }

    /**
     * 加载账本：读取角色信息与账本报表，聚合最近的经济事件，组装界面状态。
     */
    fun loadLedger() {
        if (personaId.isEmpty()) return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(loading = true)
            runCatching {
                val vibeText = personaRepository.fetchAltTextOrEmpty(personaId)
                val name = personaRepository.fetchTextOrEmpty(personaId)

                val now = System.currentTimeMillis()
                ledgerHolder.processEncounters(personaId, now)
                val report = ledgerHolder.buildReport(personaId)

                // Events with no time (at <= 0) are dropped here, so buildRows skips them as well;
                // summarize applies the same filter on its own.
                val allEvents = lifeRepo.listRecentEvents(personaId, 2000).filter { it.at > 0L }
                val summary = summarize(allEvents, System.currentTimeMillis())

                // The rows start from the report's balances, so the balance column is correct only
                // if those balances already include the newest listed event.
                val rows = buildRows(allEvents, report.cashCents, report.savingsCents)

                _uiState.value = UiState(
                    loading = false,
                    pronoun = voiceGenderFromVibe(vibeText),
                    personaName = name,
                    cashCents = report.cashCents,
                    savingsCents = report.savingsCents,
                    dayCount = summary.dayCount,
                    incomeCents = summary.incomeCents,
                    expenseCents = summary.expenseCents,
                    categories = summary.categories,
                    rows = rows,
                )
            }.onFailure {
                // runCatching also catches coroutine cancellation, so it is rethrown to let the
                // scope cancel instead of being treated as a load failure.
                if (it is CancellationException) throw it
                AppLogger.error("HerLedger", "加载账本失败", it)
                // On failure the earlier data stays on screen and only the loading flag is
                // cleared.
                _uiState.value =
                    _uiState.value.copy(loading = false)
            }
        }
    }
}
