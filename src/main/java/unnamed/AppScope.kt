package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide coroutine scopes for work that outlives a screen: scope for app work, serverScope
 * for network uploads. A failed child does not cancel the others.
 */
object AppScope {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val serverScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
