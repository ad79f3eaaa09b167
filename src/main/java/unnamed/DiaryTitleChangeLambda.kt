/*
 * Forwards a chosen value, together with the captured monthFilter state, to updateMonthFilter.
 * DiaryListItemsContent rebuilds it whenever that state object changes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DiaryTitleChangeLambda(private val monthFilter: MutableState<String>) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String): Unit {
        onTitleChanged(value)
    }

    fun onTitleChanged(value: String) {
        updateMonthFilter(monthFilter, value)
    }
}
