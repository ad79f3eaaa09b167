package chat.anai.app.shell

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.TestBackend
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.Analytics
import unnamed.DaggerAppComponent

/** Usage analytics (job 8): the Analytics the application attached sends its counts to the backend once signed in. */
@RunWith(AndroidJUnit4::class)
class AnalyticsSyncTest {
    private val graph = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>().generatedComponent() as DaggerAppComponent.AppComponentImpl

    @Test
    fun theCountsGoToTheBackendOnceSignedIn() = runBlocking {
        val phone = "13600136001"
        graph.authRepository().sendCode(phone).getOrThrow()
        val code = Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(URL("${TestBackend.url}/stub/sms/last?phone=$phone").readText())!!.groupValues[1]
        graph.authRepository().login(phone, code).getOrThrow()

        // What the login screen records; the count is kept until the backend has taken it.
        Analytics.recordStat("user_login")
        val end = System.currentTimeMillis() + 10_000
        while (graph.telemetryStorage().getCounters().isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(emptyMap<String, Long>(), graph.telemetryStorage().getCounters())
    }

    companion object {
        /** The app reads its base URL once; it must be the shared stand-in backend's before anything reads it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.url
        }
    }
}
