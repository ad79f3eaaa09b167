package unnamed

/** The backend's subscription endpoints: the user's status, the price list, the entitlement token. */
interface SubscriptionService {
    suspend fun getSubscription(baseUrl: String, token: String): SubscriptionStatus?

    suspend fun getPricing(baseUrl: String, token: String): PricingResponse?

    suspend fun getEntitlementToken(baseUrl: String, token: String): String?
}
