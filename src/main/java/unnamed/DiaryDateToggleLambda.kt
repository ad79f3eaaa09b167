/*
 * Tap callback for a date's roll-up card that writes the inverse of the captured checked flag into
 * the toggles map under date.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DiaryDateToggleLambda(
    private val toggles: MutableMap<String?, Boolean?>,
    private val date: String,
    private val checked: Boolean,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        toggleDate()
    }

    fun toggleDate() {
        // checked is fixed at construction, so every call stores the same value until a new
        // callback is built.
        val checked2 = !checked
        toggles.put(date, checked2)
    }
}
