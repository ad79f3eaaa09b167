package unnamed

/** Whether the signed-in account can pay for a request: own API key in use, or enough points. */
class CreditGate(
    private val stringProvider: StringProvider,
    private val creditAccount: AccountFacade,
) {
    fun hasEnough(required: Int): Boolean {
        val account = creditAccount.uiState.value
        return account.useSelfHostedApi || account.currentPoints >= required
    }
}
