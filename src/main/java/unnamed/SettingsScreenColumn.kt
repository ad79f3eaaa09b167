/*
 * Builds the scrolling settings screen as one column of cards, each wrapping a section composable
 * that gets its slice of the view model, UI state and dialog flags from the caller. The
 * dialog-visibility flags and advancedExpanded are MutableState owned by the caller; this function
 * passes them down, or toggles advancedExpanded, and shows no dialog itself. Its only state of its
 * own is a resume counter fed by a lifecycle observer and handed to the system section. The
 * advanced options, server, notice and extra items are composed only while advancedExpanded is
 * true, and the save button between the storage and about cards calls viewModel.saveSettings().
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope

@Composable
fun SettingsScreenColumn(
    padding: PaddingValues,
    modifier: Modifier,
    statusText: String,
    viewModel: SettingsViewModel,
    uiState: State<SettingsUiState>,
    onStatusClick: () -> Unit,
    displayDialogVisible: MutableState<Boolean>,
    inputDialogVisible: MutableState<Boolean>,
    outputDialogVisible: MutableState<Boolean>,
    systemInfo: String,
    accountDialogVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    advancedExpanded: MutableState<Boolean>,
    options: SettingsViewModel.ProviderMeta?,
    advancedDialogVisible: MutableState<Boolean>,
    storageDialogVisible: MutableState<Boolean>,
    licensesDialogVisible: MutableState<Boolean>,
    privacyDialogVisible: MutableState<Boolean>,
    termsDialogVisible: MutableState<Boolean>,
    contactDialogVisible: MutableState<Boolean>,
    dangerDialogVisible: MutableState<Boolean>,
) {
    // Modifier order matters here. glassBackground comes before padding(padding), so the
    // background also covers the inset area. verticalScroll comes after the insets, so scrolling
    // stays inside them. The final 16dp padding sits inside the scroll, so it moves with the
    // content. spacedBy(16.dp) puts 16dp between every child, Spacers included.
    Column(
        modifier = modifier
            .fillMaxSize()
            .glassBackground()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Every card gets the same full-width glassSurface modifier, CardShape, a transparent
        // color and the accent color. Only the overview and preferences cards (12dp) and the
        // status card (20dp) also pass a PaddingValues.
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
            PaddingValues(12.dp),
        ) {
            SettingsOverviewSection(viewModel, uiState)
        }
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
            PaddingValues(12.dp),
        ) {
            SettingsPreferencesSection(uiState, viewModel)
        }
        // isNotBlank makes an empty or whitespace-only status, such as "  ", give hasStatus false.
        // The status card is still composed either way, and the flag is passed down together with
        // the text.
        val hasStatus = statusText.isNotBlank()
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
            PaddingValues(20.dp),
        ) {
            SettingsStatusSection(hasStatus, onStatusClick, statusText)
        }
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            SettingsDisplaySection(displayDialogVisible)
        }
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            SettingsInputSection(inputDialogVisible)
        }
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            SettingsOutputSection(outputDialogVisible)
        }

        // Bumped on every resume so the section below re-reads its state.
        var resumeCount by remember { mutableIntStateOf(0) }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner: if the owner changes, onDispose removes the observer from the
        // old lifecycle before one is added to the new, so this call keeps at most one observer
        // registered. The count lives in remember, so it survives recompositions but restarts at 0
        // if this column leaves composition.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Only ON_RESUME counts; pauses, stops and other events are ignored. Writing
                    // the state schedules a recomposition, so returning to the screen moves the
                    // count, for example, from 1 to 2.
                    resumeCount++
                }
            }
            // If the lifecycle is already resumed, a LifecycleRegistry replays events up to
            // ON_RESUME when the observer is added, so the count can already read 1 shortly after
            // first composition.
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on dispose stops a lifecycle that outlives this composable
            // from still writing to a counter that is no longer shown.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            // resumeCount is passed as a plain Int, so each resume hands the section a new
            // argument and recomposes it even when systemInfo is unchanged.
            SettingsSystemSection(systemInfo, resumeCount)
        }
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            SettingsAccountRowContent(accountDialogVisible)
        }
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            // scope is handed only to the data section; nothing in this function launches work on
            // it.
            SettingsDataSection(uiState, viewModel, scope)
        }

        // Tapping this card shows or hides the advanced sections below.
        LinearCard(
            Modifier
                .fillMaxWidth()
                .glassSurface(CardShape)
                .clickable { advancedExpanded.value = !advancedExpanded.value },
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            SettingsAdvancedToggleContent()
        }
        // Reading advancedExpanded.value here subscribes the column to it. While it is false, the
        // four items below are not composed at all, so any state remembered inside them is dropped
        // and rebuilt the next time they appear.
        if (advancedExpanded.value) {
            LinearCard(
                Modifier.fillMaxWidth().glassSurface(CardShape),
                CardShape,
                Color.Transparent,
                warmGlass.accent,
            ) {
                SettingsAdvancedOptionsSection(options, uiState, viewModel)
            }
            LinearCard(
                Modifier.fillMaxWidth().glassSurface(CardShape),
                CardShape,
                Color.Transparent,
                warmGlass.accent,
            ) {
                SettingsAdvancedServerSection(viewModel, options, uiState, advancedDialogVisible)
            }
            // The notice is a plain Row, not a LinearCard. clip comes before background so the
            // 14%-alpha HighlightColor fill follows CardShape's corners, and padding comes after
            // so the 12dp lies inside the tinted area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CardShape)
                    .background(HighlightColor.copy(alpha = 0.14f))
                    .padding(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = HighlightColor,
                )
                Spacer(Modifier.width(8.dp))
                Column {
                    Text(
                        text = stringResource(R.string.settings_notice_title),
                        color = HighlightColor,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.settings_notice_description),
                        color = warmGlass.textMuted,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            LinearCard(
                Modifier.fillMaxWidth().glassSurface(CardShape),
                CardShape,
                Color.Transparent,
                warmGlass.accent,
            ) {
                SettingsAdvancedExtraSection(viewModel, uiState)
            }
        }

        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            SettingsStorageSection(storageDialogVisible)
        }
        // Because spacedBy also spaces Spacers, this 8dp Spacer makes the gap between the storage
        // card and the save button 16 + 8 + 16 = 40dp. The same 40dp separates the button from the
        // about card and the about card from the danger card.
        Spacer(Modifier.height(8.dp))
        // A click calls viewModel.saveSettings() directly, and the button content receives uiState
        // so it can reflect the current state.
        LinearButton({ viewModel.saveSettings() }, Modifier.fillMaxWidth()) {
            SettingsSaveButtonContent(uiState)
        }
        Spacer(Modifier.height(8.dp))
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            SettingsAboutSection(
                licensesDialogVisible,
                privacyDialogVisible,
                termsDialogVisible,
                contactDialogVisible,
            )
        }
        Spacer(Modifier.height(8.dp))
        LinearCard(
            Modifier.fillMaxWidth().glassSurface(CardShape),
            CardShape,
            Color.Transparent,
            warmGlass.accent,
        ) {
            // Only the dialog flag is passed here; the danger section gets neither viewModel nor
            // uiState from this screen.
            SettingsDangerSection(dangerDialogVisible)
        }
    }
}
