package unnamed

/** Decides whether a metered feature may run now, and charges it once it has. */
interface FeatureCreditGate {
    /** Null when [feature] may run at an estimated [cost] in points; otherwise why it may not. */
    fun check(feature: CreditPolicy.Feature, cost: Int): FeatureCreditResult?

    /** Charges [cost] points for a finished use of [feature]. */
    fun charge(feature: CreditPolicy.Feature, cost: Int, detail: String)

    /** Why a feature may not run. */
    sealed class FeatureCreditResult {
        /** The balance does not cover the estimate. */
        data class Insufficient(val balance: Int, val required: Int) : FeatureCreditResult()

        /** Nobody is signed in, so the own backend cannot be used. */
        object Blocked : FeatureCreditResult()

        /** The user's own API is chosen but no key is configured. */
        object Disabled : FeatureCreditResult()

        /** The account state could not be read. */
        data class Error(val message: String) : FeatureCreditResult()
    }
}
