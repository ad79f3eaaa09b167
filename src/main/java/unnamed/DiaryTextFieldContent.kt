/*
 * Supplies the content of the search card: a full-width text field that shows the current keyword,
 * with a hint string resource as placeholder and a shared leading icon. Edits go through a
 * remembered DiaryTextChangeLambda to updateKeyword, which writes the keyword state.
 * DiaryListItemsContent reads that same keyword state to decide whether the card stays visible.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda

class DiaryTextFieldContent(private val keyword: MutableState<String>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // This content has no parameters of its own, so the skip tests only the change bits masked
        // with 0xb against 2, together with composer.skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1527731934, changed, -1,
                    "chat.anai.app.ui.diary.DiaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiaryScreen.kt:253)"
                )
            }
            // The keyword is read on every composition, so the field always shows the latest
            // stored text.
            val value = getKeyword(keyword)
            composer.startReplaceableGroup(1297746344)
            val keywordState = keyword
            // Remember the change callback across recompositions.
            var onChange = composer.rememberedValue()
            // The callback is created on the first composition only, with no key. It keeps writing
            // to the first keyword state object it was given.
            if (onChange === Composer.Empty) {
                onChange = DiaryTextChangeLambda(keywordState)
                composer.updateRememberedValue(onChange)
            }
            composer.endReplaceableGroup()
            val modifier = Modifier.fillMaxWidth()
            // The hint text and the field are composed through composeIn with this composer, so
            // they share its slot table with the remembered callback above.
            composeIn(composer) {
                val text = stringResource(R.string.diaryFieldHint)
                LinearTextField(
                    value = value,
                    onValueChange = onChange as (String) -> Unit,
                    modifier = modifier,
                    placeholder = text,
                    leadingIcon = DiarySingletons.lambda4 as @Composable () -> Unit,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
