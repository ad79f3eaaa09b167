package unnamed

/** Where the subscription status comes from: the verified entitlement token. */
interface EntitlementSource {
    fun isSubscribed(): Boolean

    /** Fetches a fresh token; true when a valid one is held afterwards. */
    suspend fun refresh(): Boolean

    fun clear()
}
