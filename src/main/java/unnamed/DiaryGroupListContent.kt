package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.util.SortedMap

/**
 * Builds the LazyColumn content: two fixed leading items, then for each date group a sticky
 * header, its primary entries, then its other entries.
 */
class DiaryGroupListContent(
    private val groupedEntries: SortedMap<String, List<DiaryEntry>>,
    private val aigcEntries: List<DiaryEntry>,
    private val aigcDetail: MutableState<DiaryEntry?>,
    private val noticeEntries: List<DiaryEntry>,
    private val editing: MutableState<DiaryEntry?>,
    private val filter: MutableState<String?>,
    private val rollupStates: SnapshotStateMap<String, Boolean>,
    private val lazyHolder: MutableState<LazyListState?>,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        // Keys must be unique across the whole list, so "aigc_notice" must not clash with any
        // entry or group key.
        `$this$LazyColumn`.item(key = "aigc_notice", contentType = null, content = DiarySingletons.instance)
        val aigcList = aigcEntries
        val aigcState = aigcDetail
        val noticeList = noticeEntries
        val editState = editing
        val filterState = filter
        `$this$LazyColumn`.item {
            DiaryListItems(aigcList, aigcState, noticeList, editState, filterState)
        }
        // SortedMap iterates in ascending key order, so groups appear in string order of dateStr.
        for ((dateStr, items) in groupedEntries) {
            `$this$LazyColumn`.stickyHeader(key = "header_$dateStr", content = DiaryStickyHeaderContent(dateStr, items))
            // The two filters split the group, so every entry lands in exactly one of the lists.
            val primaryItems = items.filter { it.isPrimary }
            val rollupItems = items.filter { !it.isPrimary }
            if (primaryItems.isNotEmpty()) {
                `$this$LazyColumn`.items(
                    count = primaryItems.size,
                    key = DiaryFifthItemMapper(DiarySummaryKeySelector.instance, primaryItems),
                    contentType = DiarySixthItemMapper(DiaryNullLambdaTwo.instance, primaryItems),
                    itemContent = DiaryIndexedItemsContentThree(primaryItems, lazyHolder),
                )
            }
            val days = daysSinceDate(dateStr)
            val isExpanded: Boolean
            // Non-primary entries are listed directly for today or when they are a lone entry;
            // otherwise they are rolled up behind a toggle.
            if (rollupItems.isNotEmpty()) {
                // Today's non-primary entries are always listed in full, however many there are.
                if (days == 0) {
                    `$this$LazyColumn`.items(
                        count = rollupItems.size,
                        key = TodayItemKeyMapper(TodayItemKeySelector.instance, rollupItems),
                        contentType = TodayItemContentTypeMapper(TodayItemNullContentType.instance, rollupItems),
                        itemContent = TodayIndexedItemsContent(rollupItems, lazyHolder),
                    )
                } else if (rollupItems.size == 1 && primaryItems.isEmpty()) {
                    `$this$LazyColumn`.items(
                        count = rollupItems.size,
                        key = DiaryFirstItemMapper(DiaryIdKeySelector.instance, rollupItems),
                        contentType = DiarySecondItemMapper(DiaryNullLambdaThree.instance, rollupItems),
                        itemContent = DiaryIndexedItemsContent(rollupItems, lazyHolder),
                    )
                } else {
                    // A date with no stored rollup state starts collapsed.
                    val expanded = rollupStates[dateStr] ?: false
                    isExpanded = expanded
                    // The toggle item is keyed by date, so it stays unique per group.
                    `$this$LazyColumn`.item(key = "rollup_toggle_$dateStr", content = DiaryCheckedItemsContent(rollupItems, expanded, dateStr, rollupStates))
                    // Collapsed groups emit only the toggle, not their entries.
                    if (isExpanded) {
                        `$this$LazyColumn`.items(
                            count = rollupItems.size,
                            key = DiaryThirdItemMapper(DiaryRawKeySelector.instance, rollupItems),
                            contentType = DiaryFourthItemMapper(DiaryNullLambdaOne.instance, rollupItems),
                            itemContent = DiaryIndexedItemsContentTwo(rollupItems, lazyHolder),
                        )
                    }
                }
            }
        }
    }
}
