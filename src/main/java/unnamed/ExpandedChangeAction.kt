/*
 * Function object that writes each Boolean it is invoked with into the shared expanded state, so
 * Compose recomposes whatever reads it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ExpandedChangeAction(
    private val expandedState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    fun setExpanded(expanded: Boolean) {
        expandedState.value = expanded
    }

    override fun invoke(p1: Boolean) = setExpanded(p1)
}
