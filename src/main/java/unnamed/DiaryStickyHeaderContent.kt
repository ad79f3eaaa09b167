/*
 * Composes a date header item of the diary list by passing the date and the number of entries
 * under it to showDateHeader. When the change bits masked with 0x51 equal 16 and the composer can
 * skip, the whole call is skipped. Tracing brackets the call only while a trace is recording.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class DiaryStickyHeaderContent(
    private val date: String,
    private val entries: List<DiaryEntry>,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1901928285, changed, -1,
                    "chat.anai.app.ui.diary.DiaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiaryScreen.kt:273)"
                )
            }
            // The count is read from entries.size on each composition, so it follows the list this
            // item was built with.
            showDateHeader(date, entries.size, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
