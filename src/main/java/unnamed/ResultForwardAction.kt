/*
 * Each invoke takes the next value from source and passes it to onResult.
 */
package unnamed

class ResultForwardAction(
    val onResult: (Any) -> Unit,
    val source: CardSource
) : Function0<Unit> {
  fun dispatchResult() { onResult(source.next()) }

  override fun invoke() { return this.dispatchResult() }
}
