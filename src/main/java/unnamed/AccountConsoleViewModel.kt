package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

data class UiState(
    val isLoading: Boolean = false,
    val isOffline: Boolean = false,
    val error: String? = null,
    val account: CreditAccount? = null,
    val plans: List<PricingPlan> = emptyList(),
    val lastSyncedAt: String? = null,
)

class AccountConsoleViewModel {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    // All four loads run in parallel; the state is published only after every one has finished.
    suspend fun performSync(activationCode: String?) = coroutineScope {
        // Skipped when the code is null or blank. submit always runs before confirm.
        val activationTask = async(Dispatchers.IO) {
            if (activationCode.isNullOrBlank()) return@async
            activationService.submit(activationCode)
            activationService.confirm(activationCode)
        }
        val accountTask = async(Dispatchers.IO) {
            // The network fetch runs only when there is no cached account.
            accountRepository.loadCachedAccount() ?: accountRepository.fetchAccount()
        }
        val syncTimeTask = async(Dispatchers.IO) { loadLastSyncedAt() }
        val plansTask = async(Dispatchers.IO) { loadPlans() }

        // The await order does not serialize the work. If any task fails, coroutineScope cancels
        // the others and rethrows, and _state is left unchanged.
        val account = accountTask.await()
        val lastSyncedAt = syncTimeTask.await()
        val plans = plansTask.await()
        activationTask.await()
        _state.value = buildState(account, lastSyncedAt, plans)
    }
}
