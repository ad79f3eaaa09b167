/*
 * Fetches the credit balance, recent transactions and order status from the remote gateway on the
 * IO dispatcher, and creates payment orders. Every call first reads an auth token. If the token is
 * null or blank, the call stops and returns null or an empty list. The read calls log failures and
 * fall back to null or an empty list, while order creation logs the failure and rethrows it.
 * Cancellation is always rethrown, so a cancelled coroutine is never turned into an ordinary
 * failed result.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Remote credit repository. */
class CreditRepository(
    private val stringProvider: StringProvider,
    private val authTokenProvider: AuthTokenProvider,
    private val remoteDataSource: CreditsGateway
) : CreditService {

    override suspend fun syncAccount(): CreditAccount? {
        return withContext(Dispatchers.IO) {
            val token = authTokenProvider.getToken()
            // A blank token is treated the same as a missing one, so no request is ever sent
            // without a usable token.
            if (token.isNullOrBlank()) {
                AppLogger.warn("Xingang-CreditRepository", "syncAccount: no token")
                return@withContext null
            }
            try {
                remoteDataSource.fetchBalance(ApiEndpoints.INSTANCE.baseUrl, token)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                AppLogger.error("Xingang-CreditRepository", "syncAccount exception", exception)
                null
            }
        }
    }

    override suspend fun getRecentTransactions(limit: Int): List<TransactionModel> {
        return withContext(Dispatchers.IO) {
            val token = authTokenProvider.getToken()
            if (token.isNullOrBlank()) {
                AppLogger.warn("Xingang-CreditRepository", "getRecentTransactions: no token")
                return@withContext emptyList()
            }
            try {
                // Each transaction is copied with its time replaced by the
                // PlanFormatter.formatYearMonth result, and its other fields stay unchanged. A
                // failure while fetching or formatting gives an empty list.
                remoteDataSource.fetchTransactions(
                    ApiEndpoints.INSTANCE.baseUrl,
                    token,
                    limit
                ).map { transaction ->
                    transaction.copy(time = PlanFormatter.formatYearMonth(transaction.time))
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                AppLogger.error("Xingang-CreditRepository", "getRecentTransactions exception", exception)
                emptyList()
            }
        }
    }

    /**
     * Runs createOrder on IO. Unlike the read calls, exceptions from the gateway reach the caller,
     * although a missing token still returns null.
     */
    override suspend fun createAlipayTopup(amountLabel: String): OrderResult? {
        return withContext(Dispatchers.IO) {
            createOrder(
                provider = ORDER_PROVIDER_ALIPAY,
                type = "topup",
                value = amountLabel
            )
        }
    }

    /**
     * Works like createAlipayTopup, but passes type plan with the plan id as the value.
     */
    override suspend fun getAlipayPlan(planId: String): OrderResult? {
        return withContext(Dispatchers.IO) {
            createOrder(
                provider = ORDER_PROVIDER_ALIPAY,
                type = "plan",
                value = planId
            )
        }
    }

    /**
     * This method does not switch dispatcher itself, so a direct call runs on the caller's
     * context. The Alipay wrappers above move it onto IO.
     */
    suspend fun createOrder(
        provider: String,
        type: String,
        value: String
    ): OrderResult? {
        val token = authTokenProvider.getToken()
        if (token.isNullOrBlank()) {
            AppLogger.warn("Xingang-CreditRepository", "createOrder: no token")
            return null
        }
        // A null result from the gateway becomes an exception carrying the localized order-failure
        // message, or the built-in fallback text when the lookup gives null. As a result, the
        // missing-token check is the only way this method returns null.
        return try {
            remoteDataSource.createOrder(
                ApiEndpoints.INSTANCE.baseUrl,
                token,
                provider,
                type,
                value
            ) ?: throw Exception(
                stringProvider.getString("credit_error_order_create_failed")
                    ?: "订单创建失败"
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // The exception is logged and then rethrown, so callers must handle order-creation
            // failures themselves.
            AppLogger.error("Xingang-CreditRepository", "createOrder exception", exception)
            throw exception
        }
    }

    override suspend fun getOrderStatus(outTradeNo: String): String? {
        return withContext(Dispatchers.IO) {
            val token = authTokenProvider.getToken()
            if (token.isNullOrBlank()) {
                AppLogger.warn("Xingang-CreditRepository", "getOrderStatus: no token")
                return@withContext null
            }
            try {
                // The gateway's status string is returned unchanged. Null can mean no token, a
                // caught failure, or a null from the gateway.
                remoteDataSource.fetchOrderStatus(ApiEndpoints.INSTANCE.baseUrl, token, outTradeNo)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                AppLogger.error("Xingang-CreditRepository", "getOrderStatus exception", exception)
                null
            }
        }
    }

    companion object
}

/**
 * File-private provider name used by both Alipay order calls.
 */
private const val ORDER_PROVIDER_ALIPAY = "alipay"
