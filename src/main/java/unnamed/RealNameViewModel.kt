package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The real-name screen: sends the name and ID number, and shows the backend's error code or the done notice. */
class RealNameViewModel(
    private val authManager: AuthManager,
    private val gateway: RealNameGateway,
    private val realNameManager: RealNameManager,
) : ViewModel() {
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _errorCode = MutableStateFlow<String?>(null)
    val errorCode: StateFlow<String?> = _errorCode.asStateFlow()

    private val _noticeShown = MutableStateFlow(false)
    val noticeShown: StateFlow<Boolean> = _noticeShown.asStateFlow()

    init {
        // The activity keeps this view model across accounts: a logout ends the verified account's notice and
        // error, so the next account's real-name check starts afresh (the done notice would keep it disabled).
        viewModelScope.launch { authManager.isLoggedIn().collect { if (!it) { _noticeShown.value = false; _errorCode.value = null } } }
    }

    fun onInputChanged() {
        _errorCode.value = null
    }

    fun submit(name: String, idNumber: String) {
        if (_loading.value) return
        val token = authManager.getToken()
        if (token.isNullOrBlank()) {
            _errorCode.value = "not_logged_in"
            return
        }
        _loading.value = true
        _errorCode.value = null
        viewModelScope.launch {
            gateway.verifyRealName(ApiEndpoints.baseUrl, token, name.trim(), idNumber)
                .onSuccess {
                    _noticeShown.value = true
                    // The backend now reports the account verified, which lets the gate open.
                    realNameManager.refreshStatus()
                }
                .onFailure { e -> _errorCode.value = (e as? VerifyException)?.error ?: "verify_failed" }
            _loading.value = false
        }
    }
}
