/*
 * Sets the view model's birth province to the literal string "human".
 */
package unnamed

fun selectHuman(viewModel: FortuneViewModel) = viewModel.setBirthProvince("human")
