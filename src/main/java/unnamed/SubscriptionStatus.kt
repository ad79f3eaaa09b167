package unnamed

/** Whether the user holds a subscription, and until when (epoch milliseconds, 0 when none). */
data class SubscriptionStatus(
    val subscribed: Boolean,
    val expiresAt: Long,
)
