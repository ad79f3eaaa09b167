/*
 * Click callback that passes its fixed item to the selection handler.
 */
package unnamed

internal class DropdownMenuItemSelectAction(private val onItemSelected: (String) -> Unit, private val item: String) : Function0<Unit> {
  override operator fun invoke() {
    onItemSelected(item)
  }
}
