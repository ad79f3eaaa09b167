/*
 * Renders SettingsScreen with hand-built dependencies, opens the display dialog, clicks its first
 * switch and then polls a fresh SettingsStore2 until dark mode reads true. The store is set to
 * false first, so only the click can make the check pass.
 */
package chat.anai.app.settings

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHub
import unnamed.AuthManager
import unnamed.AuthTokenProviderImpl
import unnamed.CreditRepository
import unnamed.EntitlementManager
import unnamed.HttpCreditsGateway
import unnamed.ResourceStringProvider
import unnamed.SettingsScreen
import unnamed.SettingsStore2
import unnamed.SettingsViewModel
import unnamed.SubscriptionApi
import unnamed.SubscriptionManager

/** The settings route's screen: a switch flipped in its display dialog is kept in the settings store. */
@RunWith(AndroidJUnit4::class)
class SettingsScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            // The value is discarded; the read alone is what this hook does before any test in the
            // class runs.
            chat.anai.app.TestBackend.url
        }
    }

    @get:Rule val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun darkModeSwitchedOnTheScreenIsKeptInTheStore() {
        val store = SettingsStore2(context)
        // Starting from false means a true read later can come only from the screen's switch.
        runBlocking { store.setDarkMode(false) }
        val auth = AuthManager(context)
        val strings = ResourceStringProvider(context)
        // The hub is built only to be handed to SubscriptionManager below, on a scope created with
        // Dispatchers.IO.
        val hub = AccountHub(store, CreditRepository(strings, AuthTokenProviderImpl(auth), HttpCreditsGateway()), auth, EntitlementManager, CoroutineScope(Dispatchers.IO))
        // As the graph builds it: the settings store and the auth token provider.
        val vm = SettingsViewModel(store, AuthTokenProviderImpl(auth))
        compose.setContent {
            // The two empty strings and three empty lambdas fill parameters that this test does
            // not exercise.
            SettingsScreen(vm, Modifier, auth, SubscriptionManager(strings, store, auth, SubscriptionApi(), hub), "", "", {}, {}, {})
        }
        // The entry is scrolled into view first so the click lands on a displayed node.
        compose.onNodeWithText(context.getString(R.string.settings_display_title)).performScrollTo().performClick()
        // The display dialog's first switch is dark mode.
        compose.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[0].performClick()
        compose.waitForIdle()

        // Polls up to 100 times with 20 ms sleeps, because the write to the store can finish after
        // the UI is idle; each round reads through a new SettingsStore2 instance.
        var kept = false
        repeat(100) {
            kept = runBlocking { SettingsStore2(context).settingsFlow.first().darkMode }
            if (kept) return@repeat
            compose.waitForIdle()
            Thread.sleep(20)
        }
        assertTrue(kept)
    }
}
