/*
 * Wraps a MutableState<Boolean> as a (Boolean) -> Unit callback that stores each value.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class BooleanSettingHandler(private val flag: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        flag.value = p1
    }
}
