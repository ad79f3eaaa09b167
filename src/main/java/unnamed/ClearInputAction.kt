/*
 * A no-argument action that calls updateAvatar with an empty string on the diary view model.
 */
package unnamed

class ClearInputAction(private val viewModel: DiaryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateAvatar("")
    }
}
