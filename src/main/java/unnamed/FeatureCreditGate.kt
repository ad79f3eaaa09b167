package unnamed

import android.content.Context

/** Decides whether a metered feature may run now, and charges it once it has. */
interface FeatureCreditGate {
    /** Null when [feature] may run at an estimated [cost] in points; otherwise why it may not. */
    fun check(feature: CreditPolicy.Feature, cost: Int): FeatureCreditResult?

    /** Charges [cost] points for a finished use of [feature]. */
    fun charge(feature: CreditPolicy.Feature, cost: Int, detail: String)

    /** Why a feature may not run. */
    sealed class FeatureCreditResult {
        /** The text shown to the user for this refusal. */
        fun toMessage(strings: StringProvider): String = when (this) {
            is Insufficient -> strings.getFormattedString("credit_insufficient", required, balance)
                ?: "算力点不足：本次需要 $required 点，当前剩余 $balance 点"
            is Blocked -> strings.getString("credit_login_required") ?: "请先登录后再使用"
            is Disabled -> strings.getString("credit_api_key_missing") ?: "请先在设置中填写 API Key"
            is Error -> message
        }

        fun toMessage(context: Context): String = toMessage(ResourceStringProvider(context))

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
