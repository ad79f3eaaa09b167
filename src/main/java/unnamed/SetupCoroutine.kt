/*
 * Sets the shared phase to SETUP when launched, without suspending or using its scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SetupCoroutine(val state: MutableState<TarotAction>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { state.value = TarotAction.SETUP }
}
