/*
 * MainScreen waits for settings from the view model and shows a spinner until they arrive, then
 * wires navigation, startup checks, lifecycle tracking and global overlays around one nav host. A
 * startup effect checks whether any personas exist, retrying failed reads. If the list is still
 * empty after provisioning finishes, it either opens a preference dialog or navigates to the
 * persona route. The dialog's callbacks pass the user's choice back to the provisioner. Lifecycle
 * start and stop events drive sync, session analytics and the foreground timer, and messages from
 * the view model appear as snackbars.
 */
package unnamed

import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** 设置加载完成前显示的载入占位。 */
@Composable
private fun MainLoadingPlaceholder(modifier: Modifier = Modifier) {
    // Fills the whole area with the theme background so nothing else is visible behind the
    // spinner.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun MainScreen(
    personaRepository: PersonaRepository,
    defaultKittenProvisioner: KittenProvisioner,
    modifier: Modifier = Modifier
) {
    val vm: MainViewModel = hiltViewModel()
    val settingsValue by vm.subscriptionState.collectAsStateWithLifecycle()
    val settings = settingsValue
    // While subscriptionState is null, the screen renders only the placeholder and returns early,
    // so none of the effects below are registered until a non-null value triggers recomposition.
    if (settings == null) {
        MainLoadingPlaceholder()
        return
    }
    val activeId = settings.activePersonaId
    val termsAccepted = settings.agreedToTerms
    var showPickPersona by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Remembered without a key, the start route stays fixed across recompositions, so the bottom
    // bar's popUpTo always targets the same home route.
    val startRoute = remember { Destination.HomeDestination.INSTANCE.route }

    // 首次启动：直接标记完成
    LaunchedEffect(settings.hasCompletedFirstLaunch) {
        if (!settings.hasCompletedFirstLaunch) {
            vm.settingsStore.setHasCompletedFirstLaunch(true)
        }
    }

    val navController = rememberNavController()

    // 读取人格列表（读取失败时最多重试 5 次）；列表为空时等待默认配置就绪后决定去向
    LaunchedEffect(Unit) {
        // Up to five attempts, with a one-second pause between them and none after the last. A
        // failed read yields null, which matches neither true nor false, so it falls through to
        // the next attempt. For example, three failed reads followed by an empty list means about
        // three seconds of waiting before the empty branch runs. Reading either answer ends the
        // effect.
        repeat(5) { attempt ->
            val personasEmpty = runCatching { personaRepository.getAll().first().isEmpty() }.getOrNull()
            if (personasEmpty == true) {
                // Suspends until provisioningState emits true; any failure here is swallowed and
                // the list is read again regardless.
                runCatching { defaultKittenProvisioner.provisioningState.first { it } }
                val stillEmpty = runCatching { personaRepository.getAll().first().isEmpty() }.getOrNull()
                // Only a list that is still empty leads anywhere: the dialog if the provisioner is
                // waiting for a choice, otherwise the persona route. A failing read of
                // waitingForChoiceState counts as false.
                if (stillEmpty == true) {
                    val needsPreference = runCatching { defaultKittenProvisioner.waitingForChoiceState.value }
                        .getOrDefault(false)
                    if (needsPreference) {
                        showPickPersona = true
                    } else {
                        navController.navigate(Destination.PersonaDestination.INSTANCE.route)
                    }
                }
                return@LaunchedEffect
            }
            if (personasEmpty == false) {
                return@LaunchedEffect
            }
            if (attempt < 4) {
                delay(1000)
            }
        }
    }

    val entry by navController.currentBackStackEntryAsState()
    val currentRoute = entry?.destination?.route
    // Falls back to -1 when the route maps to no tab, including a null route before the graph has
    // an entry.
    val currentTab = Destination.Companion().fromRoute(currentRoute)?.index ?: -1

    // 导航追踪 — 每次路由切换时记录
    LaunchedEffect(currentRoute) {
        currentRoute?.let { AppLogger.info("nav", it) }
        // Only the text before the first slash is recorded, so routes with path arguments are
        // grouped under their base name.
        currentRoute?.let { Analytics.recordScreen(it.substringBefore('/')) }
    }

    // 会话追踪 — 生命周期
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the owner, so the observer moves to a new owner if it changes, and onDispose
    // removes it once this screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Runs on every ON_START, including the first, so each return to the foreground
                // triggers a sync and opens a new analytics session; ON_STOP below closes it.
                vm.requestSync()
                AnalyticsTracker3.INSTANCE.trackAppForeground(0L)
                ForegroundTimer.onForeground()
                Analytics.startSession()
            }
            if (event == Lifecycle.Event.ON_STOP) {
                ForegroundTimer.onBackground()
                Analytics.endSession()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // 视图模型发出的消息以 Snackbar 显示
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the current snackbar is dismissed, so messages are shown one
        // at a time in arrival order.
        vm.purchaseEvents.collect { message ->
            snackbarHostState.showSnackbar(message)
        }
    }

    val planPriceLabels by vm.pricesPerMonthState.collectAsStateWithLifecycle()
    val topUpPriceLabels by vm.topupPricesState.collectAsStateWithLifecycle()
    val membershipMinPriceHint by vm.startingPriceState.collectAsStateWithLifecycle()
    val personaName by vm.personaName.collectAsStateWithLifecycle()
    val appUpdate by vm.appUpdateState.collectAsStateWithLifecycle()
    val membershipExpired by vm.membershipExpiredState.collectAsStateWithLifecycle()
    val upgradePromptVisible by vm.upgradePromptVisibleState.collectAsStateWithLifecycle()
    val manualVisible by vm.secondaryPromptVisibleState.collectAsStateWithLifecycle()

    AppInitializer()

    MainGlobalOverlaysKt.MainGlobalOverlays(
        vm,
        appUpdate,
        termsAccepted,
        membershipExpired,
        upgradePromptVisible,
        manualVisible,
        { navController.navigate(ScreenKey.AccountConsoleKey.INSTANCE.route) },
        vm::dismissSecondaryPrompt,
        currentComposer,
        0,
    )

    // Both callbacks hide the dialog first and then provision in the screen's scope. The second
    // callback falls back to the "kitten" choice, and any failure from provisionForChoice is
    // swallowed.
    if (showPickPersona) {
        PersonaPreferenceDialogKt.PersonaPreferenceDialog(
            { choice: String ->
                showPickPersona = false
                scope.launch { runCatching { defaultKittenProvisioner.provisionForChoice(choice, null) } }
            },
            {
                showPickPersona = false
                scope.launch { runCatching { defaultKittenProvisioner.provisionForChoice("kitten", null) } }
            },
            null,
            currentComposer,
            0,
            4,
        )
    }

    // On the home route the content gets zero padding and draws under the bottom bar; every other
    // route gets the scaffold's padding.
    val showBottomBar = currentRoute == Destination.HomeDestination.INSTANCE.route

    LinearScaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            MainBottomBar(
                currentTab,
                false,
            ) { index ->
                Destination.Companion().fromIndex(index)?.let {
                    // popUpTo(startRoute) clears entries above home before navigating, and
                    // launchSingleTop stops a second copy of a tab from stacking when it is
                    // already on top.
                    navController.navigate(it.route) { popUpTo(startRoute); launchSingleTop = true }
                }
            }
        },
        snackbarHost = { AnaiSnackbarHost(snackbarHostState) }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(if (showBottomBar) PaddingValues(0.dp) else padding)
                .fillMaxSize()
        ) {
            MainNavHostKt.MainNavHost(
                navController,
                startRoute,
                activeId,
                personaName,
                vm,
                personaRepository,
                planPriceLabels,
                topUpPriceLabels,
                membershipMinPriceHint,
                vm::showSecondaryPrompt,
                { navController.navigate(ScreenKey.AccountConsoleKey.INSTANCE.route) },
                null,
                currentComposer,
                0,
                0,
                2048,
            )
            // Drawn after the nav host in the same Box and sized to match it, so the sparkle field
            // lies over the content.
            CrystalGlassKt.CrystalSparkleField(Modifier.matchParentSize(), currentComposer, 0, 0)
        }
    }
}
