/*
 * Drives SettingsViewModel through an edit-and-save cycle under Robolectric, then reads the result
 * back through a separately built SettingsStore2 and through the ResolveLlmConfig from the
 * application's Dagger graph. The view model updates its state asynchronously, so steps are paired
 * with waitFor. The test ends by checking that an edit after saving clears the saved flag.
 */
package chat.anai.app.settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import chat.anai.app.HongLouGuDuApplication
import unnamed.AuthTokenProvider
import unnamed.DaggerAppComponent
import unnamed.ResolveLlmConfig
import unnamed.SettingsStore2
import unnamed.SettingsViewModel

@RunWith(AndroidJUnit4::class)
class SettingsJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Tries up to 250 times, idling the main looper before each check and sleeping 20 ms after a
     * miss, so a condition gets about five seconds of sleeps before the AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun savedSettingsAreReadBackByAFreshStore() {
        val vm = SettingsViewModel(SettingsStore2(context), object : AuthTokenProvider {
            override suspend fun getToken(): String? = null
        })
        // The edits start only after the stored settings have been loaded into the state.
        waitFor { vm.stateFlow.value.loaded }
        vm.setProvider("anthropic")
        waitFor { vm.stateFlow.value.provider == "anthropic" }
        vm.setApiKey("sk-test")
        vm.setModel("claude-opus-4-6")
        vm.setBaseUrl("http://127.0.0.1:18081/v1")
        vm.setChatHistoryLimit(50)
        vm.setUseSelfHostedApi(true)
        vm.saveSettings()
        waitFor { vm.stateFlow.value.saved }

        // A new store instance reads what saveSettings wrote rather than the view model's state;
        // the history limit is turned into a string so all five values fit one list.
        val stored = runBlocking { SettingsStore2(context).settingsFlow.first() }
        assertEquals(listOf("anthropic", "claude-opus-4-6", "http://127.0.0.1:18081/v1", "sk-test", "50"),
            listOf(stored.llmProvider, stored.llmModel, stored.llmBaseUrl, stored.llmApiKey, stored.chatHistoryLimit.toString()))
        // The program's own config resolver hands the gateway that provider, key and base URL.
        val graph = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>().generatedComponent() as DaggerAppComponent.AppComponentImpl
        val config = runBlocking { (graph.resolveLlmConfigProvider.get() as ResolveLlmConfig).complete() }
        assertEquals(listOf("anthropic", "http://127.0.0.1:18081/v1", "sk-test"), listOf(config.provider, config.baseUrl, config.apiKey))
        // An edit after the save is not stored yet, so the screen no longer reports it saved.
        vm.setApiKey("sk-other")
        assertEquals(false, vm.stateFlow.value.saved)
    }
}
