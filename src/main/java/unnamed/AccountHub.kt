/*
 * Keeps one observable account snapshot built from cached settings and, when logged in, from the
 * server. It covers login, subscription, point balances, plan, sync time, self-hosted mode and API
 * key presence. Construction launches a one-time settings load and a continuous settings collector
 * in the external scope. Server syncs run under a mutex and replace the whole snapshot. Usage is
 * deducted locally at once, then a sync is launched to reconcile. Logout empties the snapshot,
 * clears account cache and entitlements, then reloads settings.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AccountHub(
    private val settingsStore: SettingsStore,
    private val creditRepo: CreditService,
    private val authManager: AuthManager,
    private val entitlementManager: EntitlementManager,
    private val externalScope: CoroutineScope,
) : AccountLifecycle, CreditUsageRecorder, AccountFacade {

    private val logTag = "Example-AccountHub"
    /**
     * Every field starts false, zero or empty until the first settings load writes real values.
     */
    private val _state = MutableStateFlow(AccountSnapshot(false, false, 0, 0, 0, "", 0L, 0L, false, false))
    override val uiState: StateFlow<AccountSnapshot> = _state.asStateFlow()
    /**
     * Serializes syncFromServer so syncs launched at start and after each usage cannot interleave
     * their reads and snapshot writes.
     */
    private val mutex = Mutex()

    init {
        externalScope.launch { loadSettings() }
        externalScope.launch {
            settingsStore.settingsFlow.collect { dc -> updateStateFrom(dc) }
        }
    }

    override fun refreshOnStart() {
        externalScope.launch { syncFromServer() }
    }

    override fun recordUsage(
        feature: CreditPolicy.Feature,
        points: Int,
        detail: String,
    ) {
        // Zero or negative charges are ignored, so there is no deduction and no sync.
        if (points <= 0) return
        // Deduct locally right away; self-hosted usage costs no points
        var changed = false
        // In self-hosted mode the snapshot is returned unchanged. Otherwise points are subtracted
        // and floored at zero, so 30 points minus 50 gives 0.
        _state.update { current ->
            if (current.useSelfHostedApi) current
            else {
                changed = true
                current.copy(
                    current.isLoggedIn, current.isSubscribed,
                    (current.currentPoints - points).coerceAtLeast(0),
                    current.planPoints, current.topUpPoints, current.currentPlanId, current.planExpiresAt,
                    current.lastSyncAt, current.useSelfHostedApi, current.hasApiKey,
                )
            }
        }
        // When self-hosted, both the log line and the server sync are skipped.
        if (!changed) return
        AppLogger.debug(logTag, "recordUsage feature=$feature points=$points detail=$detail")
        externalScope.launch { syncFromServer() }
    }

    fun reset() {
        // The in-memory snapshot is emptied at once, so observers lose account data before the
        // async cleanup finishes.
        _state.value = AccountSnapshot(false, false, 0, 0, 0, "", 0L, 0L, false, false)
        externalScope.launch {
            clearOnLogout()
        }
    }

    suspend fun clearOnLogout() {
        // Each cleanup step catches its own failure, so one failure does not stop the next step or
        // the settings reload.
        try {
            settingsStore.clearAccountScopedCache()
        } catch (e: Exception) {
            AppLogger.error(logTag, "Failed to clear account cache on logout", e)
        }
        try {
            entitlementManager.clear()
        } catch (e: Exception) {
            AppLogger.error(logTag, "Failed to clear entitlements on logout", e)
        }
        loadSettings()
    }

    suspend fun loadSettings() {
        val dc = settingsStore.settingsFlow.first()
        updateStateFrom(dc)
    }

    /**
     * Current points is plan plus top-up, so 100 plus 20 gives 120. Subscription keeps its
     * previous value because settings carry none, and login state is read from authManager.
     */
    fun updateStateFrom(dc: AppSettings) {
        val current = _state.value
        _state.value = current.copy(
            authManager.isLoggedIn().value,
            current.isSubscribed,
            dc.creditPlanPoints + dc.creditTopUpPoints,
            dc.creditPlanPoints,
            dc.creditTopUpPoints,
            dc.creditPlanId,
            dc.creditPlanExpiresAt,
            dc.creditLastSyncAt,
            dc.useSelfHostedApi,
            dc.apiKeys.values.any { it.isNotBlank() } || dc.llmApiKey.isNotBlank(),
        )
    }

    /**
     * Returns true in every case, even when the entitlement refresh or account sync fails, because
     * those failures are logged and cached values are used instead.
     */
    suspend fun syncFromServer(): Boolean = mutex.withLock {
        val dc = settingsStore.settingsFlow.first()
        val loggedIn = authManager.isLoggedIn().value
        val subscribed = if (loggedIn) {
            try {
                entitlementManager.refresh()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error(logTag, "Exception ignored", e)
            }
            // Read after the refresh attempt, so a failed refresh yields whatever
            // entitlementManager already held.
            entitlementManager.isSubscribed()
        } else false

        // Server values when available, otherwise the cached settings
        val points = if (loggedIn) {
            val account = try {
                creditRepo.syncAccount()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error(logTag, "Exception ignored", e)
                null
            }
            if (account != null) {
                // Only the balance and plan fields of this temporary snapshot are read below; its
                // other fields are ignored.
                AccountSnapshot(
                    false, false, account.totalPoints, account.planPoints, account.topUpPoints,
                    account.currentPlanId, account.planExpiresAt, 0L, false, false,
                )
            } else {
                AccountSnapshot(
                    false, false, dc.creditPlanPoints + dc.creditTopUpPoints, dc.creditPlanPoints,
                    dc.creditTopUpPoints, dc.creditPlanId, dc.creditPlanExpiresAt, 0L, false, false,
                )
            }
        } else {
            AccountSnapshot(
                false, false, dc.creditPlanPoints + dc.creditTopUpPoints, dc.creditPlanPoints,
                dc.creditTopUpPoints, dc.creditPlanId, dc.creditPlanExpiresAt, 0L, false, false,
            )
        }

        // Replaces the whole snapshot, so any local deduction made by recordUsage is overwritten.
        // lastSyncAt comes from the device clock, not from settings.
        _state.value = AccountSnapshot(
            loggedIn,
            subscribed,
            points.currentPoints,
            points.planPoints,
            points.topUpPoints,
            points.currentPlanId,
            points.planExpiresAt,
            System.currentTimeMillis(),
            dc.useSelfHostedApi,
            dc.apiKeys.values.any { it.isNotBlank() } || dc.llmApiKey.isNotBlank(),
        )
        AppLogger.info(logTag, "syncFromServer: subscribed=$subscribed points=${points.currentPoints}")
        true
    }
}
