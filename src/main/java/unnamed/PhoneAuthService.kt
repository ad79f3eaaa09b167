package unnamed

/** The login screen's repository: asks for a code, and on a verified code keeps the session and refreshes the account. */
class PhoneAuthService(
    private val sessionManager: AuthSessionManager,
    private val accountLifecycle: AccountLifecycle,
    private val backend: PhoneAuthBackend,
) {
    suspend fun sendCode(phone: String): Result<Unit> = backend.sendCode(phone)

    suspend fun login(phone: String, code: String): Result<LoginResult> =
        backend.verify(phone, code).onSuccess { result ->
            sessionManager.saveSession(result.uid, result.token)
            accountLifecycle.refreshOnStart()
        }
}
