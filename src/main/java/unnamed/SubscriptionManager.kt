/*
 * Decides whether the user has paid access and which price plans to offer. syncSubscriptionState
 * loads the cached expiry, last sync time and tier from the settings store. syncSubscription
 * applies the server's answer, persists it and marks the state as server-confirmed. isPremium
 * decides from these fields, and premiumStateFlow republishes its result after each sync or clear.
 * syncPricing swaps the built-in plans for the server's plans when any arrive.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SubscriptionManager(
    private val stringProvider: StringProvider,
    private val settingsStore: SettingsStore,
    private val authManager: AuthManager?,
    private val remoteDataSource: SubscriptionService,
    private val entitlementSource: AccountHub?
) {

    data class Pricing(val months: Int, val priceYuan: Int, val label: String, val creditPoints: Int, val planId: String)

    companion object

    /**
     * Stays null until syncPricing gets a non-empty plan list, so getEffectivePlans falls back to
     * the defaults.
     */
    @Volatile private var plans: List<Pricing>? = null
    @Volatile private var packs: List<Any>? = null
    @Volatile private var expiresAt: Long = 0
    @Volatile private var lastSyncTime: Long = 0
    /**
     * Set once any server response arrives and reset only by clearSubscription; while true,
     * isPremium ignores how old the last sync is.
     */
    @Volatile private var manualOverride: Boolean = false
    /**
     * -1 means no tier is known yet; saveTier writes only while this is negative.
     */
    @Volatile private var planTier: Int = -1

    private val premiumState = MutableStateFlow(false)
    val premiumStateFlow: StateFlow<Boolean> = premiumState.asStateFlow()

    @get:JvmName("defaultPlansLazy")
    private val defaultPlans: List<Pricing> by lazy {
        buildList {
            add(Pricing(1, 39, stringProvider.getString("subscription_plan_morning") ?: "早安", 3900, "flash_39"))
            add(Pricing(1, 129, stringProvider.getString("subscription_plan_night") ?: "长夜", 13900, "glm_129"))
        }
    }

    /**
     * lastSyncTime is left as is, but an expiry of 0 already makes isPremium false.
     */
    fun clearSubscription() {
        expiresAt = 0L
        manualOverride = false
        premiumState.value = false
        settingsStore.updateSubscription(0L, "")
        AppLogger.debug("Xingang-Subscription", "Subscription cleared (logout)")
    }

    fun getDefaultPlans(): List<Pricing> = defaultPlans
    fun getEffectivePlans(): List<Pricing> = plans ?: getDefaultPlans()
    fun getPacks(): List<Any>? = packs

    /**
     * Only the first tier is kept: with planTier at -1, saveTier(3) persists 3 and a later
     * saveTier(5) does nothing.
     */
    suspend fun saveTier(tier: Int) {
        if (planTier < 0) {
            settingsStore.setLegacyPersonaCount(tier)
            planTier = tier
        }
    }

    fun isPremium(): Boolean {
        if (EntitlementManager.isSubscribed()) return true
        if (manualOverride) {
            return expiresAt > System.currentTimeMillis()
        }
        // Without a server-confirmed sync, trust the cached expiry only for a week after the last sync
        return expiresAt > System.currentTimeMillis() &&
            lastSyncTime > 0 &&
            System.currentTimeMillis() - lastSyncTime < 7L * 24 * 60 * 60 * 1000
    }

    /**
     * Both access checks are identical: a self-hosted API with a key grants access even without a
     * subscription.
     */
    fun hasAccess(): Boolean = hasCardEntitlement() || isPremiumOrOverride()
    fun canUseFeatures(): Boolean = hasCardEntitlement() || isPremiumOrOverride()

    /**
     * Takes a single snapshot of the settings and leaves manualOverride as it is.
     */
    suspend fun syncSubscriptionState() {
        val s = settingsStore.settingsFlow.first()
        expiresAt = s.subscriptionExpiresAt
        lastSyncTime = s.subscriptionLastSyncAt
        planTier = s.legacyPersonaCount
        premiumState.value = isPremium()
    }

    fun getRemainingDays(): Int {
        if (!isPremium()) return 0
        // Integer division drops partial days, so 36 hours left gives 1.
        return ((expiresAt - System.currentTimeMillis()) / (1000L * 60 * 60 * 24)).toInt().coerceAtLeast(0)
    }

    private fun hasCardEntitlement(): Boolean {
        return entitlementSource?.uiState?.value?.let {
            it.useSelfHostedApi && it.hasApiKey
        } == true
    }

    private fun isPremiumOrOverride(): Boolean = EntitlementManager.isSubscribed() || isPremium()

    /**
     * Returns null when the service has no answer or the call throws. A subscribed reply whose
     * expiry is already past matches neither branch, so the cached expiry stays but its time is
     * still returned.
     */
    suspend fun syncSubscription(productId: String): Long? = withContext(Dispatchers.IO) {
        try {
            val response = remoteDataSource.getSubscription(ApiEndpoints.baseUrl, productId)
            if (response == null) return@withContext null

            // Set before the branches so that the isPremium call below judges by expiry alone.
            manualOverride = true
            when {
                response.subscribed && response.expiresAt > System.currentTimeMillis() -> {
                    expiresAt = response.expiresAt
                    settingsStore.updateSubscription(response.expiresAt, "taiyi_v1")
                    AppLogger.debug("Xingang-Subscription", "Synced subscription, expires in ${getRemainingDays()}d")
                }
                !response.subscribed -> {
                    expiresAt = 0L
                    settingsStore.updateSubscription(0L, "")
                    AppLogger.debug("Xingang-Subscription", "Subscription expired per server")
                }
            }
            premiumState.value = isPremium()
            // A refresh failure is only logged and does not change the returned expiry.
            try {
                EntitlementManager.refresh()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("Xingang-Subscription", "Exception ignored", e)
            }
            response.expiresAt
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.warn("Xingang-Subscription", "Sync failed: ${e.message}")
            null
        }
    }

    /**
     * An empty plan list counts as failure and keeps the previous plans and packs.
     */
    suspend fun syncPricing(code: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val response = remoteDataSource.getPricing(ApiEndpoints.baseUrl, code)
            if (response != null && response.plans.isNotEmpty()) {
                plans = response.plans
                    .map { Pricing(it.months, it.priceYuan, it.label, it.creditPoints, it.planId) }
                packs = response.packs
                AppLogger.debug("Xingang-Subscription", "Synced pricing from server: ${plans?.size} plans, ${response.packs.size} packs")
                true
            } else {
                AppLogger.warn("Xingang-Subscription", "Pricing sync failed or empty")
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.warn("Xingang-Subscription", "Pricing sync exception: ${e.message}")
            false
        }
    }

}
