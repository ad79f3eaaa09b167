package unnamed

/** Sends the phone-login calls to the backend at [ApiEndpoints.baseUrl]. */
class PhoneAuthBackendImpl(private val api: AuthApi) : PhoneAuthBackend {
    override suspend fun sendCode(phone: String): Result<Unit> = api.sendPhoneCode(ApiEndpoints.baseUrl, phone)

    override suspend fun verify(phone: String, code: String): Result<LoginResult> =
        api.verifyPhoneCode(ApiEndpoints.baseUrl, phone, code)
}
