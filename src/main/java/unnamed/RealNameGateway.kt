/*
 * Declares the two backend real-name calls; each reports success or failure through a Result.
 */
package unnamed

/** The backend's real-name endpoints. */
interface RealNameGateway {
    suspend fun queryRealNameStatus(baseUrl: String, token: String): Result<RealNameStatus>

    suspend fun verifyRealName(baseUrl: String, token: String, name: String, idNumber: String): Result<Unit>
}
