/*
 * Maps floats through a caller-supplied function and runs animation blocks inside a
 * PriorityMutex's mutateWith. The block is wrapped in BusyStateWrapper, so isBusy, backed by
 * Compose state, is true only while the block runs inside the mutex.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

public class LockedFloatAnimator(val mapper: (Float) -> Float) : FloatAnimation {
    private val floatFunction: FloatFunctionAdapter = object : FloatFunctionAdapter {
        override fun evaluate(valueCoerced: Float): Float {
            // NaN inputs map to 0 without calling mapper; compute has no such guard.
            if (valueCoerced.isNaN()) {
                return 0.0f
            }
            return this@LockedFloatAnimator.mapper(valueCoerced)
        }
    }

    private val mutex = PriorityMutex()
    private val busy = mutableStateOf(value = false)

    public override val isBusy: Boolean
        get() = this.busy.value

    public override suspend fun animate(animSpec: AnimationSpec2, block: suspend (FloatFunctionAdapter) -> Unit) {
        coroutineScope {
            val wrapper = BusyStateWrapper(
                state = this@LockedFloatAnimator.busy,
                block = block,
            )
            this@LockedFloatAnimator.mutex.mutateWith(this@LockedFloatAnimator.floatFunction, animSpec) {
                wrapper(this)
            }
        }
    }

    public override fun compute(f: Float): Float {
        return this.mapper.invoke(f)
    }
}
