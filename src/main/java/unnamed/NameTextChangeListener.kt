/*
 * Function object that hands every string it is invoked with directly to the view model's
 * setPartnerBirthDate.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class NameTextChangeListener(
    private val viewModel: FortuneViewModel
) : Lambda<Unit>(1), Function1<String, Unit> {

    fun setNameText(text: String) {
        viewModel.setPartnerBirthDate(text)
    }

    override fun invoke(p1: String) = setNameText(p1)
}
