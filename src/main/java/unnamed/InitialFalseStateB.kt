/*
 * Returns a new MutableState holding false on every call, so callers never share state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Initial `false` state.
 *  Captures nothing. */
object InitialFalseStateB : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
