/*
 * Wraps another no-argument action and runs it unchanged on each invoke.
 */
package unnamed

class InvokeAction(val action: Function0<Unit>) : Function0<Unit> {
  fun runAction() { action() }

  override fun invoke() { return this.runAction() }
}
