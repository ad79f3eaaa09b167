/*
 * Zero-argument function object that passes one constant string to the view model's
 * setPartnerProvince.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SelectMaleAction(
    private val viewModel: FortuneViewModel
) : Lambda<Unit>(0), Function0<Unit> {

    fun setMale() {
        viewModel.setPartnerProvince("\u7537")
    }

    override fun invoke() = setMale()
}
