/*
 * Each call creates a new Compose MutableState set to false, so callers never share one state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Initial `false` state.
 *  Captures nothing. */
object InitialFalseStateA : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
