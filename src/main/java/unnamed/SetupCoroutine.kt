package unnamed

import kotlinx.coroutines.CoroutineScope

class SetupCoroutine(val state: MutableValueState<TarotAction>) : suspend (CoroutineScope) -> Unit {
    /**
     * Moves the phase to SETUP at once. The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) { updatePhase(state, TarotAction.SETUP); }
}
