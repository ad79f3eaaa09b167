/*
 * Forwards primary text input to the view model as the birth date.
 */
package unnamed

fun setPrimaryText(viewModel: FortuneViewModel, it: String) = viewModel.setBirthDate(it)
