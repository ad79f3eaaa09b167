/*
 * Zero-argument callback that forwards its captured entry and selection state to
 * updateSelectedDiary. DiaryIndexedItemsContentFour builds one for each row.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DiaryRemoveLambda(
    private val diary: DiaryEntry,
    private val selectedDiary: MutableState<DiaryEntry?>,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        remove()
    }

    fun remove() {
        updateSelectedDiary(selectedDiary, diary)
    }
}
