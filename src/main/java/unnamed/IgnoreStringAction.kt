/*
 * Single shared string callback that accepts any input and does nothing.
 */
package unnamed

internal object IgnoreStringAction : Function1<String, Unit> {
  override operator fun invoke(it: String) {
  }
}
