package unnamed

import kotlinx.coroutines.CoroutineScope

class PrepareSetupCoroutine(val state: MutableValueState<TarotAction>) : suspend (CoroutineScope) -> Unit {
    /**
     * Like SetupCoroutine, this moves the phase to SETUP immediately.
     */
    override suspend fun invoke(scope: CoroutineScope) { updatePhase(state, TarotAction.SETUP); }
}
