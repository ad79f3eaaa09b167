package chat.anai.app.billing

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.AccountConsoleViewModel
import unnamed.AccountHub
import unnamed.AuthManager
import unnamed.AuthTokenProviderImpl
import unnamed.CreditManager
import unnamed.CreditRepository
import unnamed.EntitlementManager
import unnamed.HttpCreditsGateway
import unnamed.PersonaRepository
import unnamed.ResourceStringProvider
import unnamed.SettingsStore2
import unnamed.SubscriptionApi
import unnamed.SubscriptionManager

@RunWith(AndroidJUnit4::class)
class AccountConsoleJobTest {
    companion object {
        private lateinit var BACKEND: String

        @BeforeClass @JvmStatic
        fun startBackend() {
            BACKEND = chat.anai.app.TestBackend.url
        }

        private fun call(method: String, path: String, json: String? = null): String {
            val c = URI(BACKEND + path).toURL().openConnection() as HttpURLConnection
            c.requestMethod = method
            if (json != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(json.toByteArray()) }
            }
            return c.inputStream.use { it.readBytes().decodeToString() }
        }
    }

    // The console never reads personas; it only takes the repository.
    private fun unusedPersonas() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PersonaRepository::class.java)) { _, _, _ -> null } as PersonaRepository

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Signs in through the backend stand-in's SMS login and keeps the session. */
    private fun signIn(phone: String): AuthManager {
        call("POST", "/api/auth/phone/send-code", "{\"phone\":\"$phone\"}")
        val code = Regex("\"code\"\\s*:\\s*\"(\\d{6})\"").find(call("GET", "/stub/sms/last?phone=$phone"))!!.groupValues[1]
        val token = Regex("\"token\"\\s*:\\s*\"(\\w+)\"").find(call("POST", "/api/auth/phone/verify", "{\"phone\":\"$phone\",\"code\":\"$code\"}"))!!.groupValues[1]
        return AuthManager(context).apply { saveSession("u1", token) }
    }

    @Test
    fun anUnpaidAccountKeepsThePaywallShut() {
        val auth = signIn("13800138001")
        EntitlementManager.init(context, auth)
        val store = SettingsStore2(context)
        val hub = AccountHub(store, CreditRepository(ResourceStringProvider(context), AuthTokenProviderImpl(auth), HttpCreditsGateway()), auth, EntitlementManager, CoroutineScope(Dispatchers.IO))
        runBlocking { hub.syncFromServer() }
        assertFalse(hub.uiState.value.isSubscribed)
        assertFalse(SubscriptionManager(ResourceStringProvider(context), store, auth, SubscriptionApi(), hub).hasAccess())
    }

    @Test
    fun theConsoleShowsTheBalanceAndTheUnpaidTopUpFromTheBackend() {
        val auth = signIn("13800138000")
        val store = SettingsStore2(context)
        val strings = ResourceStringProvider(context)
        val tokens = AuthTokenProviderImpl(auth)
        val credits = CreditRepository(strings, tokens, HttpCreditsGateway())
        val hub = AccountHub(store, credits, auth, EntitlementManager, CoroutineScope(Dispatchers.IO))
        val subscriptions = SubscriptionManager(strings, store, auth, SubscriptionApi(), hub)
        // Top-up: the order is created, and nothing pays it.
        assertEquals("alipay", runBlocking { credits.createAlipayTopup("pack_30") }!!.provider)

        val vm = AccountConsoleViewModel(context, SavedStateHandle(), CreditManager(store, credits), credits, auth,
            unusedPersonas(), subscriptions, hub)
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!vm.state.value.isLoading && vm.transactions.value.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        val state = vm.state.value
        assertFalse(state.isOffline)
        assertEquals(0, state.account!!.totalPoints)
        assertEquals(listOf("flash_39", "glm_129"), state.plans.map { it.planId })
        assertEquals(listOf("待支付"), vm.transactions.value.map { it.statusLabel })
    }
}
