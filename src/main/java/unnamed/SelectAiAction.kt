/*
 * Sets the view model's birth province to the literal string "AI".
 */
package unnamed

fun selectAi(viewModel: FortuneViewModel) = viewModel.setBirthProvince("AI")
