/*
 * Holds the set of visible screens in one shared state flow; callers add or remove screens and
 * collectors of visibleScreens receive each new set.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The screens on display right now. */
object ScreenTracker {
    private val visible = MutableStateFlow<Set<AppScreen>>(emptySet())
    val visibleScreens: StateFlow<Set<AppScreen>> = visible.asStateFlow()

    /**
     * Set addition, so marking a screen that is already visible leaves the set unchanged.
     */
    fun markVisible(screen: AppScreen) = visible.update { it + screen }

    fun markHidden(screen: AppScreen) = visible.update { it - screen }
}
