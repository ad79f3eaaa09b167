/*
 * Exercises the start-up gates against the shared backend: consent stored in SettingsStore2, SMS
 * login through PhoneAuthService, real-name verification, the update check and the manual
 * download. loginService assembles a fresh PhoneAuthService around the class's single AuthManager,
 * and lastCode reads the code the backend recorded for a phone, so a test sends the code before
 * reading it. startBackend fills backend before any test builds a URL from it.
 */
package chat.anai.app.shell

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.AccountHub
import unnamed.AppUpdateState
import unnamed.AuthApiClient
import unnamed.AuthManager
import unnamed.AuthTokenProviderImpl
import unnamed.CreditRepository
import unnamed.EntitlementManager
import unnamed.HttpCreditsGateway
import unnamed.ManualRepository
import unnamed.PhoneAuthBackendImpl
import unnamed.PhoneAuthService
import unnamed.RealNameManager
import unnamed.RealNameService
import unnamed.RealNameViewModel
import unnamed.ResourceStringProvider
import unnamed.SettingsStore2

/** The start's gates: consent, SMS login against the stand-in backend, and real-name verification. */
@RunWith(AndroidJUnit4::class)
class ShellJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One AuthManager per test instance; the login service and the real-name classes all share it,
     * so a login is seen by isLoggedIn and by RealNameManager.
     */
    private val auth = AuthManager(context)

    private fun loginService(): PhoneAuthService {
        val settings = SettingsStore2(context)
        val credits = CreditRepository(ResourceStringProvider(context), AuthTokenProviderImpl(auth), HttpCreditsGateway())
        val hub = AccountHub(settings, credits, auth, EntitlementManager, CoroutineScope(Dispatchers.IO))
        return PhoneAuthService(auth, hub, PhoneAuthBackendImpl(AuthApiClient()))
    }

    /**
     * Pulls the digits of the "code" field from the backend's last-SMS response; the !! throws if
     * no match is found.
     */
    private fun lastCode(phone: String): String =
        Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(URL("$backend/stub/sms/last?phone=$phone").readText())!!.groupValues[1]

    @Test
    fun consentNeedsTheFlagAndThePrivacyVersionAndIsKept() = runBlocking {
        // Setting the flag alone leaves agreedToTerms false; it reads true only once the privacy
        // version is stored as well, each read going through a new store instance.
        SettingsStore2(context).setAgreedToTerms(true)
        assertFalse(SettingsStore2(context).settingsFlow.first().agreedToTerms)
        // What the consent dialog's accept writes.
        SettingsStore2(context).setAgreedPrivacyVersion(1)
        assertTrue(SettingsStore2(context).settingsFlow.first().agreedToTerms)
    }

    @Test
    fun theSmsCodeLogsInAndAWrongCodeDoesNot() = runBlocking {
        val service = loginService()
        service.sendCode("13800138000").getOrThrow()
        val code = lastCode("13800138000")
        // Chooses a wrong code that can never equal the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        assertTrue(service.login("13800138000", if (code == "000000") "111111" else "000000").isFailure)
        assertFalse(auth.isLoggedIn().value)
        service.login("13800138000", code).getOrThrow()
        assertTrue(auth.isLoggedIn().value)
    }

    @Test
    fun realNameGateClosesAfterVerification() = runBlocking {
        val service = loginService()
        service.sendCode("13900139000").getOrThrow()
        service.login("13900139000", lastCode("13900139000")).getOrThrow()
        val manager = RealNameManager(auth, RealNameService())
        // Right after a fresh login the status still reports that real-name verification is
        // needed.
        manager.refreshStatus()
        assertTrue(manager.needsRealName().value)

        val vm = RealNameViewModel(auth, RealNameService(), manager)
        // The first submission must yield the identity_invalid error code; the second, which
        // differs only in its last character, must close the gate.
        vm.submit("张三", "110105194912310021")
        awaitMain { vm.errorCode.value != null }
        assertEquals("identity_invalid", vm.errorCode.value)
        vm.submit("张三", "11010519491231002X")
        // Both the notice and the manager's flag are set asynchronously, so the wait covers both.
        awaitMain { vm.noticeShown.value && !manager.needsRealName().value }
    }

    @Test
    fun aNewerReleaseIsOfferedAndTheManualComesFromTheBackend() = runBlocking {
        val update = AppUpdateState()
        update.check(context)
        // The backend is expected to offer versionCode 2 as the newer release.
        assertEquals(2, update.observe().value?.versionCode)
        assertTrue(ManualRepository.create(context).refresh()!!.isNotEmpty())
    }

    /**
     * Gives up after 10 seconds by throwing IllegalStateException from check, idling the main
     * looper on each round.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        lateinit var backend: String

        /** The shared stand-in backend; the app's base URL points at it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // lastCode reads this lateinit field, so it would throw
            // UninitializedPropertyAccessException if used before this runs.
            backend = chat.anai.app.TestBackend.url
        }
    }
}
