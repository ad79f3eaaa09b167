/*
 * Dismiss callback that always reports false to its result handler.
 */
package unnamed

internal class DropdownDismissAction(private val onResult: (Boolean) -> Unit) : Function0<Unit> {
  override operator fun invoke() {
    onResult(false)
  }
}
