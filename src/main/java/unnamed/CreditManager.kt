package unnamed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The credit balance: cached in the settings store, fetched from the backend on demand. */
class CreditManager(
    private val settingsStore: SettingsStore,
    private val creditService: CreditService,
) {
    val state: StateFlow<CreditAccount> = settingsStore.settingsFlow
        .map { it.toCreditAccount() }
        .stateIn(AppScope.scope, SharingStarted.Eagerly, CreditAccount(0, 0, "", 0L, 0L))

    fun observeAccount(): StateFlow<CreditAccount> = state

    /** The cached account, or null when it was never synced. */
    suspend fun loadCachedAccount(): CreditAccount? =
        settingsStore.settingsFlow.first().toCreditAccount().takeIf { it.lastSyncAt > 0L }

    /** Fetches the account from the backend and caches it; null when that fails. */
    suspend fun fetchAccount(): CreditAccount? {
        val account = creditService.syncAccount() ?: return null
        val now = System.currentTimeMillis()
        settingsStore.setCreditState(account.planPoints, account.topUpPoints, account.currentPlanId, account.planExpiresAt, now)
        return CreditAccount(account.planPoints, account.topUpPoints, account.currentPlanId, account.planExpiresAt, now)
    }

    private fun AppSettings.toCreditAccount() =
        CreditAccount(creditPlanPoints, creditTopUpPoints, creditPlanId, creditPlanExpiresAt, creditLastSyncAt)
}
