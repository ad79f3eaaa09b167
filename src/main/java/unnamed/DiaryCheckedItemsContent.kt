/*
 * Composes one per-date item of the diary list as a roll-up toggle card, showing the number of
 * entries for that date and whether the date is checked. Tapping the card runs a remembered
 * DiaryDateToggleLambda, which stores the inverse of checked under date in the shared toggles map.
 * That callback is rebuilt only when date or checked differs from the previous composition.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class DiaryCheckedItemsContent(
    private val items: List<DiaryEntry>,
    private val checked: Boolean,
    private val date: String,
    private val toggles: MutableMap<String?, Boolean?>,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The whole body is skipped only when the masked change bits equal 16 and the composer
        // allows skipping. For example, changed 0 masks to 0, so the body runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1211123062, changed, -1,
                    "chat.anai.app.ui.diary.DiaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiaryScreen.kt:300)"
                )
            }
            val count = items.size
            val showCheckmarks = checked
            composer.startReplaceableGroup(1297845911)
            // Recreate the callback when the date or the checked state changes.
            val invalid = composer.changed(date) or composer.changed(checked)
            val togglesMap = toggles
            val dateKey = date
            val isChecked = checked
            var slot = composer.rememberedValue()
            // On the first composition the slot holds Composer.Empty, so a callback is always
            // created and stored then.
            if (invalid || slot === Composer.Empty) {
                slot = DiaryDateToggleLambda(togglesMap, dateKey, isChecked)
                composer.updateRememberedValue(slot)
            }
            composer.endReplaceableGroup()
            showRollUpToggleCard(
                count = count,
                showCheckmarks = showCheckmarks,
                onToggle = slot as () -> Unit,
                composer,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
