/*
 * Drives an account console screen: refresh marks the state as loading, then runs performSync on
 * the IO dispatcher. performSync optionally activates a code, loads the account, the last-sync
 * time and the plans, and replaces the whole UiState at once. Recent transactions then go into a
 * separate flow. Any failure other than cancellation keeps the previous data but clears loading,
 * sets offline and shows the exception message.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Immutable snapshot the console renders; UiState() is the empty state shown before any sync.
 */
data class UiState(
    val isLoading: Boolean = false,
    val isOffline: Boolean = false,
    val error: String? = null,
    val account: CreditAccount? = null,
    val plans: List<PricingPlan> = emptyList(),
    val lastSyncedAt: String? = null,
)

class AccountConsoleViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val accountRepository: CreditManager,
    private val creditService: CreditService,
    private val authManager: AuthManager,
    private val personaRepository: PersonaRepository,
    private val subscriptionManager: SubscriptionManager,
    private val accountHub: AccountHub,
) : ViewModel() {

    private val activationService = ActivationService(authManager, subscriptionManager)

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    private val _transactions = MutableStateFlow<List<TransactionModel>>(emptyList())
    val transactions: StateFlow<List<TransactionModel>> = _transactions.asStateFlow()

    init {
        // Starts a load without an activation code as soon as the view model exists.
        refresh(null)
    }

    /** Loads the account, plans and history; a failed load marks the console offline. */
    fun refresh(activationCode: String?) {
        _state.value = _state.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            try {
                performSync(activationCode)
                // Only runs once performSync has published the new state; up to 20 entries are
                // requested.
                _transactions.value = creditService.getRecentTransactions(20)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope ends the coroutine instead of showing
                // an offline error.
                throw e
            } catch (e: Exception) {
                _state.value = _state.value.copy(isLoading = false, isOffline = true, error = e.message)
            }
        }
    }

    private suspend fun loadLastSyncedAt(): String? {
        // Uses the cached account only and treats the value as epoch milliseconds; with no cache
        // the result is null.
        val at = accountRepository.loadCachedAccount()?.lastSyncAt ?: return null
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(at))
    }

    private suspend fun loadPlans(): List<PricingPlan> {
        // Pricing syncs only when a token exists; the effective plans are read either way.
        authManager.getToken()?.let { subscriptionManager.syncPricing(it) }
        return subscriptionManager.getEffectivePlans().map {
            PricingPlan(it.planId, it.months, it.priceYuan, it.label, it.creditPoints, emptyList())
        }
    }

    private fun buildState(account: CreditAccount?, lastSyncedAt: String?, plans: List<PricingPlan>) =
        UiState(isLoading = false, isOffline = account == null, error = null, account = account, plans = plans, lastSyncedAt = lastSyncedAt)

    // The loads run in parallel, except the account load, which waits for activation; the state is published only after every one has finished.
    suspend fun performSync(activationCode: String?) = coroutineScope {
        val activationTask = async(Dispatchers.IO) {
            // A null or blank code skips activation at once; otherwise submit must finish before
            // confirm.
            if (activationCode.isNullOrBlank()) return@async
            activationService.submit(activationCode)
            activationService.confirm(activationCode)
        }
        val accountTask = async(Dispatchers.IO) {
            // The account is fetched from the network after any activation has finished; the
            // cached account stands in when the fetch fails.
            activationTask.await()
            accountRepository.fetchAccount() ?: accountRepository.loadCachedAccount()
        }
        val syncTimeTask = async(Dispatchers.IO) { loadLastSyncedAt() }
        val plansTask = async(Dispatchers.IO) { loadPlans() }

        // If any task throws, coroutineScope cancels the others and rethrows, so no partial state
        // is published.
        val account = accountTask.await()
        val lastSyncedAt = syncTimeTask.await()
        val plans = plansTask.await()
        activationTask.await()
        _state.value = buildState(account, lastSyncedAt, plans)
    }
}
