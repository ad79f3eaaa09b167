package chat.anai.app.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.HongLouGuDuApplication_HiltComponents
import chat.anai.app.MainActivity
import chat.anai.app.R
import chat.anai.app.TestBackend
import chat.anai.app.data.local.AnaiDatabase
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import unnamed.AppDataReset
import unnamed.EntitlementManager
import unnamed.ItemEntity
import unnamed.SettingsStore2

/** Job 46: logging out from the settings screen ends the session and returns to login; wiping leaves no persona. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class AccountDataJobTest {
    /** Effects resume on the test thread, as the main dispatcher resumes them in the app (the default test dispatcher is unconfined). */
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as HongLouGuDuApplication_HiltComponents.SingletonC
    private val db = AnaiDatabase.companion.getDatabase(app)

    private fun call(path: String, json: String? = null, token: String? = null): Pair<Int, String> {
        val c = URI(TestBackend.url + path).toURL().openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.responseCode to (if (c.responseCode < 400) c.inputStream else c.errorStream).use { it.readBytes().decodeToString() }
    }

    private fun waitText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @After
    fun leaveAFreshInstall() = runBlocking {
        SettingsStore2(app).setAgreedToTerms(false)
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }

    @Test
    fun loggingOutInSettingsEndsTheSessionAndReturnsToLogin() = runBlocking {
        // A signed-in, verified account that has agreed to the terms and has a persona.
        val phone = "13700137013"
        call("/api/auth/phone/send-code", "{\"phone\":\"$phone\"}")
        val code = Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(call("/stub/sms/last?phone=$phone").second)!!.groupValues[1]
        val verified = call("/api/auth/phone/verify", "{\"phone\":\"$phone\",\"code\":\"$code\"}").second
        val token = Regex("\"token\"\\s*:\\s*\"(\\w+)\"").find(verified)!!.groupValues[1]
        call("/api/auth/realname/verify", "{\"name\":\"李四\",\"idNumber\":\"320508198804123014\"}", token)
        graph.authManager().saveSession("u-$phone", token)
        SettingsStore2(app).setAgreedToTerms(true)
        SettingsStore2(app).setAgreedPrivacyVersion(1)
        db.itemDao().insertPersona(ItemEntity("p1", "林晚"))
        app.getSharedPreferences("anai_entitlement", 0).edit().putString("token", "cached").commit()

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(20_000) { runCatching { compose.onNodeWithContentDescription("设置").fetchSemanticsNode() }.isSuccess }
            compose.onNodeWithContentDescription("设置").performSemanticsAction(SemanticsActions.OnClick)
            waitText(app.getString(R.string.settings_danger_title))
            compose.onNodeWithText(app.getString(R.string.settings_danger_title)).performSemanticsAction(SemanticsActions.OnClick)
            waitText(app.getString(R.string.settings_logout))
            compose.onNodeWithText(app.getString(R.string.settings_logout)).performSemanticsAction(SemanticsActions.OnClick)

            // The account's cached settings are cleared with it, the consent too: it is asked again, then the login.
            waitText(app.getString(R.string.termsTitle))
            compose.onNodeWithText(app.getString(R.string.termsAgree)).performSemanticsAction(SemanticsActions.OnClick)
            waitText("手机号")
            assertNull(graph.authManager().getToken())
            assertFalse(graph.accountHub().uiState.value.isLoggedIn)
            assertEquals(401, call("/api/auth/realname/status", token = token).first)
            compose.waitUntil(5_000) { EntitlementManager.getToken() == null } // the account's entitlement cache goes with it
        }
    }

    @Test
    fun wipingLeavesNoPersonaAndNoFiles() = runBlocking {
        db.itemDao().insertPersona(ItemEntity("p1", "林晚"))
        val avatar = File(app.filesDir, "avatars/p1.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }

        // True is what makes the settings screen restart the app.
        assertTrue(AppDataReset.wipeAllData(app))
        assertEquals(0, db.itemDao().getAllPersonasOnce().size)
        assertFalse(avatar.exists())
    }
}
