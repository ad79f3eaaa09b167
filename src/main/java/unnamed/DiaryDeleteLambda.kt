/*
 * Zero-argument callback that passes its captured entry and selection state to
 * updateSelectedDiary. DiaryIndexedItemsContentTwo creates one per row.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DiaryDeleteLambda(
    private val diary: DiaryEntry,
    private val selectedDiary: MutableState<DiaryEntry?>,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        delete()
    }

    fun delete() {
        updateSelectedDiary(selectedDiary, diary)
    }
}
