package chat.anai.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import unnamed.AuthTokenProvider
import unnamed.ItemRepository
import unnamed.SettingsStore2

/**
 * The start through the program's own graph: the application builds DaggerAppComponent, MainActivity is
 * injected, and a fresh install goes consent → SMS login (a wrong code is refused) → real-name → splash →
 * the main screen, which offers the update and the first persona; choosing one creates it, and the
 * application's start-up work has run; the home HUD names it, and the manual opens from the chat.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class StartTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun lastCode(phone: String): String? =
        Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(URL("${TestBackend.url}/stub/sms/last?phone=$phone").readText())?.groupValues?.get(1)

    private fun tap(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /** The settings DataStore and the database outlive a test here: start from a fresh install's state, and leave one. */
    @Before
    @After
    fun freshInstall() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
        val settings = SettingsStore2(app)
        settings.setAgreedToTerms(false)
        settings.setAgreedPrivacyVersion(0)
        val personas = personas()
        personas.getAll().first().forEach { personas.syncItems(it.id) }
    }

    private fun personas() = ItemRepository(
        AnaiDatabase.companion.getDatabase(ApplicationProvider.getApplicationContext()).itemDao(),
        object : AuthTokenProvider { override suspend fun getToken(): String? = null },
    )

    @Test
    fun aFreshInstallGoesFromConsentThroughLoginAndRealNameToTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitText(app.getString(R.string.termsTitle))
            compose.onNodeWithText(app.getString(R.string.termsAgree)).performClick()

            waitText("手机号")
            val phone = "13700137001"
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput(phone)
            compose.onNodeWithContentDescription("验证码").performClick()
            compose.waitUntil(20_000) { runCatching { lastCode(phone) }.getOrNull() != null }
            val code = lastCode(phone)!!
            fields[1].performTextInput(if (code == "000000") "111111" else "000000")
            tap("登录")
            waitText("验证码错误")
            fields[1].performTextClearance()
            fields[1].performTextInput(code)
            tap("登录")

            waitText("实名认证")
            val realName = compose.onAllNodes(hasSetTextAction())
            realName[0].performTextInput("张三")
            realName[1].performTextInput("310101198506151238")
            tap("提交认证")

            waitText("选一位知己陪你开始")
            // The stand-in's version.json is newer than the app: the update is offered over the main screen.
            waitText("发现新版本")
            tap("小猫")
            tap("确定")
            compose.waitUntil(20_000) { runBlocking { personas().getAll().first().isNotEmpty() } }
            // The home HUD shows the new active persona by its id and name.
            val kitten = runBlocking { personas().getAll().first().first { it.name == "小猫" } }
            waitText("ID: ${kitten.id.take(8)}")
            assertTrue(compose.onAllNodesWithText("小猫").fetchSemanticsNodes().isNotEmpty())
            waitText("小猫 · 此刻") // her lines of the last days, at the foot of the scene
            // The manual: in chat, a message sent with no key, credit or membership brings the missing-key card,
            // whose other button opens the manual, refreshed from the stand-in's manual.json.
            tap("暂不更新")
            tap("此刻 · 对话")
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("你好")
            compose.onNodeWithContentDescription("发送").performClick()
            waitText("还没有可用的 API Key")
            tap("取消")
            waitText("点数与会员")
            // The application ran the start-up work (AppInitializer) through the graph: the default pictures are written.
            assertTrue(File(app.filesDir, "avatars/default.png").length() > 0)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.url
        }
    }
}
