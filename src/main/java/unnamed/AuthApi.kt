/*
 * Requests a login code for a phone, then trades the phone and code for a LoginResult.
 */
package unnamed

/** The backend's phone-login endpoints. */
interface AuthApi {
    suspend fun sendPhoneCode(baseUrl: String, phone: String): Result<Unit>

    suspend fun verifyPhoneCode(baseUrl: String, phone: String, code: String): Result<LoginResult>
}
