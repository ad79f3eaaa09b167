/*
 * Function object that passes every string it receives directly to the view model's
 * setPartnerBirthTime, with no other processing.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ContactTextChangeListener(
    private val viewModel: FortuneViewModel
) : Lambda<Unit>(1), Function1<String, Unit> {

    fun setContactText(text: String) {
        viewModel.setPartnerBirthTime(text)
    }

    override fun invoke(p1: String) = setContactText(p1)
}
