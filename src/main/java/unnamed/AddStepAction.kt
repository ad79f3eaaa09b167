/*
 * Invoking adds index to the shared selection set; adding an index already present changes
 * nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState

class AddStepAction(
    val index: Int,
    val selectedIndices: MutableState<Set<Int>>
) : Function0<Unit> {
  fun addStep(): Unit { selectedIndices.value = selectedIndices.value + index }

  override fun invoke() { return this.addStep() }
}
