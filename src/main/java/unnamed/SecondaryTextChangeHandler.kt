/*
 * Forwards secondary text input to the view model as the birth time.
 */
package unnamed

fun setSecondaryText(viewModel: FortuneViewModel, it: String) = viewModel.setBirthTime(it)
