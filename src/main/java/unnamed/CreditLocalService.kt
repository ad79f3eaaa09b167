package unnamed

/** Relationship confirmations of a persona; CreditLocalRepository is the implementation. */
interface CreditLocalService {
    /** The confirmations still pending, newest first. */
    suspend fun getCreditList(uid: String): List<CreditModel>

    /** Every confirmation, newest first. */
    suspend fun getCreditHistory(uid: String): List<CreditModel>

    /** Stores the confirmation, replacing the one with the same id. */
    suspend fun insertCredit(record: CreditModel)
}
