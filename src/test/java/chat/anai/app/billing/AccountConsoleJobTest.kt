/*
 * Checks the account console's view model against the test backend: a session is saved, an Alipay
 * top-up order is created through CreditRepository and left unpaid, and the view model is then
 * built from the Dagger graph's view-model map and shown. The test waits for the pending status
 * text, then checks the zero balance, the two plan ids and the single pending transaction. Finally
 * it syncs the account hub to confirm that the unpaid order gave no subscription or access.
 */
package chat.anai.app.billing

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.R
import chat.anai.app.TestBackend
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountConsoleScreen
import unnamed.AccountConsoleViewModel
import unnamed.CreditRepository
import unnamed.DaggerAppComponent

/**
 * The account console (route account_console) with the graph's view model: it shows the balance, the plans and the
 * unpaid top-up order from the backend stand-in; the account stays unsubscribed.
 */
@RunWith(AndroidJUnit4::class)
class AccountConsoleJobTest {
    @get:Rule val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl

    /**
     * Clears the session after each test so a later test does not start signed in.
     */
    @After
    fun signOut() = graph.authManager().clearSession()

    @Test
    fun theConsoleShowsTheBalanceAndTheUnpaidTopUpFromTheBackend() {
        graph.authManager().saveSession("u1", TestBackend.loginToken("13800138041"))
        // Top-up: the order is created, and nothing pays it.
        val credits = graph.creditServiceProvider.get() as CreditRepository
        // Only the provider is checked; the !! fails the test if createAlipayTopup returns null.
        assertEquals("alipay", runBlocking { credits.createAlipayTopup("pack_30") }!!.provider)

        // Builds a view-model component by hand, as Hilt would for a screen, with an empty
        // SavedStateHandle and a fresh retained lifecycle.
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        val vm = ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[AccountConsoleViewModel::class.java] as Provider<*>).get() as AccountConsoleViewModel
        compose.setContent { AccountConsoleScreen(vm, {}, {}, Modifier, "") }
        // Waits up to ten seconds for any node containing the pending text before the checks below
        // read the view model's state.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("待支付", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(app.getString(R.string.account_console_balance, 0))).assertExists()
        assertFalse(vm.state.value.isOffline)
        assertEquals(listOf("flash_39", "glm_129"), vm.state.value.plans.map { it.planId })
        assertEquals(listOf("待支付"), vm.transactions.value.map { it.statusLabel })

        runBlocking { graph.accountHub().syncFromServer() }
        assertFalse(graph.accountHub().uiState.value.isSubscribed)
        assertFalse(graph.subscriptionManager().hasAccess())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Only reads TestBackend.url; the value is discarded, so its getter runs once before
            // the first test.
            TestBackend.url
        }
    }
}
