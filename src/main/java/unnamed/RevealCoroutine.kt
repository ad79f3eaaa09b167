/*
 * Once counter reaches threshold, waits 500 ms and switches phase to REVEAL; below threshold it
 * returns immediately and changes nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RevealCoroutine(
    val threshold: Int,
    val counter: RevealCounter,
    val phase: MutableState<TarotAction>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { if (counter.intValue >= threshold) { delay(500); phase.value = TarotAction.REVEAL; } }
}
