/*
 * Draws the lazy-list row at index. It fetches that entry and passes it to showDiaryCard with a
 * fresh DiaryClickLambda, which sets it as the selected diary.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class DiaryIndexedItemsContentThree(
    private val items: List<DiaryEntry>,
    private val selectedDiary: MutableState<DiaryEntry?>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Fold the scope and index change state into the dirty flags.
        var dirty: Int
        // The composer compares the scope only if the caller's bits 0xe are zero. A changed scope
        // adds 4, and an unchanged one adds 2.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The skip needs dirty masked by 0x2db to be 146, which is 2 plus 16 plus 128. Unchanged
        // scope and index supply 2 and 16; the caller must supply 128.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
            }
            // An index at or beyond items.size throws here.
            val diary = items[index]
            composer.startReplaceableGroup(1577034354)
            val title = diary
            val onClick = DiaryClickLambda(diary, selectedDiary)
            showDiaryCard(
                diary = title,
                onClick = onClick,
                composer,
                8,
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
