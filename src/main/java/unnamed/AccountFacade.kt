package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The signed-in account as the app shows it: login, subscription, points, own-API choice. */
interface AccountFacade {
    val uiState: StateFlow<AccountSnapshot>
}
