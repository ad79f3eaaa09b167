package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Rewraps an InteractionSource so that each Press is replaced by a transformed one, and later Cancel and Release events are
 * pointed at that replacement.
 */
class MappedSource(
    source: InteractionSource,
    private val delta: Offset
) : InteractionSource {
    /**
     * Keys are the original events. Entries are removed on first use, so each mapping serves one
     * follow-up event.
     */
    private val cache = mutableMapOf<PressInteraction.Press, PressInteraction.Press>() // Map original event to mapped event
    private val events: Flow<Interaction> = source.interactions.map { event ->
        when (event) {
            is PressInteraction.Press -> transform(event).also { mapped ->
                cache[event] = mapped
            } // Cache for later Cancel/Release events
            is PressInteraction.Cancel -> cache.remove(event.press)
                ?.let { PressInteraction.Cancel(it) } ?: event // Refer to the mapped event, if one was cached
            is PressInteraction.Release -> cache.remove(event.press)
                ?.let { PressInteraction.Release(it) } ?: event // Same for Release
            else -> event // Pass through other events
        }
    }

    override val interactions: Flow<Interaction> = events

    private fun transform(event: PressInteraction.Press): PressInteraction.Press = PressInteraction.Press(event.pressPosition - delta)
}
