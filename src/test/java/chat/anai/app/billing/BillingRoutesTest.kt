package chat.anai.app.billing

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.R
import chat.anai.app.TestBackend
import chat.anai.app.TestBackend.call
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.net.HttpURLConnection
import java.net.URI
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.DaggerAppComponent
import unnamed.MainViewModel
import unnamed.MembershipRoute
import unnamed.TopUpRoute

/**
 * The membership and top-up routes as the nav host shows them (the graph's MainViewModel and its price
 * labels): the plans and packs with their prices; choosing one creates the order at the backend stand-in
 * and opens the payment sheet; paying through the Alipay stand-in fails, and the account stays unpaid.
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class BillingRoutesTest {
    // Effects on a queued dispatcher, as on a device: the default unconfined one would recompose on the IO thread that an order returns on.
    @get:Rule val compose = createComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl

    private fun mainViewModel(): MainViewModel {
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[MainViewModel::class.java] as Provider<*>).get() as MainViewModel
    }

    private fun waitText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    @After
    fun signOut() = graph.authManager().clearSession()

    @Test
    fun aPlanAndAPackAreOrderedAndPayingEndsUnpaid() {
        signIn("13800138030")
        val vm = mainViewModel()
        var route by androidx.compose.runtime.mutableStateOf("membership")
        compose.setContent {
            val nav = rememberNavController()
            val plans by vm.pricesPerMonthState.collectAsState()
            val packs by vm.topupPricesState.collectAsState()
            if (route == "membership") MembershipRoute(vm, plans, nav) else TopUpRoute(vm, packs, nav)
        }
        // The start's pricing sync signs in with the session token and takes the stand-in's plans and packs. Its steps
        // resume on the main looper, which waitUntil alone does not run (a paused Robolectric looper): run it here.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); graph.subscriptionManager().getPacks()?.size == 2 }
        val morning = app.getString(R.string.flash39Title)
        waitText("$morning · " + app.getString(R.string.membership_price_per_month, 39))
        tap(app.getString(R.string.choosePlanButton, morning))
        payAndFail(vm)

        route = "top_up"
        val pack = app.getString(R.string.top_up_pack_small)
        waitText(app.getString(R.string.top_up_buy, pack))
        tap(app.getString(R.string.top_up_buy, pack))
        payAndFail(vm)

        val account = runBlocking { vm.creditManager.fetchAccount() }!!
        assertEquals(0, account.totalPoints)
        assertFalse(graph.subscriptionManager().hasAccess())
    }

    /** The sheet shows the stand-in's order; the Alipay stand-in refuses, its memo is shown, the order stays unpaid. */
    private fun payAndFail(vm: MainViewModel) {
        waitText(app.getString(R.string.paymentSheetTitle))
        val orderId = Regex("订单号：(\\S+)").find(compose.onAllNodesWithText("订单号", substring = true).fetchSemanticsNodes()
            .first().config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString())!!.groupValues[1]
        compose.onNodeWithText(app.getString(R.string.payNow)).performSemanticsAction(SemanticsActions.OnClick)
        waitText("本机替身")
        assertNotEquals("paid", runBlocking { vm.creditRepository.getOrderStatus(orderId) })
        compose.onAllNodesWithText(app.getString(R.string.payLater))[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun signIn(phone: String) {
        val token = TestBackend.loginToken(phone)
        graph.authManager().saveSession("u1", token)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.url
        }
    }
}
