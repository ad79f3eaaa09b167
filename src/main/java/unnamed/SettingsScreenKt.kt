/*
 * Builds the settings tab from one set of boolean flags, one per dialog or full screen.
 * SettingsScreen owns the flags; the section composables receive them and open rows set a flag
 * true, SettingsDialog shows its content while a flag is true and clears it on dismiss. The backup
 * and devices flags reach SettingsDataSection through LocalDataTargets instead of parameters. The
 * danger dialog runs logout, account deletion and data wipe in the screen's coroutine scope.
 */
@file:JvmName("SettingsScreenKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.HongLouGuDuApplication_HiltComponents
import chat.anai.app.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tab 4: the settings column, its dialogs, and the devices and backup screens it opens. */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    modifier: Modifier = Modifier,
    authManager: AuthManager,
    subscriptionManager: SubscriptionManager,
    planName: String,
    personaName: String,
    onNavigateToAccountConsole: () -> Unit,
    onPlanClick: (String) -> Unit,
    onLoggedOut: () -> Unit,
) {
    val uiState = viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The remember calls run in the same order on every composition, which keeps each flag bound
    // to its index; adding a flag means raising the count from 14.
    val flags = List(14) { remember { mutableStateOf(false) } }
    // Index to flag mapping; sections below rely on these exact pairings.
    val display = flags[0]; val input = flags[1]; val output = flags[2]; val account = flags[3]
    val advancedExpanded = flags[4]; val advanced = flags[5]; val storage = flags[6]; val licenses = flags[7]
    val privacy = flags[8]; val terms = flags[9]; val contact = flags[10]; val danger = flags[11]
    val devices = flags[12]; val backup = flags[13]
    // Devices is checked before backup, so it wins if both are set; returning early also skips
    // every dialog below.
    when {
        devices.value -> return DevicesScreen(onBack = { devices.value = false })
        backup.value -> return BackupScreen(onBack = { backup.value = false })
    }
    // The pair is backup first and devices second, and SettingsDataSection destructures it in that
    // order.
    CompositionLocalProvider(LocalDataTargets provides (backup to devices)) {
        // Shows the saved notice only after a save, and a device line such as "Pixel · Android 14"
        // built from Build.MODEL and the release.
        SettingsScreenColumn(
            androidx.compose.foundation.layout.PaddingValues(0.dp), modifier,
            if (uiState.value.saved) stringResource(R.string.settings_saved) else "", viewModel, uiState, { viewModel.saveSettings() },
            display, input, output, android.os.Build.MODEL + " · Android " + android.os.Build.VERSION.RELEASE, account, scope,
            advancedExpanded, SettingsViewModel.providerMetas[uiState.value.provider], advanced, storage, licenses, privacy, terms, contact, danger,
        )
    }
    SettingsDialog(display, R.string.settings_display_title) { SettingsHeaderContent(viewModel, uiState) }
    SettingsDialog(input, R.string.settings_input_title) { VoiceSectionContent(viewModel, uiState) }
    SettingsDialog(output, R.string.settings_output_title) { PageSizeSettingContent(uiState, viewModel) }
    // Both buttons close the dialog before leaving, so it is not open on return.
    SettingsDialog(account, R.string.settings_account_title) {
        Text(planName.ifBlank { stringResource(R.string.settings_no_plan) })
        if (personaName.isNotBlank()) Text(personaName, color = warmGlass.textSecondary)
        LinearTextButton(onClick = { account.value = false; onNavigateToAccountConsole() }) { Text(stringResource(R.string.account_console_title)) }
        // Opens the plan screen for the first effective plan's id.
        LinearTextButton(onClick = { account.value = false; onPlanClick(subscriptionManager.getEffectivePlans().first().planId) }) { Text(stringResource(R.string.subscription_title)) }
    }
    // Lets the user type the base URL straight into the view model.
    SettingsDialog(advanced, R.string.baseUrlLabel) {
        LinearTextField(uiState.value.baseUrl, viewModel::setBaseUrl, Modifier.fillMaxWidth(), label = stringResource(R.string.baseUrlLabel))
    }
    SettingsDialog(storage, R.string.settings_storage_title) {
        // Sums the byte sizes of all files under filesDir and divides by 1024 in whole numbers.
        // Example: 3000 bytes shows as 2.
        Text(stringResource(R.string.settings_storage_used, context.filesDir.walkTopDown().filter { it.isFile }.sumOf { it.length() } / 1024))
    }
    SettingsDialog(licenses, R.string.settings_licenses) { Text(stringResource(R.string.settings_licenses_body)) }
    SettingsDialog(privacy, R.string.settings_privacy) { Text(stringResource(R.string.settings_privacy_body)) }
    SettingsDialog(terms, R.string.settings_terms) { Text(stringResource(R.string.settings_terms_body)) }
    SettingsDialog(contact, R.string.settings_contact) { CommunitySettingsSection(context) }
    SettingsDialog(danger, R.string.settings_danger_title) {
        // Read when the dialog composes; an empty string when there is no token.
        val token = authManager.getToken().orEmpty()
        // The local session is cleared whatever the server logout returns.
        LinearTextButton(onClick = {
            scope.launch {
                AuthApiClient().logout(ApiEndpoints.baseUrl, token)
                subscriptionManager.clearSubscription()
                authManager.clearSession()
                // The account's own logout: blanks its state, then clears the cached settings and entitlements.
                EntryPointAccessors.fromApplication(context, HongLouGuDuApplication_HiltComponents.SingletonC::class.java).accountHub().reset()
                danger.value = false
                onLoggedOut()
            }
        }) { Text(stringResource(R.string.settings_logout)) }
        LinearTextButton(onClick = {
            scope.launch {
                // Only on a successful request is the purge marked, in epoch seconds, and the
                // session cleared; otherwise the dialog stays open.
                if (AuthApiClient().requestAccountDeletion(ApiEndpoints.baseUrl, token).isSuccess) {
                    SettingsStore2(context).markPendingAccountPurge(System.currentTimeMillis() / 1000)
                    authManager.clearSession()
                    danger.value = false
                    onLoggedOut()
                }
            }
        }) { Text(stringResource(R.string.settings_delete_account)) }
        // The app restarts only when the wipe reports success.
        LinearTextButton(onClick = {
            scope.launch { if (AppDataReset.wipeAllData(context)) AppDataReset.restartApp(context) }
        }) { Text(stringResource(R.string.settings_wipe)) }
    }
}

/** The tint of the advanced-settings notice. */
val HighlightColor = androidx.compose.ui.graphics.Color(0xFFF59E0B)

/** Where the data section's rows lead: the backup and devices screens of the settings screen. */
private val LocalDataTargets = staticCompositionLocalOf<Pair<MutableState<Boolean>, MutableState<Boolean>>?> { null }

@Composable
private fun SettingsDialog(visible: MutableState<Boolean>, title: Int, content: @Composable () -> Unit) {
    // A hidden dialog composes nothing.
    if (!visible.value) return
    // Dismissing clears the flag, which hides the dialog on the next composition.
    HudAlertDialog(onDismissRequest = { visible.value = false }, title = stringResource(title)) { content() }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The label takes all width left over by the switch.
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

@Composable
private fun OpenRow(title: Int, state: MutableState<Boolean>) {
    // Clicking only sets the flag; the dialog or screen keyed on it appears in SettingsScreen.
    Text(stringResource(title), Modifier.fillMaxWidth().clickable { state.value = true }.padding(16.dp), style = MaterialTheme.typography.titleMedium)
}

@Composable
fun SettingsOverviewSection(viewModel: SettingsViewModel, uiState: State<SettingsUiState>) =
    ModelChipsSection(SettingsViewModel.providerMetas[uiState.value.provider], uiState, viewModel)

@Composable
fun SettingsPreferencesSection(uiState: State<SettingsUiState>, viewModel: SettingsViewModel) =
    SettingsColumnContent(viewModel, SettingsViewModel.providerMetas[uiState.value.provider], uiState, remember { mutableStateOf(false) })

@Composable
fun SettingsStatusSection(hasStatus: Boolean, onStatusClick: () -> Unit, statusText: String) {
    // Without a status the unsaved text is shown instead of statusText.
    Text(if (hasStatus) statusText else stringResource(R.string.settings_unsaved), Modifier.clickable(onClick = onStatusClick))
}

@Composable
fun SettingsDisplaySection(displayDialogVisible: MutableState<Boolean>) = OpenRow(R.string.settings_display_title, displayDialogVisible)

@Composable
fun SettingsInputSection(inputDialogVisible: MutableState<Boolean>) = OpenRow(R.string.settings_input_title, inputDialogVisible)

@Composable
fun SettingsOutputSection(outputDialogVisible: MutableState<Boolean>) = OpenRow(R.string.settings_output_title, outputDialogVisible)

/** The appearance switches: dark mode and following the system's theme. */
@Composable
fun showAppearancePicker(state: SettingsUiState, viewModel: SettingsViewModel) {
    // Each switch writes straight to the view model.
    SwitchRow(stringResource(R.string.settings_dark_mode), state.darkMode, viewModel::setDarkMode)
    SwitchRow(stringResource(R.string.settings_follow_system), state.themeFollowSystem, viewModel::setThemeFollowSystem)
}

@Composable
fun SettingsSystemSection(systemInfo: String, resumeCount: Int) {
    // The device info dialog's flag lives only in this section.
    val deviceInfo = remember { mutableStateOf(false) }
    Column {
        // A new state seeded with resumeCount is made each time resumeCount changes.
        PermissionsContent(systemInfo, remember(resumeCount) { mutableIntStateOf(resumeCount) })
        SettingsDeviceInfoContent(deviceInfo)
    }
    SettingsDialog(deviceInfo, R.string.deviceInfoTitle) { Text(DeviceInfoFormatter.format(LocalContext.current)) }
}

@Composable
fun SettingsDataSection(uiState: State<SettingsUiState>, viewModel: SettingsViewModel, scope: CoroutineScope) {
    Column {
        // Without a provided pair the column stays empty.
        val (backup, devices) = LocalDataTargets.current ?: return@Column
        // Sets the backup flag, which replaces the whole settings screen with BackupScreen.
        OpenRow(R.string.settings_backup, backup)
        DeviceSyncContent(devices)
    }
}

@Composable
fun SettingsAdvancedToggleContent() = Text(stringResource(R.string.settings_advanced), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)

@Composable
fun SettingsAdvancedOptionsSection(options: SettingsViewModel.ProviderMeta?, uiState: State<SettingsUiState>, viewModel: SettingsViewModel) =
    SwitchSettingRow(uiState, viewModel, rememberCoroutineScope())

@Composable
fun SettingsAdvancedServerSection(viewModel: SettingsViewModel, options: SettingsViewModel.ProviderMeta?, uiState: State<SettingsUiState>, advancedDialogVisible: MutableState<Boolean>) {
    // The row appears only when the provider meta asks for a base URL; a null meta hides it.
    if (options?.showBaseUrl == true) OpenRow(R.string.baseUrlLabel, advancedDialogVisible)
}

@Composable
fun SettingsAdvancedExtraSection(viewModel: SettingsViewModel, uiState: State<SettingsUiState>) =
    SwitchRow(stringResource(R.string.settings_training_opt_in), uiState.value.trainingOptIn, viewModel::setTrainingOptIn)

@Composable
fun SettingsStorageSection(storageDialogVisible: MutableState<Boolean>) = OpenRow(R.string.settings_storage_title, storageDialogVisible)

@Composable
fun SettingsSaveButtonContent(uiState: State<SettingsUiState>) =
    Text(stringResource(if (uiState.value.saved) R.string.settings_saved else R.string.save))

@Composable
fun SettingsAboutSection(
    licensesDialogVisible: MutableState<Boolean>,
    privacyDialogVisible: MutableState<Boolean>,
    termsDialogVisible: MutableState<Boolean>,
    contactDialogVisible: MutableState<Boolean>,
) {
    Column {
        OpenRow(R.string.settings_licenses, licensesDialogVisible)
        OpenRow(R.string.settings_privacy, privacyDialogVisible)
        OpenRow(R.string.settings_terms, termsDialogVisible)
        // Contact opens through its own content with the shared contact flag.
        SettingsContactContent(contactDialogVisible)
        BeianSettingsSection(LocalContext.current)
    }
}

@Composable
fun SettingsDangerSection(dangerDialogVisible: MutableState<Boolean>) = OpenRow(R.string.settings_danger_title, dangerDialogVisible)
