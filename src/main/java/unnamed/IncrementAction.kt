/*
 * Invoking raises the shared reveal counter by one.
 */
package unnamed

class IncrementAction(val counter: RevealCounter) : Function0<Unit> {
  fun incrementCounter() { counter.intValue = counter.intValue + 1 }

  override fun invoke() { return this.incrementCounter() }
}
