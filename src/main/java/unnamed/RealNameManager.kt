package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps whether the signed-in account still has to pass real-name verification. */
class RealNameManager(
    private val authManager: AuthManager,
    private val gateway: RealNameGateway,
) {
    private val needed = MutableStateFlow(false)

    fun needsRealName(): StateFlow<Boolean> = needed.asStateFlow()

    /** Asks the backend; a failed query leaves the last known state. */
    suspend fun refreshStatus() {
        val token = authManager.getToken()
        if (token.isNullOrBlank()) {
            needed.value = false
            return
        }
        gateway.queryRealNameStatus(ApiEndpoints.baseUrl, token).onSuccess { status ->
            needed.value = status.required && !status.verified
        }
    }

    /** Called once the backend has accepted a verification. */
    fun markVerified() {
        needed.value = false
    }
}
