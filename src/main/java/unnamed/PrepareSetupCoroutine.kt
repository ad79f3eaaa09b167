/*
 * Coroutine body that only sets the shared phase to SETUP; the scope argument is unused.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PrepareSetupCoroutine(val state: MutableState<TarotAction>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { state.value = TarotAction.SETUP }
}
