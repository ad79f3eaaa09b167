package unnamed

/** Phone login against the app's own backend. */
interface PhoneAuthBackend {
    suspend fun sendCode(phone: String): Result<Unit>

    suspend fun verify(phone: String, code: String): Result<LoginResult>
}
