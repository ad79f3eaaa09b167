/*
 * Zero-argument callback that hands its captured entry and selection state to updateSelectedDiary.
 * DiaryIndexedItemsContentThree builds one per row.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DiaryClickLambda(
    private val diary: DiaryEntry,
    private val selectedDiary: MutableState<DiaryEntry?>,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        click()
    }

    fun click() {
        updateSelectedDiary(selectedDiary, diary)
    }
}
