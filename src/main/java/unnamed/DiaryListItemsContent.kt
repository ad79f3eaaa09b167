/*
 * Composes the header item of the diary list: an optional search card with a keyword field,
 * followed by a month selector. The card appears while flag is set or keyword has non-blank text,
 * and its field content is DiaryTextFieldContent. The selector receives the month list, the
 * current filter read from monthFilter and the entry count. It also gets two remembered callbacks:
 * DiaryTitleChangeLambda writes a chosen month back to monthFilter, and DiaryToggleLambda flips
 * flag. The three replaceable groups must open and close in the same order on every composition.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class DiaryListItemsContent(
    private val months: List<String>,
    private val monthFilter: MutableState<String>,
    private val entries: List<DiaryEntry>,
    private val flag: MutableState<Boolean>,
    private val keyword: MutableState<String>,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the change bits masked with 0x51 equal 16 and the composer
        // allows skipping. For example, changed 0 gives 0, so the body runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    28858916, changed, -1,
                    "chat.anai.app.ui.diary.DiaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiaryScreen.kt:245)"
                )
            }
            // The card is conditional, so it sits in its own group. Slots after this group keep
            // their positions whether or not the card is shown.
            composer.startReplaceableGroup(847553257)
            val checked2 = isBooleanFlagSet(flag)
            // The search card shows while the flag is set or a keyword is entered.
            if (checked2 || getKeyword(keyword).isNotBlank()) {
                val cardModifier = Modifier.fillMaxWidth().glassSurface(LinearCardShape)
                val cardShape = LinearCardShape
                val tintColor = Color.Transparent
                val dp = 12.dp
                // The key matches the one DiaryTextFieldContent traces with. The text field
                // content is built from the same keyword state that decides whether this card
                // shows.
                val slot = composableLambda(composer, -1527731934, true, DiaryTextFieldContent(keyword))
                // The card and spacer are composables: they run in this composer through composeIn.
                composeIn(composer) {
                    val verticalGradient = warmGlass.border
                    LinearCard(
                        modifier = cardModifier,
                        shape = cardShape,
                        containerColor = tintColor,
                        borderColor = verticalGradient,
                        contentPadding = PaddingValues(dp),
                        content = slot as @Composable () -> Unit,
                    )
                    Spacer(Modifier.height(12.dp))
                }
            }
            // This closes the group opened before the condition on both paths, so the start and
            // end calls stay paired.
            composer.endReplaceableGroup()
            val check3 = readMonthFilter(monthFilter)
            composer.startReplaceableGroup(847596299)
            // If the monthFilter state object differs from last time, the title callback is
            // rebuilt so it writes to the new object.
            val monthFilterChanged = composer.changed(monthFilter)
            val monthFilterState = monthFilter
            var onTitleChange = composer.rememberedValue()
            if (monthFilterChanged || onTitleChange === Composer.Empty) {
                onTitleChange = DiaryTitleChangeLambda(monthFilterState)
                composer.updateRememberedValue(onTitleChange)
            }
            composer.endReplaceableGroup()
            val entryCount = entries.size
            composer.startReplaceableGroup(847600787)
            val flagState = flag
            var onToggle = composer.rememberedValue()
            // This callback is created on the first composition only, with no key. It keeps the
            // flag state object it first received.
            if (onToggle === Composer.Empty) {
                onToggle = DiaryToggleLambda(flagState)
                composer.updateRememberedValue(onToggle)
            }
            composer.endReplaceableGroup()
            // onTitleChange and onToggle come out of the slot table as Any, so they are cast back
            // to their function types here.
            showMonthSelector(
                months = months,
                monthFilter = check3,
                onTitleChange = onTitleChange as (String) -> Unit,
                entryCount = entryCount,
                onToggle = onToggle as () -> Unit,
                composer,
                24584,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
