/*
 * Exposes the home screen's state to the UI as StateFlows: stored settings, the credit account,
 * formatted membership and top-up prices, the active persona's name, update info, and prompt
 * visibility flags. Prices start from the built-in PlanType and TopUpOption amounts, and
 * updatePrices replaces them with server values once the sync in init reports new pricing. Init
 * runs its sync steps one after another in a single coroutine, logging each failure without
 * stopping the later steps. A separate collector on creditState shows an expiry snackbar or sets
 * the expired flag once. The prompt methods only flip flags.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** 主页ViewModel - 管理会员与充值价格、积分余额、人设名称和提示状态 */
class MainViewModel(
    private val stringProvider: StringProvider,
    val authManager: AuthManager,
    val subscriptionManager: SubscriptionManager,
    val creditRepository: CreditService,
    val creditManager: CreditManager,
    val accountHub: AccountHub,
    private val personaRepository: PersonaRepository,
    val settingsStore: SettingsStore,
    appUpdateState: AppUpdateState,
    private val syncForegroundTrigger: SyncForegroundTrigger,
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last collector
     * leaves. The value is null until settings first load, and personaName filters that null out.
     */
    val subscriptionState: StateFlow<AppSettings?> = settingsStore.settingsFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The placeholder account has planExpiresAt 0, so the expiry collector in init ignores it
     * until a real account arrives.
     */
    val creditState: StateFlow<CreditAccount> = creditManager.observeAccount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), CreditAccount(0, 0, null, 0L, 0L, 31, null))

    /**
     * Keyed by PlanType key. A missing format result becomes an empty string, so every key always
     * has a value.
     */
    private val _pricesPerMonth = MutableStateFlow(
        PlanType.ALL.associate { it.key to (stringProvider.getFormattedString("membership_price_per_month", it.amount) ?: "") }
    )
    val pricesPerMonthState: StateFlow<Map<String, String>> = _pricesPerMonth.asStateFlow()

    private val _topupPrices = MutableStateFlow(
        TopUpOption.all.associate { it.productId to (stringProvider.getFormattedString("topup_price_only", it.credits) ?: "") }
    )
    val topupPricesState: StateFlow<Map<String, String>> = _topupPrices.asStateFlow()

    /**
     * Formats the cheapest built-in plan's amount as a per-month price, or 39 when PlanType.ALL is
     * empty. The also block then wraps that text once in the price_format_starting format.
     */
    private val _startingPrice = MutableStateFlow(
        PlanType.ALL.minByOrNull { it.amount }?.let { stringProvider.getFormattedString("membership_price_per_month", it.amount) }
            ?: stringProvider.getFormattedString("membership_price_per_month", 39)
            ?: ""
    ).also { it.value = stringProvider.getFormattedString("price_format_starting", it.value) ?: "" }
    val startingPriceState: StateFlow<String> = _startingPrice.asStateFlow()

    // 初始值为默认人设名称，设置加载后切换为当前人设的名称
    val personaName: StateFlow<String> = subscriptionState
        .filterNotNull()
        .flatMapLatest { settings -> personaRepository.observeItem(settings.activePersonaId) }
        .map { persona -> persona?.name?.takeIf { it.isNotBlank() } ?: stringProvider.getString("main_default_persona_name")?.takeIf { it.isNotBlank() } ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), stringProvider.getString("main_default_persona_name")?.takeIf { it.isNotBlank() } ?: "")

    /**
     * In this initializer the name refers to the constructor parameter, which shadows the
     * property.
     */
    val appUpdateState: StateFlow<UpdateInfo?> = appUpdateState.observe()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The extra buffer slot lets tryEmit succeed without suspending. A message emitted while
     * nobody collects is not kept.
     */
    private val _snackbarEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * Read side of the snackbar messages, including the plan-expiry warning emitted in init.
     */
    val purchaseEvents: kotlinx.coroutines.flow.SharedFlow<String> = _snackbarEvents.asSharedFlow()

    private val _membershipExpired = MutableStateFlow(false)
    val membershipExpiredState: StateFlow<Boolean> = _membershipExpired.asStateFlow()

    private val _upgradePromptVisible = MutableStateFlow(false)
    val upgradePromptVisibleState: StateFlow<Boolean> = _upgradePromptVisible.asStateFlow()

    private val _secondaryPromptVisible = MutableStateFlow(false)
    val secondaryPromptVisibleState: StateFlow<Boolean> = _secondaryPromptVisible.asStateFlow()

    init {
        // Three independent steps run in order, and each has its own try so a failure does not
        // skip the rest.
        viewModelScope.launch {
            try {
                subscriptionManager.syncSubscriptionState()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // instead of being logged as a failure.
                throw e
            } catch (e: Exception) {
                AppLogger.error("MainViewModel", "Subscription refresh failed", e)
            }

            try {
                val uid = authManager.getToken()
                // Server sync is skipped entirely when no token is stored.
                if (!uid.isNullOrBlank()) {
                    subscriptionManager.syncSubscription(uid)
                    // Prices are reformatted only when syncPricing reports true.
                    if (subscriptionManager.syncPricing(uid)) {
                        updatePrices()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("MainViewModel", "Subscription server sync failed", e)
            }

            // 记录当前的人设数量
            try {
                // first() takes a single snapshot of the persona list rather than keeping a
                // collection open.
                val personaCount = personaRepository.getAll().first().size
                subscriptionManager.saveTier(personaCount)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("MainViewModel", "Legacy count init failed", e)
            }
        }

        // The planExpiresAt > 0 check skips the placeholder account, and take(1) ensures at most
        // one snackbar or expired flag per ViewModel.
        creditState
            .filter { it.planExpiresAt > 0L && !subscriptionLoaded }
            .take(1)
            .onEach { account ->
                subscriptionLoaded = true
                val now = System.currentTimeMillis()
                // Integer division truncates whole days. For example, 36 hours left gives 1, and
                // 20 hours gives 0, which falls outside 1..7, so no snackbar is shown.
                val remainingDays = (account.planExpiresAt - now) / (1000 * 60 * 60 * 24)
                if (account.isPlanActive && remainingDays in 1..7) {
                    val planName = PlanFormatter.getPlanName(account, stringProvider)
                    _snackbarEvents.tryEmit(stringProvider.getFormattedString("main_plan_expiring_snackbar", planName, remainingDays.toInt()) ?: "")
                } else if (account.planExpiresAt in 1..<now) {
                    _membershipExpired.value = true
                }
            }
            .launchIn(viewModelScope)
    }

    private var subscriptionLoaded = false

    fun requestSync() = syncForegroundTrigger.trigger()

    fun showUpgradePrompt() {
        // Opening the upgrade prompt also clears the expired flag, so the two are not shown
        // together.
        _membershipExpired.value = false
        _upgradePromptVisible.value = true
    }

    fun clearMembershipExpired() {
        _membershipExpired.value = false
    }

    /**
     * Each PlanType takes the server price whose planId equals its key, or keeps its built-in
     * amount. Plans with a blank id or a non-positive price are dropped from this map. For
     * example, server {"m": 30} changes only the "m" entry.
     */
    fun updatePrices() {
        val allPlans = subscriptionManager.getEffectivePlans()
        val plans = allPlans.filter { it.planId.isNotBlank() && it.priceYuan > 0 }
        val serverPrices = plans.associate { it.planId to it.priceYuan }
        if (serverPrices.isNotEmpty()) {
            _pricesPerMonth.value = PlanType.ALL.associate { pt ->
                pt.key to (stringProvider.getFormattedString("membership_price_per_month", serverPrices[pt.key] ?: pt.amount) ?: "")
            }
            // The lowest price is taken over all effective plans, not only the filtered ones.
            val lowestPrice = allPlans.minByOrNull { it.priceYuan }
                ?.let { stringProvider.getFormattedString("membership_price_per_month", it.priceYuan) }
                ?: _startingPrice.value
            _startingPrice.value = stringProvider.getFormattedString("price_format_starting", lowestPrice) ?: ""
        }
        val packs = subscriptionManager.getPacks()
        // Each top-up option is matched by packId == productId, and it uses the pack's credits
        // only when they are positive, otherwise its own credits.
        if (!packs.isNullOrEmpty()) {
            _topupPrices.value = TopUpOption.all.associate { plan ->
                plan.productId to (stringProvider.getFormattedString("topup_price_only", packs.filterIsInstance<PricingPack>().find { it.packId == plan.productId }?.creditPoints?.takeIf { it > 0 } ?: plan.credits) ?: "")
            }
        }
    }

    /**
     * Both settings writes run in one coroutine in order. Disabling leaves the stored privacy
     * version unchanged.
     */
    fun setSettingEnabled(enabled: Boolean) {
        viewModelScope.launch {
            settingsStore.setAgreedToTerms(enabled)
            // Consent counts only together with the privacy version agreed to (version 1).
            if (enabled) settingsStore.setAgreedPrivacyVersion(1)
        }
    }

    fun showSecondaryPrompt() {
        _secondaryPromptVisible.value = true
    }

    fun dismissUpgradePrompt() {
        _upgradePromptVisible.value = false
    }

    fun dismissSecondaryPrompt() {
        _secondaryPromptVisible.value = false
    }
}
