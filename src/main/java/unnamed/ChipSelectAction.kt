/*
 * Binds a value to a selection callback so it can be passed on as a no-argument click action.
 */
package unnamed

class ChipSelectAction(
    private val onSelect: (String) -> Unit,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
    }
}
