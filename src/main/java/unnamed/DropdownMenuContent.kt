/*
 * Selects the clicked persona by id in the view model, then closes the menu.
 */
package unnamed

import androidx.compose.runtime.MutableState

fun selectOptionAndCollapse(
    viewModel: FortuneViewModel,
    item: Persona,
    expanded: MutableState<Boolean>,
) {
    viewModel.selectPersona(item.id)
    expanded.value = false
}
