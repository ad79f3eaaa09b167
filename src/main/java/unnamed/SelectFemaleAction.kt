/*
 * Zero-argument function object that sets the view model's partner province to one fixed string.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SelectFemaleAction(
    private val viewModel: FortuneViewModel
) : Lambda<Unit>(0), Function0<Unit> {

    fun setFemale() {
        viewModel.setPartnerProvince("\u5973")
    }

    override fun invoke() = setFemale()
}
