package chat.anai.app.settings

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.HongLouGuDuApplication_HiltComponents
import chat.anai.app.MainActivity
import chat.anai.app.MainLooperDispatcher
import chat.anai.app.R
import chat.anai.app.TestBackend
import chat.anai.app.data.local.AnaiDatabase
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

/** Job 46: logging out from the settings screen ends the session and returns to login, where another account signs in; deleting the account ends it; wiping leaves no persona. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class AccountDataJobTest {
    /** The host's effects dispatcher (HostRun): the app's coroutines go on on the main thread, as on a device. */
    @get:Rule val compose = createEmptyComposeRule(MainLooperDispatcher())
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

    /** Taps as a user does: scrolls the row into view (in a list), then touches it. */
    private fun tap(text: String) = compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    private fun openSettingsRow(row: String) {
        compose.waitUntil(20_000) { runCatching { compose.onNodeWithContentDescription("设置").fetchSemanticsNode() }.isSuccess }
        compose.onNodeWithContentDescription("设置").performClick()
        waitText(row)
        tap(row)
    }

    /** A signed-in account (verified when [id] is given) that has agreed to the terms and has a persona. */
    private suspend fun signedIn(phone: String, id: String? = null): String {
        val token = TestBackend.loginToken(phone)
        id?.let { call("/api/auth/realname/verify", "{\"name\":\"李四\",\"idNumber\":\"$it\"}", token) }
        graph.authManager().saveSession("u-$phone", token)
        SettingsStore2(app).setAgreedToTerms(true)
        SettingsStore2(app).setAgreedPrivacyVersion(1)
        db.itemDao().insertPersona(ItemEntity("p1", "林晚"))
        return token
    }

    @After
    fun leaveAFreshInstall() = runBlocking {
        SettingsStore2(app).setAgreedToTerms(false)
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }

    /** The real-name screen's form, as the user fills it. */
    private fun passRealName(name: String, id: String) {
        waitText(app.getString(R.string.realNameSubmit))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(name)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(id)
        tap(app.getString(R.string.realNameSubmit))
    }

    @Test
    fun loggingOutInSettingsEndsTheSessionAndAnotherAccountSignsIn() = runBlocking {
        val token = signedIn("13700137013")
        app.getSharedPreferences("anai_entitlement", 0).edit().putString("token", "cached").commit()

        ActivityScenario.launch(MainActivity::class.java).use {
            passRealName("李四", "320508198804123014")
            openSettingsRow(app.getString(R.string.settings_danger_title))
            waitText(app.getString(R.string.settings_logout))
            // The logout's navigation runs after its request: on the main thread, or it fails and the screen stays.
            tap(app.getString(R.string.settings_logout))

            // The account's cached settings are cleared with it, the consent too: it is asked again, then the login.
            waitText(app.getString(R.string.termsTitle))
            tap(app.getString(R.string.termsAgree))
            waitText("手机号")
            assertNull(graph.authManager().getToken())
            assertFalse(graph.accountHub().uiState.value.isLoggedIn)
            assertEquals(401, call("/api/auth/realname/status", token = token).first)
            compose.waitUntil(5_000) { EntitlementManager.getToken() == null } // the account's entitlement cache goes with it

            // Another account signs in and passes its own real-name check to the main screen.
            graph.authManager().saveSession("u-13700137016", TestBackend.loginToken("13700137016"))
            passRealName("王五", "110105199208150213")
            compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("设置").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun deletingTheAccountEndsItAtTheBackendAndReturnsToLogin() = runBlocking {
        val token = signedIn("13700137015", "310104198706120339")

        ActivityScenario.launch(MainActivity::class.java).use {
            openSettingsRow(app.getString(R.string.settings_danger_title))
            waitText(app.getString(R.string.settings_delete_account))
            tap(app.getString(R.string.settings_delete_account))

            waitText("手机号")
            assertNull(graph.authManager().getToken())
            assertEquals(401, call("/api/auth/realname/status", token = token).first)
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
