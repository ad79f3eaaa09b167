package unnamed

/**
 * The credit gate over the account state. With the user's own API the feature runs free once a key
 * is set; through the own backend the user must be signed in and the balance must cover the
 * estimate. Charges go to the usage recorder, which lowers the balance shown.
 */
class FeatureCreditGateImpl(
    private val account: AccountFacade,
    private val usageRecorder: CreditUsageRecorder,
) : FeatureCreditGate {

    override fun check(feature: CreditPolicy.Feature, cost: Int): FeatureCreditGate.FeatureCreditResult? {
        val state = account.uiState.value
        if (state.useSelfHostedApi) {
            return if (state.hasApiKey) null else FeatureCreditGate.FeatureCreditResult.Disabled
        }
        if (!state.isLoggedIn) return FeatureCreditGate.FeatureCreditResult.Blocked
        if (state.currentPoints < cost) {
            return FeatureCreditGate.FeatureCreditResult.Insufficient(state.currentPoints, cost)
        }
        return null
    }

    override fun charge(feature: CreditPolicy.Feature, cost: Int, detail: String) {
        usageRecorder.recordUsage(feature, cost, detail)
    }
}
