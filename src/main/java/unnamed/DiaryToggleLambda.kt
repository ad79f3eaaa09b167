/*
 * Flips the flag by reading it through isBooleanFlagSet and then writing the inverse with
 * updateBooleanFlag, so true becomes false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DiaryToggleLambda(private val flag: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        toggle()
    }

    fun toggle() {
        updateBooleanFlag(flag, !isBooleanFlagSet(flag))
    }
}
