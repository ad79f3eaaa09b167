/*
 * Fills a lazy diary list: a fixed notice item, a filter item, then, for each date group, a sticky
 * header and its entries. Entries with isSummary set are listed under the header whenever the
 * group has any. The rest go either straight below them or behind a per-date toggle whose expanded
 * flag lives in rollupStates. Each entry block gets its own key and content-type mapper pair, and
 * each block receives the shared selectedDiary state.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.util.SortedMap

class DiaryGroupListContent(
    private val groupedEntries: SortedMap<String, List<DiaryEntry>>,
    private val months: List<String>,
    private val monthFilter: MutableState<String>,
    private val entries: List<DiaryEntry>,
    private val flag: MutableState<Boolean>,
    private val keyword: MutableState<String>,
    private val rollupStates: SnapshotStateMap<String?, Boolean?>,
    private val selectedDiary: MutableState<DiaryEntry?>,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        // A fixed key keeps this notice item's identity stable as the groups below change.
        `$this$LazyColumn`.item(key = "aigc_notice", contentType = null, content = composableSlot(DiarySingletons.lambda3))
        // The filter item receives the state holders themselves, not copies of their current
        // values.
        val monthList = months
        val monthState = monthFilter
        val entryList = entries
        val flagState = flag
        val keywordState = keyword
        `$this$LazyColumn`.item(
            content = DiaryListItemsContent(monthList, monthState, entryList, flagState, keywordState) as @Composable LazyItemScope.() -> Unit
        )
        // SortedMap iterates in its comparator's key order: DiaryScreen sorts the dates newest first.
        for ((dateStr, items) in groupedEntries) {
            // SortedMap keys are unique, so each header key is unique; the sticky header stays
            // pinned while its group scrolls.
            `$this$LazyColumn`.stickyHeader(key = "header_$dateStr", content = DiaryStickyHeaderContent(dateStr, items) as @Composable LazyItemScope.() -> Unit)
            // Each entry lands in exactly one of the two lists, and both lists keep the group's
            // order.
            val primaryItems = items.filter { it.isSummary }
            val rollupItems = items.filter { !it.isSummary }
            if (primaryItems.isNotEmpty()) {
                // Keys must be unique across the whole list, including the blocks of every other
                // group, or the lazy list throws.
                `$this$LazyColumn`.items(
                    count = primaryItems.size,
                    key = DiaryFifthItemMapper(DiarySummaryKeySelector.instance as (Any?) -> Any?, primaryItems) as (Int) -> Any,
                    contentType = DiarySixthItemMapper(DiaryNullLambdaTwo.instance, primaryItems),
                    itemContent = DiaryIndexedItemsContentThree(primaryItems, selectedDiary) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            val days = daysSinceDate(dateStr)
            val isExpanded: Boolean
            // Non-primary entries are listed directly for today or when they are a lone entry;
            // otherwise they are rolled up behind a toggle.
            if (rollupItems.isNotEmpty()) {
                // Example: today's group with three non-summary entries lists all three directly,
                // whatever rollupStates holds for that date.
                if (days == 0) {
                    `$this$LazyColumn`.items(
                        count = rollupItems.size,
                        key = DiarySeventhItemMapper(DiaryDateKeySelector.instance as (Any?) -> Any?, rollupItems) as (Int) -> Any,
                        contentType = DiaryEighthItemMapper(DiaryNullLambda.instance, rollupItems),
                        itemContent = DiaryIndexedItemsContentFour(rollupItems, selectedDiary) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                } else if (rollupItems.size == 1 && primaryItems.isEmpty()) {
                    // Example: a past date holding one non-summary entry and nothing else lists it
                    // directly; if a summary entry is added, the non-summary entry moves behind
                    // the toggle.
                    `$this$LazyColumn`.items(
                        count = rollupItems.size,
                        key = DiaryFirstItemMapper(DiaryIdKeySelector.instance as (Any?) -> Any?, rollupItems) as (Int) -> Any,
                        contentType = DiarySecondItemMapper(DiaryNullLambdaThree.instance, rollupItems),
                        itemContent = DiaryIndexedItemsContent(rollupItems, selectedDiary) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                } else {
                    // A date with no entry, or a null one, in rollupStates reads as collapsed.
                    val expanded = rollupStates[dateStr] ?: false
                    isExpanded = expanded
                    // This is a snapshot state read, so changing this date's entry in rollupStates
                    // rebuilds the list with the new value.
                    `$this$LazyColumn`.item(key = "rollup_toggle_$dateStr", content = DiaryCheckedItemsContent(rollupItems, expanded, dateStr, rollupStates) as @Composable LazyItemScope.() -> Unit)
                    if (isExpanded) {
                        // Collapsed groups show only the toggle; the entries follow it once the
                        // group is expanded.
                        `$this$LazyColumn`.items(
                            count = rollupItems.size,
                            key = DiaryThirdItemMapper(DiaryRawKeySelector.instance as (Any?) -> Any?, rollupItems) as (Int) -> Any,
                            contentType = DiaryFourthItemMapper(DiaryNullLambdaOne.instance, rollupItems),
                            itemContent = DiaryIndexedItemsContentTwo(rollupItems, selectedDiary) as @Composable LazyItemScope.(Int) -> Unit,
                        )
                    }
                }
            }
        }
    }
}
