package unnamed

/** The signed-in user's credits on the backend: account, history and orders. */
interface CreditService {
    suspend fun syncAccount(): CreditAccount?

    suspend fun getRecentTransactions(limit: Int): List<TransactionModel>

    suspend fun createAlipayTopup(amountLabel: String): OrderResult?

    suspend fun getAlipayPlan(planId: String): OrderResult?

    suspend fun getOrderStatus(outTradeNo: String): String?
}
