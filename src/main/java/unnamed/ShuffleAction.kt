/*
 * Invoking moves the shared phase to SHUFFLE, overwriting whatever phase was set before.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ShuffleAction(
    val phase: MutableState<TarotAction>
) : Function0<Unit> {
  fun shuffleDeck() { phase.value = TarotAction.SHUFFLE }

  override fun invoke() { return this.shuffleDeck() }
}
