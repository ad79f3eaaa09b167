package unnamed

/** The backend's credit endpoints: balance, transactions, orders and their status. */
interface CreditsGateway {
    suspend fun fetchBalance(baseUrl: String, token: String): CreditAccount?

    suspend fun fetchTransactions(baseUrl: String, token: String, limit: Int): List<TransactionModel>

    suspend fun createOrder(baseUrl: String, token: String, provider: String, type: String, productId: String): OrderResult

    suspend fun fetchOrderStatus(baseUrl: String, token: String, orderId: String): String?
}
