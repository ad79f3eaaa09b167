package unnamed

import androidx.compose.runtime.MutableState

class AddStepAction(
    val index: Int,
    val selectedIndices: MutableState<Set<Int>>
) : Function0<Unit> {
  /**
   * This is a set union, so an index that is already selected changes nothing.
   */
  fun addStep(): Unit { updateSelectedIndices(selectedIndices, readSelectedIndices(selectedIndices) + index); }

  override fun invoke() { return this.addStep() }
}
