package unnamed

// CreatePersonaWizard.2.kt (compiler-lowered Compose) written as plain Compose; .2 stays on the not-built list.
// .2's slot lambdas (CreatePersonaWizardLambdas) are written out: the close icon, "next" (mainButtonLabel), "back"
// (outlinedStepButtonLabel) and "previous" (outlinedButtonLabel). .2's VoicePickerContent is CreatePersonaWizardContent.
// The view model's names are the tree's: step, interests, tags, styles, finished (editing), busy/statusText (creating),
// stepBack/advanceStep, togglePersonality/toggleCustomTag/addCustomPersonalityTag/toggleSpeakingStyle, refresh (save). .2's draft.customVoiceId is the
// draft's voiceCloneId (PersonaDraft has no customVoiceId/customVoiceName).

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chat.anai.app.R

@Composable
fun CreatePersonaWizard(viewModel: PersonaViewModel, onDismiss: () -> Unit) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val currentStep = uiState.step
    // Each step is counted once each time it becomes the current one, the first one included.
    LaunchedEffect(currentStep) { WizardStepTracker.onStep(currentStep) }
    val draft = uiState.draft
    val error = uiState.error
    val isEditing = uiState.finished
    val focusManager = LocalFocusManager.current
    // The keyboard counts as open when its bottom inset is greater than zero pixels.
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    BackHandler(true) {
        // With the keyboard open, back first drops focus instead of closing the wizard.
        if (imeVisible) focusManager.clearFocus() else onDismiss()
    }
    // A new persona at step 0 gets the two-page quick setup. Editing, or any later step, uses the full eight-step
    // wizard; returning to step 0 of a new persona switches back to the quick setup.
    if (currentStep == 0 && !isEditing) {
        QuickSetup(viewModel, uiState, onDismiss)
    } else {
        WizardSteps(viewModel, uiState, onDismiss)
    }
}

@Composable
private fun QuickSetup(viewModel: PersonaViewModel, uiState: WizardUiState, onDismiss: () -> Unit) {
    val draft = uiState.draft
    val isCreating = uiState.busy
    val creatingMessage = uiState.statusText
    val unspecifiedGender = stringResource(R.string.gender_unspecified)
    // The default comes from the same resource as the female chip label, so that chip shows as selected at first.
    val defaultGender = stringResource(R.string.gender_female)
    var selectedGender by remember { mutableStateOf(defaultGender) }
    var selectedArchetype by remember { mutableStateOf("") }
    var page by remember { mutableIntStateOf(0) }
    val callModelState = remember { mutableStateOf("") }
    var selectedCallModel by callModelState
    val voiceState = remember { mutableStateOf("") }
    var selectedVoice by voiceState
    val showVoicePickerState = remember { mutableStateOf(false) }
    var showVoicePicker by showVoicePickerState
    val coroutineScope = rememberCoroutineScope()
    val voiceBusyState = remember { mutableStateOf(false) }
    val isVoiceBusy by voiceBusyState
    val archetypes = listOf(
        PersonaArchetype(stringResource(R.string.archetype_1_title), stringResource(R.string.archetype_1_quote), stringResource(R.string.archetype_1_description)),
        PersonaArchetype(stringResource(R.string.archetype_2_title), stringResource(R.string.archetype_2_quote), stringResource(R.string.archetype_2_description)),
        PersonaArchetype(stringResource(R.string.archetype_3_title), stringResource(R.string.archetype_3_quote), stringResource(R.string.archetype_3_description)),
        PersonaArchetype(stringResource(R.string.archetype_4_title), stringResource(R.string.archetype_4_quote), stringResource(R.string.archetype_4_description)),
    )
    // A voice counts as chosen if a catalog voice is picked or the draft carries a cloned voice.
    val hasVoice = !(selectedVoice.isBlank() && draft.voiceCloneId.isBlank())
    // Create needs a gender, a call model and a voice; page 1 is reached only with an archetype chosen.
    val canCreate = selectedGender.isNotBlank() && selectedCallModel.isNotBlank() && hasVoice
    val edge = 20.dp
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (page == 0) {
            Row(
                Modifier.fillMaxWidth().padding(start = edge, top = 16.dp, end = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(stringResource(R.string.archetype_picker_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.archetype_picker_subtitle), color = warmGlass.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
                IconButton(onClick = onDismiss) { WizardCloseIcon() }
            }
            Spacer(Modifier.height(12.dp))
            Column(Modifier.padding(horizontal = edge), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                for (archetype in archetypes) {
                    // Archetypes are matched by their displayed title, which quickCreate later receives.
                    val isSelected = selectedArchetype == archetype.title
                    LinearCard(
                        Modifier.fillMaxWidth().clickable { selectedArchetype = archetype.title },
                        contentPadding = PaddingValues(24.dp),
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    archetype.title,
                                    fontWeight = FontWeight.Bold,
                                    color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleLarge,
                                )
                                if (isSelected) {
                                    Spacer(Modifier.width(8.dp))
                                    Icon(Icons.Filled.CheckCircle, stringResource(R.string.cd_selected), Modifier.size(20.dp), tint = warmGlass.accent)
                                }
                            }
                            Text("\"" + archetype.quote + "\"", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall)
                            Text(archetype.description, color = warmGlass.textSecondary, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            Spacer(Modifier.height(edge))
            // Moving to the form clears any pending error first, so a stale banner does not show on page 1.
            LinearButton(
                onClick = {
                    viewModel.clearError()
                    page = 1
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = edge),
                enabled = selectedArchetype.isNotBlank(),
            ) {
                Text(stringResource(R.string.mainButtonLabel), style = MaterialTheme.typography.labelLarge)
            }
            Spacer(Modifier.height(32.dp))
        } else {
            Row(
                Modifier.fillMaxWidth().padding(start = edge, top = 16.dp, end = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.quick_setup_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                IconButton(onClick = onDismiss) { WizardCloseIcon() }
            }
            Spacer(Modifier.height(12.dp))
            Column(Modifier.padding(horizontal = edge), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                val maleLabel = stringResource(R.string.gender_male)
                val femaleLabel = stringResource(R.string.gender_female)
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Changing gender clears the call model and voice, which are tied to a gender.
                    showSelectableChip(femaleLabel, selectedGender == femaleLabel, {
                        selectedGender = femaleLabel
                        selectedCallModel = ""
                        selectedVoice = ""
                    })
                    showSelectableChip(maleLabel, selectedGender == maleLabel, {
                        selectedGender = maleLabel
                        selectedCallModel = ""
                        selectedVoice = ""
                    })
                }
                // Gender used to filter voices: the chip first, else the chosen call model, else the chosen voice.
                val genderFilter: String? = when {
                    selectedGender == maleLabel -> "male"
                    selectedGender == femaleLabel -> "female"
                    selectedCallModel.isNotBlank() -> CallModelCatalog.models.firstOrNull { it.key == selectedCallModel }?.gender
                    selectedVoice.isNotBlank() -> VoiceCatalog.voiceMap[selectedVoice]?.gender
                    else -> null
                }
                val voices = if (genderFilter.isNullOrBlank()) VoiceCatalog.voices else VoiceCatalog.voices.filter { it.gender == genderFilter }
                val voicePreview = rememberVoicePreview()
                Spacer(Modifier.height(2.dp))
                Text(stringResource(R.string.call_model_label), style = MaterialTheme.typography.titleSmall)
                val maleModelKeys = remember { CallModelCatalog.models.filter { it.gender == "male" }.map { it.key }.toSet() }
                val visibleModelKeys = remember(genderFilter) { CallModelGroups.keysFor(genderFilter) }
                CallModelStrip(selectedCallModel, { key ->
                    voicePreview.stopPreview()
                    selectedCallModel = key
                    // Every key outside the male set counts as female.
                    val modelGender = if (key in maleModelKeys) "male" else "female"
                    // A voice of the other gender no longer fits the new call model.
                    if (selectedVoice.isNotBlank() && VoiceCatalog.voiceMap[selectedVoice]?.gender != modelGender) {
                        selectedVoice = ""
                    }
                }, items = visibleModelKeys)
                Spacer(Modifier.height(2.dp))
                Text(stringResource(R.string.voice_label), style = MaterialTheme.typography.titleSmall)
                val noCustomVoice = draft.voiceCloneId.isBlank()
                // A faint border marks the row while no voice of either kind is chosen.
                val borderBrush = if (selectedVoice.isBlank() && noCustomVoice) accentTintBrush(0.12f) else accentBrush()
                val currentVoice = VoiceCatalog.voiceMap[selectedVoice]
                Row(
                    Modifier.fillMaxWidth()
                        .clip(chipShape())
                        .background(warmGlass.surface)
                        .border(1.dp, borderBrush, chipShape())
                        .clickable {
                            // Stops any running preview before opening the picker.
                            voicePreview.stopPreview()
                            showVoicePicker = true
                        }
                        .padding(12.dp, 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val avatar = currentVoice?.avatarAsset
                    if (avatar != null) {
                        // Without a bitmap, the image and its spacer are left out.
                        val avatarBitmap = rememberBitmapFromFile("asset://$avatar")
                        if (avatarBitmap != null) {
                            Image(avatarBitmap, null, Modifier.size(28.dp).clip(CircleShape), contentScale = ContentScale.Crop)
                            Spacer(Modifier.width(8.dp))
                        }
                    }
                    // A cloned voice in the draft takes priority over a catalog voice for the label.
                    val voiceText = when {
                        !noCustomVoice -> stringResource(R.string.custom_voice_active)
                        currentVoice != null -> voiceDisplayName(currentVoice)
                        else -> stringResource(R.string.choose_voice)
                    }
                    Text(
                        voiceText,
                        Modifier.weight(1f),
                        color = if (noCustomVoice && currentVoice == null) warmGlass.textSecondary else MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // A cloned voice shows a lock and no preview; only a catalog voice gets play/stop.
                    if (!noCustomVoice) {
                        Icon(Icons.Filled.Lock, null, Modifier.size(20.dp), tint = warmGlass.accent)
                    } else if (currentVoice != null) {
                        IconButton(onClick = { voicePreview.removeVoice(currentVoice.id) }) {
                            Icon(
                                if (voicePreview.isPreviewing(currentVoice.id)) Icons.Filled.Stop else Icons.Filled.PlayArrow,
                                stringResource(R.string.cd_preview_voice),
                                tint = warmGlass.accent,
                            )
                        }
                    }
                    Icon(Icons.Filled.KeyboardArrowRight, null, tint = warmGlass.textSecondary)
                }
                // Dismissing the picker only hides it; the selections stay as they are.
                if (showVoicePicker) {
                    Dialog(onDismissRequest = { showVoicePicker = false }) {
                        // The picker body is CreatePersonaWizardContent (.2 names it VoicePickerContent).
                        Surface(shape = MaterialTheme.shapes.extraLarge, color = MaterialTheme.colorScheme.surface) {
                            CreatePersonaWizardContent(draft, coroutineScope, voices, showVoicePickerState, viewModel, voicePreview, voiceState, voiceBusyState, callModelState)
                        }
                    }
                }
            }
            if (uiState.error != null) {
                AnaiErrorBanner(uiState.error, Modifier.fillMaxWidth().padding(horizontal = edge), onDismiss = { viewModel.clearError() })
                Spacer(Modifier.height(12.dp))
            }
            Spacer(Modifier.height(edge))
            Row(Modifier.fillMaxWidth().padding(horizontal = edge), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Going back to the archetype page clears the error; the other choices are kept.
                LinearOutlinedButton(
                    onClick = {
                        viewModel.clearError()
                        page = 0
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(stringResource(R.string.outlinedStepButtonLabel), style = MaterialTheme.typography.labelLarge)
                }
                LinearButton(
                    onClick = {
                        // No explicit gender: take it from the call model, else from the voice ("男" only when that
                        // source reports "male").
                        val gender = when {
                            selectedGender != unspecifiedGender -> selectedGender
                            selectedCallModel.isNotBlank() ->
                                if (CallModelCatalog.models.firstOrNull { it.key == selectedCallModel }?.gender == "male") "男" else "女"
                            selectedVoice.isBlank() -> selectedGender
                            else -> if (VoiceCatalog.voiceMap[selectedVoice]?.gender == "male") "男" else "女"
                        }
                        // Each blank text is sent as null.
                        viewModel.quickCreate(
                            gender = gender,
                            archetype = selectedArchetype,
                            voiceKey = selectedVoice.ifBlank { null },
                            callModel = selectedCallModel.ifBlank { null },
                            customVoiceId = draft.voiceCloneId.ifBlank { null },
                            customVoiceName = null, // .2: draft.customVoiceName (not in PersonaDraft)
                        )
                    },
                    modifier = Modifier.weight(2f),
                    enabled = !isCreating && canCreate && !isVoiceBusy,
                ) {
                    if (isCreating) {
                        CircularProgressIndicator(Modifier.size(18.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                        // The view model's progress message, or the default creating text when it is blank.
                        Text(creatingMessage.ifBlank { stringResource(R.string.creating_persona) }, style = MaterialTheme.typography.labelMedium)
                    } else {
                        Text(stringResource(R.string.create_now), style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
            Spacer(Modifier.height(32.dp))
        }
    }
}

@Composable
private fun WizardSteps(viewModel: PersonaViewModel, uiState: WizardUiState, onDismiss: () -> Unit) {
    val currentStep = uiState.step
    val draft = uiState.draft
    val focusManager = LocalFocusManager.current
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 32.dp)
            .verticalScroll(rememberScrollState())
            // Tapping outside a field drops the focus.
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(if (uiState.finished) R.string.edit_persona_title else R.string.create_persona_title),
                style = MaterialTheme.typography.headlineSmall,
            )
            IconButton(onClick = onDismiss) { WizardCloseIcon() }
        }
        Spacer(Modifier.height(4.dp))
        // Steps are zero-based, so the counter shows currentStep + 1 out of 8.
        Text(stringResource(R.string.step_counter, currentStep + 1, 8), color = warmGlass.textSecondary, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.height(16.dp))
        StepIndicator(currentStep, 8)
        Spacer(Modifier.height(20.dp))
        if (uiState.error != null) {
            AnaiErrorBanner(uiState.error, Modifier.fillMaxWidth(), onDismiss = { viewModel.clearError() })
            Spacer(Modifier.height(12.dp))
        }
        LinearCard(Modifier.fillMaxWidth(), contentPadding = PaddingValues(18.dp)) {
            when (currentStep) {
                0 -> showStepCallYou(draft, viewModel)
                1 -> showStepBasicInfo(draft, viewModel)
                // The view model's members go in as the function references of .2 (the Toggle*/Add* handlers).
                2 -> StepPersonality(
                    draft, uiState.interests, uiState.tags, TogglePersonalityHandler(viewModel)::invoke,
                    ToggleCustomTagHandler(viewModel)::invoke, AddCustomPersonalityTagHandler(viewModel)::invoke,
                )
                3 -> StepVoice(draft, viewModel)
                4 -> StepSpeakingStyle(viewModel, draft, uiState.styles, ToggleSpeakingStyleHandler(viewModel)::invoke)
                5 -> showStepBoundaries(draft, viewModel)
                6 -> StepEvolution(draft, viewModel)
                7 -> showStepBackground(draft, viewModel)
                // A step outside 0 to 7 renders an empty card rather than failing.
                else -> {}
            }
        }
        Spacer(Modifier.height(20.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Previous is shown only after the first step.
            if (currentStep > 0) {
                LinearOutlinedButton(viewModel::stepBack, Modifier.weight(1f)) { Text(stringResource(R.string.outlinedButtonLabel)) }
            }
            // Steps 0 to 6 advance; step 7 shows the finish button, which saves whether creating or editing.
            if (currentStep < 7) {
                LinearButton(viewModel::advanceStep, Modifier.weight(1f)) { Text(stringResource(R.string.mainButtonLabel)) }
            } else {
                LinearButton(viewModel::refresh, Modifier.weight(1f)) {
                    Text(stringResource(if (uiState.finished) R.string.save_changes else R.string.create_persona))
                }
            }
        }
    }
}

/** The close icon of the wizard's headers. */
@Composable
private fun WizardCloseIcon() = Icon(Icons.Filled.Close, stringResource(R.string.wizardIconDescription))
