/*
 * Hosts the app's single Compose tree. Before the content is set, the activity wraps its base
 * context through LocaleWrapper, installs the splash screen, and draws edge to edge behind
 * transparent, hidden system bars that extend into display cutouts. AppRoot turns the settings
 * flow into a theme. AppContent then gates the screen in order: a blank background until settings
 * load, the terms dialog until agreement is stored, the auth screen until login, and then the
 * real-name screen or the main App. Over the logged-in content it may layer a login notice and a
 * credit shortfall dialog, each driven by its own state holder.
 */
package chat.anai.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import unnamed.HongLouGuDuTheme
import unnamed.AppKt
import unnamed.AppSettings
import unnamed.AuthManager
import unnamed.AuthScreen
import unnamed.CreditShortfallManager
import unnamed.KittenProvisioner
import unnamed.LocaleWrapper
import unnamed.HudAlertDialog
import unnamed.MainGlobalOverlaysKt
import unnamed.PersonaRepository
import unnamed.RealNameManager
import unnamed.RealNameScreenKt
import unnamed.SettingsStore
import unnamed.SettingsStore2
import unnamed.argbColor
import unnamed.primaryButton
import unnamed.warmGlassBackground

/**
 * 应用入口 Activity：应用语言、开启边到边与透明系统栏，并挂载 Compose 界面。
 */
class MainActivity : Hilt_MainActivity() {

    /**
     * These six lateinit dependencies are read in onCreate and inside composables, so they must be
     * assigned before setContent runs, or the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsStore: SettingsStore
    lateinit var personaRepository: PersonaRepository
    lateinit var defaultKittenProvisioner: KittenProvisioner
    lateinit var authManager: AuthManager
    lateinit var realNameManager: RealNameManager
    lateinit var creditShortfallManager: CreditShortfallManager

    /**
     * A null context goes to super unchanged. Otherwise the wrapped context becomes the activity's
     * base, so later resource lookups such as stringResource resolve through it.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(LocaleWrapper.wrap(newBase))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must be called before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // 边到边 + 透明系统栏。
        WindowCompat.setDecorFitsSystemWindows(window, false)
        clearSystemBarColors(window)

        // 刘海屏：内容扩展到短边。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // Hides both the status and navigation bars. Because decor fitting was turned off above,
        // content keeps laying out under the area where the bars appear.
        val q = WindowInsetsControllerCompat(window, window.decorView)
        q.hide(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars(),
        )
        q.systemBarsBehavior = 2

        setContent {
            AppRoot()
        }
    }

    @Composable
    private fun AppRoot() {
        // Collecting with an initial null lets AppContent tell a not-yet-loaded state apart from
        // loaded settings. Each new emission recomposes the theme and every gate below.
        val settingsState = settingsStore.settingsFlow.collectAsState(initial = null).value
        // 首个设置值到达前用默认设置决定主题。
        val settings = settingsState ?: AppSettings()
        // accentColor 为 -1 / -2 时不指定种子色。
        val accent =
            if (settings.accentColor != -1 && settings.accentColor != -2) {
                argbColor(settings.accentColor)
            } else {
                null
            }

        // When themeFollowSystem is true, the stored darkMode is ignored. For example,
        // themeFollowSystem = true with darkMode = false still gives a dark theme while the system
        // is dark.
        val isDark =
            if (settings.themeFollowSystem) {
                isSystemInDarkTheme()
            } else {
                settings.darkMode
            }

        // accent always receives the raw accentColor, even when seedColor is null, so the theme
        // still sees the -1 and -2 values.
        HongLouGuDuTheme(
            darkTheme = isDark,
            seedColor = accent,
            accent = settings.accentColor,
        ) {
            AppContent(settingsState)
        }
    }

    @Composable
    private fun AppContent(settingsState: AppSettings?) {
        // Checked first, so the terms dialog appears only after stored settings confirm that
        // agreement is missing, never while they are still loading.
        if (settingsState == null) {
            // 设置尚未加载：仅显示空白背景。
            Box(modifier = Modifier.fillMaxSize().warmGlassBackground())
        } else if (!settingsState.agreedToTerms) {
            // 尚未同意隐私政策与用户协议：显示同意对话框。
            Box(modifier = Modifier.fillMaxSize().warmGlassBackground())
            // This scope is tied to the composition, so the accept save is cancelled if this
            // branch leaves composition before it finishes. Accept writes the flag and then
            // version 1 in sequence. Decline calls finishAffinity, which closes this activity and
            // those below it in the task.
            val scope = rememberCoroutineScope()
            // Accepting persists the flag and the privacy version agreed to (settingsFlow reads
            // agreedToTerms from both); the dialog goes away once it emits agreedToTerms = true.
            MainGlobalOverlaysKt.MainTermsDialog(
                { try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy"))) } catch (_: ActivityNotFoundException) {} },
                { try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms"))) } catch (_: ActivityNotFoundException) {} },
                { scope.launch { settingsStore.setAgreedToTerms(true); settingsStore.setAgreedPrivacyVersion(1) } },
                { finishAffinity() },
                currentComposer,
                0,
            )
        } else {
            // 未登录时只显示登录界面。
            val isLoggedIn = authManager.isLoggedIn().collectAsState().value
            if (isLoggedIn) {
                // Starts false each time the logged-in branch enters composition. The effect below
                // sets it at most once per key change.
                val termsBlocked = remember { mutableStateOf(false) }
                // 登录后刷新实名状态，再读取是否需要弹出提示。
                LaunchedEffect(isLoggedIn) {
                    // The notice check follows refreshStatus in the same coroutine, so it runs
                    // only after that call returns.
                    realNameManager.refreshStatus()
                    // When settingsStore is not a SettingsStore2, the safe cast yields null and
                    // "== true" turns that into false, so the login notice never shows.
                    termsBlocked.value = (settingsStore as? SettingsStore2)?.shouldShowLoginNotice() == true
                }
                // When real-name verification is needed, the real-name screen replaces App and the
                // shortfall dialog below is held back.
                val realNameState = realNameManager.needsRealName().collectAsState().value
                if (realNameState) {
                    RealNameScreenKt.RealNameScreen(null, currentComposer, 0, 1)
                } else {
                    AppKt.App(personaRepository, defaultKittenProvisioner, currentComposer, 0)
                }
                if (termsBlocked.value) {
                    // remember keeps one dismiss lambda across recompositions. It serves both
                    // onDismissRequest and the button, so either path clears termsBlocked and
                    // hides the dialog.
                    val __dismiss = remember { { termsBlocked.value = false } }
                    val __title = stringResource(R.string.ic)
                    val __returnLink = stringResource(R.string.gc)
                    val __buttonText = stringResource(R.string.hc)
                    HudAlertDialog(
                        onDismissRequest = __dismiss,
                        title = __title,
                        message = __returnLink,
                        actions = listOf(
                            primaryButton(text = __buttonText, onClick = __dismiss),
                        ),
                    )
                }
                // 积分不足弹窗；需要实名时不显示。
                val csfEvent = creditShortfallManager.isShortfallShown().collectAsState().value
                // For example, if csfEvent is true while realNameState is also true, nothing
                // shows. The manager's state stays set, so the dialog appears once real-name is no
                // longer needed, unless dismiss is called first.
                if (csfEvent && !realNameState) {
                    HudAlertDialog(
                        onDismissRequest = { creditShortfallManager.dismiss() },
                        title = stringResource(R.string.E1),
                        message = stringResource(R.string.C1),
                        actions = listOf(
                            primaryButton(
                                text = stringResource(R.string.D1),
                                onClick = { creditShortfallManager.dismiss() },
                            ),
                        ),
                    )
                }
            } else {
                // Login success reaches this code through the isLoggedIn flow, not this empty
                // callback. Once that flow emits true, the logged-in branch replaces this screen.
                AuthScreen(onLoginSuccess = { })
            }
        }
    }

    /**
     * 清除系统栏颜色（透明）。
     */
    private fun clearSystemBarColors(window: Window) {
        // A zero alpha makes both bars fully transparent, so the edge-to-edge content shows
        // through whenever the bars are revealed.
        window.statusBarColor = 0x00000000
        window.navigationBarColor = 0x00000000
    }
}
