/*
 * Runs action at most once while drawn is false, setting drawn first and moving phase to DRAW
 * afterwards; repeat calls do nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState

class DrawOnceAction(
    val action: Function0<Unit>,
    val drawn: MutableState<Boolean>,
    val phase: MutableState<TarotAction>
) : Function0<Unit> {
  fun drawOnce() {
    if (!drawn.value) {
      drawn.value = true
      action()
      phase.value = TarotAction.DRAW
    }
  }

  override fun invoke() { return this.drawOnce() }
}
