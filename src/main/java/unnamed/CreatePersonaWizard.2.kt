/*
 * Draws the persona creation screen as one composable function that reads the view model's uiState
 * and branches on it. For a new persona on step 0 it shows a two-page quick setup: first an
 * archetype list, then a form for gender, call model and voice that ends in viewModel.quickCreate.
 * In every other case, including editing, it shows an eight-step card wizard that
 * viewModel.nextStep, prevStep and createPersona drive. The quick-setup choices live in locally
 * stored holders, and several of those holders are also passed to VoicePickerContent, so the
 * dialog and this function read and write the same objects. Back handling, close buttons and a
 * step-change effect surround both branches.
 */
package unnamed

import chat.anai.app.R

/**
 * viewModel supplies uiState and receives every action taken here. onDismiss is called by each
 * header close button, and by back when imeVisible is false. changed is forwarded, with 1 or-ed
 * in, when the lambda registered at the end calls this function again.
 */
fun CreatePersonaWizard(viewModel: PersonaViewModel, onDismiss: () -> Unit, parentComposer: pv, changed: Int) {
    val composer = parentComposer.q(624383198)
    if (wv.G()) {
        wv.S(624383198, changed, -1,
                "chat.anai.app.ui.persona.components.CreatePersonaWizard (CreatePersonaWizard.kt:86)")
    }
    // Every read below comes from this one snapshot: currentStep, draft, selections, error and
    // flags. A new value from viewModel.uiState therefore recomposes the whole wizard, and lambdas
    // built in this pass capture the values of this pass.
    val uiState by vM.collectAsStateWithLifecycle(viewModel.uiState, null, null, null, composer, 8, 7)
    // currentStep picks the branch at the quick-setup test further down. It also keys the launched
    // step effect. The stepped wizard treats it as an index from 0 to 7.
    val currentStep = uiState.currentStep
    // Keyed on Unit, so WizardDisposableEffect is set up when the wizard enters composition and is
    // not restarted by later recompositions or step changes. Its disposal runs when the wizard
    // leaves composition.
    PG.DisposableEffect(Unit, WizardDisposableEffect, composer, 54)
    composer.e(-929766494)
    val stepChanged = composer.h(currentStep)
    var stepEffectHolder = composer.f()
    // A fresh step lambda is built only when stepChanged is true or stepEffectHolder is identical
    // to pv.a_4.a(). In every other pass the lambda stored earlier is cast back and reused, so it
    // still holds the step it was built for.
    if (stepChanged || stepEffectHolder === pv.a_4.a()) {
        val onStepShown: suspend hy.() -> Unit = {
            WizardStepTracker.onStep(currentStep)
        }
        stepEffectHolder = onStepShown
        composer.H(stepEffectHolder)
    }
    // The cast relies on the slot holding the suspend lambda stored just above. Putting a value of
    // another type in this group would make the cast fail at run time.
    val stepEffect = stepEffectHolder as suspend hy.() -> Unit
    composer.M()
    // Keyed on currentStep. Going from step 2 to step 3 cancels the running block and launches
    // stepEffect again, which passes 3 to WizardStepTracker.onStep. A recomposition that stays on
    // the same step does not relaunch it.
    PG.LaunchedEffect(currentStep, stepEffect, composer, 64)
    // draft is captured by the quick-setup create lambda and the voice row, and is passed to every
    // step screen. Edits made through the view model reach this function only as a new uiState.
    val draft = uiState.draft
    val selectedPersonality = uiState.selectedPersonality
    val selectedSpeakingStyles = uiState.selectedSpeakingStyles
    // error is non-null when the view model holds an error. It is shown as a banner on the
    // quick-setup form and above the step card, and each banner's dismiss action calls
    // viewModel.clearError.
    val error = uiState.error
    val isEditing = uiState.isEditing
    val focusManager = composer.z(Qv.e()) as UM
    val density = composer.z(Qv.d()) as ZC
    // imeVisible is true when the value read from the IME inset with the current density is above
    // zero. The back handler reads it, so with the keyboard open the first back press does not
    // dismiss.
    val imeVisible = Z51.getIme(e51.a_4, composer, 8).c(density) > 0
    // The first argument, true, keeps the handler active for as long as the wizard is composed.
    // The handler then chooses between the focus-clearing call and onDismiss, depending on
    // imeVisible.
    Of.BackHandler(true, {
        // With the keyboard open, back first drops focus instead of closing the wizard.
        if (imeVisible) {
            UM.b(focusManager, false, 1, null)
        } else {
            onDismiss()
        }
    }, composer, 6, 0)
    // Editing always uses the stepped wizard, even on step 0. For example, currentStep 0 with
    // isEditing false shows the quick setup, while currentStep 0 with isEditing true shows the
    // stepped wizard at StepCallYou.
    if (currentStep == 0 && !isEditing) {
        // Quick setup for a new persona: pick an archetype, then gender, call model and voice.
        composer.e(1243772730)
        // While isCreating is true, the create button's third argument is false and its label
        // becomes a spinner plus text. creatingMessage replaces the default text only when it is
        // not blank.
        val isCreating = uiState.isCreating
        val creatingMessage = uiState.creatingMessage
        // unspecifiedGender is used only inside onCreate, to detect that no explicit gender was
        // chosen. defaultGender is the female label and seeds selectedGender.
        val unspecifiedGender = YM0.stringResource(R.string.gender_unspecified, composer, 0)
        val defaultGender = YM0.stringResource(R.string.gender_female, composer, 0)
        composer.e(-929721126)
        val composerCompanion = pv.a_4
        // The same pattern guards each holder below. A new holder is built and handed to
        // composer.H only when the value from composer.f() is identical to composerCompanion.a().
        // Any other value is cast and reused, so the user's choices carry over between passes of
        // this branch.
        var genderHolder = composer.f()
        if (genderHolder === composerCompanion.a()) {
            genderHolder = RJ0.h(defaultGender, null, 2, null)
            composer.H(genderHolder)
        }
        // selectedGender starts as defaultGender. The female chip compares against the same
        // resource text, so it shows as selected on first display.
        var selectedGender: String by genderHolder as Vh0<String>
        composer.M()
        composer.e(-929718866)
        var archetypeHolder = composer.f()
        if (archetypeHolder === composerCompanion.a()) {
            archetypeHolder = RJ0.h("", null, 2, null)
            composer.H(archetypeHolder)
        }
        // selectedArchetype starts empty, so the archetype page's Next button gets false as its
        // third argument until a card is tapped. After a tap it holds the title text, not an
        // index.
        var selectedArchetype: String by archetypeHolder as Vh0<String>
        composer.M()
        composer.e(-929717008)
        var pageHolder = composer.f()
        if (pageHolder === composerCompanion.a()) {
            pageHolder = CJ0.a(0)
            composer.H(pageHolder)
        }
        // page 0 is the archetype list and page 1 is the form. Only the Next button (which sets 1)
        // and the Back button (which sets 0) write it.
        var page: Int by pageHolder as qh0
        composer.M()
        composer.e(-929711314)
        var callModelHolder = composer.f()
        if (callModelHolder === composerCompanion.a()) {
            callModelHolder = RJ0.h("", null, 2, null)
            composer.H(callModelHolder)
        }
        // The holder itself, not only the delegated value, is kept because callModelState is
        // passed to VoicePickerContent. That code then works with the same object that
        // selectedCallModel reads from.
        val callModelState = callModelHolder as Vh0<String>
        var selectedCallModel: String by callModelState
        composer.M()
        composer.e(-929709458)
        var voiceHolder = composer.f()
        if (voiceHolder === composerCompanion.a()) {
            voiceHolder = RJ0.h("", null, 2, null)
            composer.H(voiceHolder)
        }
        // voiceState is also passed to VoicePickerContent. A key written there shows up here as
        // selectedVoice on the next read, which drives the voice row, hasVoice and onCreate.
        val voiceState = voiceHolder as Vh0<String>
        var selectedVoice: String by voiceState
        composer.M()
        composer.e(-929707439)
        var voicePickerHolder = composer.f()
        if (voicePickerHolder === composerCompanion.a()) {
            voicePickerHolder = RJ0.h(false, null, 2, null)
            composer.H(voicePickerHolder)
        }
        // showVoicePickerState goes to VoicePickerContent along with the delegated showVoicePicker
        // used here. The voice row sets it to true and onClosePicker sets it back to false.
        val showVoicePickerState = voicePickerHolder as Vh0<Boolean>
        var showVoicePicker: Boolean by showVoicePickerState
        composer.M()
        composer.e(773894976)
        composer.e(-492369756)
        // This holder follows the same identical-to-marker test: a Tv wrapping PG.b(tH.a,
        // composer) is stored only on that path. Later passes reuse the stored Tv.
        var scopeHolder = composer.f()
        if (scopeHolder === composerCompanion.a()) {
            val compositionScope = PG.b(tH.a, composer)
            val canceller = Tv(compositionScope)
            composer.H(canceller)
            scopeHolder = canceller
        }
        composer.M()
        // coroutineScope is read from the stored Tv and is used only as an argument to
        // VoicePickerContent.
        val coroutineScope = (scopeHolder as Tv).a()
        composer.M()
        composer.e(-929692911)
        var voiceBusyHolder = composer.f()
        if (voiceBusyHolder === composerCompanion.a()) {
            voiceBusyHolder = RJ0.h(false, null, 2, null)
            composer.H(voiceBusyHolder)
        }
        val voiceBusyState = voiceBusyHolder as Vh0<Boolean>
        // isVoiceBusy is only read in this function. Its holder goes to VoicePickerContent, and
        // while it is true the create button's third argument is false.
        val isVoiceBusy: Boolean by voiceBusyState
        composer.M()
        // The four archetypes are rebuilt from string resources on every pass. Selection is
        // matched by title text: tapping the second card stores the archetype_2_title string, and
        // that same string is later sent as archetype to quickCreate.
        val archetypes = listOf(
            PersonaArchetype(YM0.stringResource(R.string.archetype_1_title, composer, 0),
                    YM0.stringResource(R.string.archetype_1_quote, composer, 0),
                    YM0.stringResource(R.string.archetype_1_description, composer, 0)),
            PersonaArchetype(YM0.stringResource(R.string.archetype_2_title, composer, 0),
                    YM0.stringResource(R.string.archetype_2_quote, composer, 0),
                    YM0.stringResource(R.string.archetype_2_description, composer, 0)),
            PersonaArchetype(YM0.stringResource(R.string.archetype_3_title, composer, 0),
                    YM0.stringResource(R.string.archetype_3_quote, composer, 0),
                    YM0.stringResource(R.string.archetype_3_description, composer, 0)),
            PersonaArchetype(YM0.stringResource(R.string.archetype_4_title, composer, 0),
                    YM0.stringResource(R.string.archetype_4_quote, composer, 0),
                    YM0.stringResource(R.string.archetype_4_description, composer, 0)),
        )
        // hasVoice accepts either a locally picked voice or a custom voice id on the draft. For
        // example, selectedVoice "" with customVoiceId "abc" gives true, and both blank gives
        // false.
        val hasVoice = !(selectedVoice.isBlank() && draft.customVoiceId.isBlank())
        // canCreate needs a non-blank gender, a non-blank call model and a voice. Because
        // selectedGender starts at defaultGender, a fresh form lacks only the call model and the
        // voice. Picking a female chip clears both of those again.
        val canCreate = !selectedGender.isBlank() && !selectedCallModel.isBlank() && hasVoice
        val modifierCompanion = androidx.compose.ui.d.a_4
        // scrollModifier is built with a remembered scroll state starting at 0. The root column of
        // whichever quick-setup page is showing uses it, so the page content scrolls as a whole.
        val scrollModifier = rE0.e(X51.a(androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null)),
                rE0.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null)
        // Each page wraps its tree in its own pair of groups, opened here and closed near the end
        // of the page. The two pages are never composed together.
        if (page == 0) {
            composer.e(1245612859)
            composer.e(-483455358)
            val arrangement = fd.a
            val topArrangement = arrangement.g()
            val alignment = T3.a_4
            // Root column of the archetype page. From the policy to rootContent.invoke, the same
            // sequence repeats for every layout node in this file: measure policy, key hash,
            // locals, node factory, the updater calls, then the content lambda.
            val rootPolicy = Ks.columnMeasurePolicy(topArrangement, alignment.k(), composer, 0)
            composer.e(-1323940314)
            val rootKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val rootLocals = composer.E()
            val uiNode = nv.b0
            val rootFactory = uiNode.a()
            val rootContent = s40.b(scrollModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(rootFactory)
            } else {
                composer.G()
            }
            val rootUpdater = BZ0.b(composer)
            BZ0.f(rootUpdater, rootPolicy, uiNode.c())
            BZ0.f(rootUpdater, rootLocals, uiNode.e())
            val rootSetKey = uiNode.b()
            // The key hash is written again only when the updater reports n() or its stored f()
            // differs from rootKeyHash. Identical hashes skip both calls.
            if (rootUpdater.n() || rootUpdater.f() != rootKeyHash) {
                rootUpdater.H(rootKeyHash)
                rootUpdater.R(rootKeyHash, rootSetKey)
            }
            rootContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            val widthModifier = androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null)
            // edge is used here as the 20 side inset for the header, the list and the footer
            // button. gap, 16, is the header's top value and the spacing between cards.
            val edge = 20.0F
            val startPadding = eF.h(edge)
            val endPadding = eF.h(4.0F)
            val gap = 16.0F
            // The header modifier takes full width, startPadding 20, gap 16, endPadding 4 and 0
            // for the last slot. The trailing 8 and null fill the remaining arguments.
            val headerModifier = androidx.compose.foundation.layout.f.m(widthModifier, startPadding, eF.h(gap), endPadding, 0.0F, 8, null)
            val spaceBetween = arrangement.d()
            val centerVertically = alignment.i()
            composer.e(693286680)
            // The header row holds the title column and the close button, built with the
            // spaceBetween and centerVertically values read above.
            val headerPolicy = oC0.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            composer.e(-1323940314)
            val headerKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val headerLocals = composer.E()
            val headerFactory = uiNode.a()
            val headerContent = s40.b(headerModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(headerFactory)
            } else {
                composer.G()
            }
            val headerUpdater = BZ0.b(composer)
            BZ0.f(headerUpdater, headerPolicy, uiNode.c())
            BZ0.f(headerUpdater, headerLocals, uiNode.e())
            val headerSetKey = uiNode.b()
            if (headerUpdater.n() || headerUpdater.f() != headerKeyHash) {
                headerUpdater.H(headerKeyHash)
                headerUpdater.R(headerKeyHash, headerSetKey)
            }
            headerContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            composer.e(-483455358)
            val titlePolicy = Ks.columnMeasurePolicy(arrangement.g(), alignment.k(), composer, 0)
            composer.e(-1323940314)
            val titleKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val titleLocals = composer.E()
            val titleFactory = uiNode.a()
            val titleContent = s40.b(modifierCompanion)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(titleFactory)
            } else {
                composer.G()
            }
            val titleUpdater = BZ0.b(composer)
            BZ0.f(titleUpdater, titlePolicy, uiNode.c())
            BZ0.f(titleUpdater, titleLocals, uiNode.e())
            val titleSetKey = uiNode.b()
            if (titleUpdater.n() || titleUpdater.f() != titleKeyHash) {
                titleUpdater.H(titleKeyHash)
                titleUpdater.R(titleKeyHash, titleSetKey)
            }
            titleContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            val pickerTitle = YM0.stringResource(R.string.archetype_picker_title, composer, 0)
            val theme = jd0.a
            val themeKey = jd0.b
            // The picker title uses typography entry i() with weight NN.b.b(). The subtitle below
            // uses entry c() and the warm-glass secondaryText colour.
            val titleStyle = theme.getTypography(composer, themeKey).i()
            YS0.Text__4IGK_g(pickerTitle, null, 0L, 0L, null, NN.b.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 196608, 0, 65502)
            val pickerSubtitle = YM0.stringResource(R.string.archetype_picker_subtitle, composer, 0)
            val subtitleStyle = theme.getTypography(composer, themeKey).c()
            YS0.Text__4IGK_g(pickerSubtitle, null, AnaiTheme.getWarmGlass(composer, 0).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            // The close button calls onDismiss directly. Unlike the back handler, it does not
            // check imeVisible first.
            XU.IconButton(onDismiss, null, false, null, null, CreatePersonaWizardSlots.pickerCloseIcon, composer, changed shr 3 and 0xe or 0x30000, 30)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(12.0F)), composer, 6)
            // listModifier applies the edge value, and listSpacing puts gap (16) between
            // consecutive cards.
            val listModifier = androidx.compose.foundation.layout.f.k(modifierCompanion, eF.h(edge), 0.0F, 2, null)
            val listSpacing = arrangement.n(eF.h(gap))
            composer.e(-483455358)
            val listPolicy = Ks.columnMeasurePolicy(listSpacing, alignment.k(), composer, 6)
            composer.e(-1323940314)
            val listKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val listLocals = composer.E()
            val listFactory = uiNode.a()
            val listContent = s40.b(listModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(listFactory)
            } else {
                composer.G()
            }
            val listUpdater = BZ0.b(composer)
            BZ0.f(listUpdater, listPolicy, uiNode.c())
            BZ0.f(listUpdater, listLocals, uiNode.e())
            val listSetKey = uiNode.b()
            if (listUpdater.n() || listUpdater.f() != listKeyHash) {
                listUpdater.H(listKeyHash)
                listUpdater.R(listKeyHash, listSetKey)
            }
            listContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            composer.e(-1425909782)
            // One card is drawn per archetype, in list order. isSelected compares titles, so two
            // archetypes with equal title text would both appear selected.
            for (archetype in archetypes) {
                val isSelected = selectedArchetype == archetype.title
                val cardModifier = androidx.compose.foundation.layout.g.h(androidx.compose.ui.d.a_4,
                        0.0F, 1, null)
                composer.e(134173002)
                val archetypeChanged = composer.Q(archetype)
                var onSelectHolder = composer.f()
                // onSelect is rebuilt when composer.Q(archetype) is true or the holder matches the
                // marker. It only assigns the title, so tapping an already selected card leaves it
                // selected; there is no way to deselect.
                if (archetypeChanged || onSelectHolder === pv.a_4.a()) {
                    onSelectHolder = {
                        selectedArchetype = archetype.title
                    }
                    composer.H(onSelectHolder)
                }
                val onSelect = onSelectHolder as () -> Unit
                composer.M()
                // The full-width card is made clickable with onSelect and gets an inner value of
                // 24 around its content. Its body lambda draws the name row, the quote and the
                // description.
                LinearCards.LinearCard_Y0xEhic(androidx.compose.foundation.d.e(cardModifier, false, null, null, onSelect, 7, null),
                        null, 0L, 0L, androidx.compose.foundation.layout.f.a(eF.h(24.0F)),
                        St.b(composer, -157615090, true, { cardComposer: pv, cardChanged: Int ->
                            if ((cardChanged and 0xb) == 2 && cardComposer.t()) {
                                cardComposer.A()
                            } else {
                                if (wv.G()) {
                                    wv.S(-157615090, cardChanged, -1,
                                            "chat.anai.app.ui.persona.components.CreatePersonaWizard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreatePersonaWizard.kt:194)")
                                }
                                val cardArrangement = fd.a
                                val cardSpacing = cardArrangement.n(eF.h(12.0F))
                                cardComposer.e(-483455358)
                                val cardModifierCompanion = androidx.compose.ui.d.a_4
                                val cardAlignment = T3.a_4
                                // Inside each card, the name row, the quote and the description
                                // are spaced 12 apart.
                                val cardPolicy = Ks.columnMeasurePolicy(cardSpacing, cardAlignment.k(), cardComposer, 6)
                                cardComposer.e(-1323940314)
                                val cardKeyHash = hv.getCurrentCompositeKeyHash(cardComposer, 0)
                                val cardLocals = cardComposer.E()
                                val cardUiNode = nv.b0
                                val cardFactory = cardUiNode.a()
                                val cardContent = s40.b(cardModifierCompanion)
                                if (cardComposer.u() == null) {
                                    hv.a()
                                }
                                cardComposer.s()
                                if (cardComposer.n()) {
                                    cardComposer.l(cardFactory)
                                } else {
                                    cardComposer.G()
                                }
                                val cardUpdater = BZ0.b(cardComposer)
                                BZ0.f(cardUpdater, cardPolicy, cardUiNode.c())
                                BZ0.f(cardUpdater, cardLocals, cardUiNode.e())
                                val cardSetKey = cardUiNode.b()
                                if (cardUpdater.n() || cardUpdater.f() != cardKeyHash) {
                                    cardUpdater.H(cardKeyHash)
                                    cardUpdater.R(cardKeyHash, cardSetKey)
                                }
                                cardContent.invoke(PI0.a(PI0.b(cardComposer)), cardComposer, 0)
                                cardComposer.e(2058660585)
                                val rowCenter = cardAlignment.i()
                                cardComposer.e(693286680)
                                // The name row shows the title, followed by a check icon when the
                                // card is selected.
                                val nameRowPolicy = oC0.rowMeasurePolicy(cardArrangement.f(), rowCenter, cardComposer, 48)
                                cardComposer.e(-1323940314)
                                val nameRowKeyHash = hv.getCurrentCompositeKeyHash(cardComposer, 0)
                                val nameRowLocals = cardComposer.E()
                                val nameRowFactory = cardUiNode.a()
                                val nameRowContent = s40.b(cardModifierCompanion)
                                if (cardComposer.u() == null) {
                                    hv.a()
                                }
                                cardComposer.s()
                                if (cardComposer.n()) {
                                    cardComposer.l(nameRowFactory)
                                } else {
                                    cardComposer.G()
                                }
                                val nameRowUpdater = BZ0.b(cardComposer)
                                BZ0.f(nameRowUpdater, nameRowPolicy, cardUiNode.c())
                                BZ0.f(nameRowUpdater, nameRowLocals, cardUiNode.e())
                                val nameRowSetKey = cardUiNode.b()
                                if (nameRowUpdater.n() || nameRowUpdater.f() != nameRowKeyHash) {
                                    nameRowUpdater.H(nameRowKeyHash)
                                    nameRowUpdater.R(nameRowKeyHash, nameRowSetKey)
                                }
                                nameRowContent.invoke(PI0.a(PI0.b(cardComposer)), cardComposer, 0)
                                cardComposer.e(2058660585)
                                val archetypeTitle = archetype.title
                                val cardTheme = jd0.a
                                val cardThemeKey = jd0.b
                                val nameStyle = cardTheme.getTypography(cardComposer, cardThemeKey).m()
                                val nameWeight = NN.b.b()
                                val nameColor: Long
                                // The title colour switches between colour scheme entries R() and
                                // L() according to isSelected. The quote below always uses L(), so
                                // an unselected title has the same colour as its quote.
                                if (isSelected) {
                                    cardComposer.e(255368816)
                                    nameColor = cardTheme.getColorScheme(cardComposer, cardThemeKey).R()
                                } else {
                                    cardComposer.e(255370066)
                                    nameColor = cardTheme.getColorScheme(cardComposer, cardThemeKey).L()
                                }
                                cardComposer.M()
                                YS0.Text__4IGK_g(archetypeTitle, null, nameColor, 0L, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0,
                                        0, null, nameStyle, cardComposer, 196608, 0, 65498)
                                cardComposer.e(255371848)
                                // The selected card alone gets an 8 spacer and a 20-sized check
                                // icon tinted with the warm-glass accent. The icon's content
                                // description comes from cd_selected.
                                if (isSelected) {
                                    DK0.Spacer(androidx.compose.foundation.layout.g.w(cardModifierCompanion, eF.h(8.0F)), cardComposer, 6)
                                    ZU.Icon_ww6aTOc(sq.a(dV.a_4.a()), YM0.stringResource(R.string.cd_selected, cardComposer, 0),
                                            androidx.compose.foundation.layout.g.r(cardModifierCompanion, eF.h(20.0F)),
                                            AnaiTheme.getWarmGlass(cardComposer, 0).accent, cardComposer, 384, 0)
                                }
                                cardComposer.M()
                                cardComposer.M()
                                cardComposer.O()
                                cardComposer.M()
                                cardComposer.M()
                                // The quote is wrapped in double quote characters. For example,
                                // the quote text Hello is shown as "Hello".
                                val quote = "\"" + archetype.quote + "\""
                                val quoteStyle = cardTheme.getTypography(cardComposer, cardThemeKey).o()
                                YS0.Text__4IGK_g(quote, null, cardTheme.getColorScheme(cardComposer, cardThemeKey).L(), 0L, null, null, null,
                                        0L, null, null, 0L, 0, false, 0, 0, null, quoteStyle, cardComposer, 0, 0, 65530)
                                val description = archetype.description
                                val descriptionStyle = cardTheme.getTypography(cardComposer, cardThemeKey).c()
                                YS0.Text__4IGK_g(description, null, AnaiTheme.getWarmGlass(cardComposer, 0).secondaryText, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, descriptionStyle, cardComposer, 0, 0, 65530)
                                cardComposer.M()
                                cardComposer.O()
                                cardComposer.M()
                                cardComposer.M()
                                if (wv.G()) {
                                    wv.R()
                                }
                            }
                        }), composer, 221184, 14)
            }
            composer.M()
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            val footerCompanion = androidx.compose.ui.d.a_4
            DK0.Spacer(androidx.compose.foundation.layout.g.i(footerCompanion, eF.h(edge)), composer, 6)
            // Next clears any view model error and switches to page 1. Its third argument is true
            // only when selectedArchetype is not blank.
            LinearButtons.LinearButton({
                viewModel.clearError()
                page = 1
            }, androidx.compose.foundation.layout.f.k(androidx.compose.foundation.layout.g.h(footerCompanion, 0.0F, 1,
                    null), eF.h(edge), 0.0F, 2, null), !selectedArchetype.isBlank(), CreatePersonaWizardSlots.pickerNextLabel, composer, 3120, 0)
            // A bottom spacer of 32 after the Next button ends page 0's scrolling column.
            DK0.Spacer(androidx.compose.foundation.layout.g.i(footerCompanion, eF.h(32.0F)), composer, 6)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            composer.M()
        } else {
            // Page 1 is the form. Its header uses the literal 16 for the top value because gap is
            // redeclared as 12 further down in this page.
            composer.e(1249352110)
            composer.e(-483455358)
            val arrangement = fd.a
            val topArrangement = arrangement.g()
            val alignment = T3.a_4
            val rootPolicy = Ks.columnMeasurePolicy(topArrangement, alignment.k(), composer, 0)
            composer.e(-1323940314)
            val rootKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val rootLocals = composer.E()
            val uiNode = nv.b0
            val rootFactory = uiNode.a()
            val rootContent = s40.b(scrollModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(rootFactory)
            } else {
                composer.G()
            }
            val rootUpdater = BZ0.b(composer)
            BZ0.f(rootUpdater, rootPolicy, uiNode.c())
            BZ0.f(rootUpdater, rootLocals, uiNode.e())
            val rootSetKey = uiNode.b()
            if (rootUpdater.n() || rootUpdater.f() != rootKeyHash) {
                rootUpdater.H(rootKeyHash)
                rootUpdater.R(rootKeyHash, rootSetKey)
            }
            rootContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            val widthModifier = androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null)
            val edge = 20.0F
            val startPadding = eF.h(edge)
            val endPadding = eF.h(4.0F)
            val headerModifier = androidx.compose.foundation.layout.f.m(widthModifier, startPadding, eF.h(16.0F), endPadding, 0.0F, 8, null)
            val spaceBetween = arrangement.d()
            val centerVertically = alignment.i()
            composer.e(693286680)
            val headerPolicy = oC0.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            composer.e(-1323940314)
            val headerKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val headerLocals = composer.E()
            val headerFactory = uiNode.a()
            val headerContent = s40.b(headerModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(headerFactory)
            } else {
                composer.G()
            }
            val headerUpdater = BZ0.b(composer)
            BZ0.f(headerUpdater, headerPolicy, uiNode.c())
            BZ0.f(headerUpdater, headerLocals, uiNode.e())
            val headerSetKey = uiNode.b()
            if (headerUpdater.n() || headerUpdater.f() != headerKeyHash) {
                headerUpdater.H(headerKeyHash)
                headerUpdater.R(headerKeyHash, headerSetKey)
            }
            headerContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            composer.e(-483455358)
            val titlePolicy = Ks.columnMeasurePolicy(arrangement.g(), alignment.k(), composer, 0)
            composer.e(-1323940314)
            val titleKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val titleLocals = composer.E()
            val titleFactory = uiNode.a()
            val titleContent = s40.b(modifierCompanion)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(titleFactory)
            } else {
                composer.G()
            }
            val titleUpdater = BZ0.b(composer)
            BZ0.f(titleUpdater, titlePolicy, uiNode.c())
            BZ0.f(titleUpdater, titleLocals, uiNode.e())
            val titleSetKey = uiNode.b()
            if (titleUpdater.n() || titleUpdater.f() != titleKeyHash) {
                titleUpdater.H(titleKeyHash)
                titleUpdater.R(titleKeyHash, titleSetKey)
            }
            titleContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            // The form header shows the quick_setup_title text in bold and has no subtitle, unlike
            // the archetype page.
            val quickSetupTitle = YM0.stringResource(R.string.quick_setup_title, composer, 0)
            val titleStyle = jd0.a.getTypography(composer, jd0.b).i()
            YS0.Text__4IGK_g(quickSetupTitle, null, 0L, 0L, null, NN.b.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 196608, 0, 65502)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            val closeIcon = CreatePersonaWizardSlots.quickSetupCloseIcon
            // This close button also calls onDismiss directly, with the same argument layout as
            // the other header buttons.
            XU.IconButton(onDismiss, null, false, null, null, closeIcon, composer, changed shr 3 and 0xe or 0x30000, 30)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            // Here gap is 12, not the 16 of page 0. It sizes the spacer under the header, the
            // voice row's first inset, the spacer after the error banner and the spacing of the
            // action row.
            val gap = 12.0F
            DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(gap)), composer, 6)
            val formModifier = androidx.compose.foundation.layout.f.k(modifierCompanion, eF.h(edge), 0.0F, 2, null)
            // Form sections are spaced 14 apart inside formModifier, which applies the edge inset.
            val formSpacing = arrangement.n(eF.h(14.0F))
            composer.e(-483455358)
            val formPolicy = Ks.columnMeasurePolicy(formSpacing, alignment.k(), composer, 6)
            composer.e(-1323940314)
            val formKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val formLocals = composer.E()
            val formFactory = uiNode.a()
            val formContent = s40.b(formModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(formFactory)
            } else {
                composer.G()
            }
            val formUpdater = BZ0.b(composer)
            BZ0.f(formUpdater, formPolicy, uiNode.c())
            BZ0.f(formUpdater, formLocals, uiNode.e())
            val formSetKey = uiNode.b()
            if (formUpdater.n() || formUpdater.f() != formKeyHash) {
                formUpdater.H(formKeyHash)
                formUpdater.R(formKeyHash, formSetKey)
            }
            formContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            // Both labels come from resources, and chip state is decided by comparing
            // selectedGender with these texts. Changing the resource text therefore changes which
            // stored value counts as selected.
            val maleLabel = YM0.stringResource(R.string.gender_male, composer, 0)
            val femaleLabel = YM0.stringResource(R.string.gender_female, composer, 0)
            val chipSpacing = arrangement.n(eF.h(10.0F))
            composer.e(693286680)
            val chipRowPolicy = oC0.rowMeasurePolicy(chipSpacing, alignment.l(), composer, 6)
            composer.e(-1323940314)
            val chipRowKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val chipRowLocals = composer.E()
            val chipRowFactory = uiNode.a()
            val chipRowContent = s40.b(modifierCompanion)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(chipRowFactory)
            } else {
                composer.G()
            }
            val chipRowUpdater = BZ0.b(composer)
            BZ0.f(chipRowUpdater, chipRowPolicy, uiNode.c())
            BZ0.f(chipRowUpdater, chipRowLocals, uiNode.e())
            val chipRowSetKey = uiNode.b()
            if (chipRowUpdater.n() || chipRowUpdater.f() != chipRowKeyHash) {
                chipRowUpdater.H(chipRowKeyHash)
                chipRowUpdater.R(chipRowKeyHash, chipRowSetKey)
            }
            chipRowContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            val femaleSelected = selectedGender == femaleLabel
            composer.e(134287522)
            val femaleChanged = composer.Q(femaleLabel)
            var onFemaleHolder = composer.f()
            // Choosing female also clears the call model and the voice, so a model or voice picked
            // for the other gender cannot stay. For example, male with model x, then tapping
            // female, gives model "" and voice "", which makes canCreate false until both are
            // picked again.
            if (femaleChanged || onFemaleHolder === composerCompanion.a()) {
                onFemaleHolder = {
                    selectedGender = femaleLabel
                    selectedCallModel = ""
                    selectedVoice = ""
                }
                composer.H(onFemaleHolder)
            }
            val onFemale = onFemaleHolder as () -> Unit
            composer.M()
            SelectableChip(femaleLabel, femaleSelected, onFemale, null, composer, 0, 8)
            val maleSelected = selectedGender == maleLabel
            composer.e(134294752)
            val maleChanged = composer.Q(maleLabel)
            var onMaleHolder = composer.f()
            // The male chip applies the same reset as the female chip: gender becomes maleLabel,
            // and the call model and voice go back to blank.
            if (maleChanged || onMaleHolder === composerCompanion.a()) {
                onMaleHolder = {
                    selectedGender = maleLabel
                    selectedCallModel = ""
                    selectedVoice = ""
                }
                composer.H(onMaleHolder)
            }
            val onMale = onMaleHolder as () -> Unit
            composer.M()
            SelectableChip(maleLabel, maleSelected, onMale, null, composer, 0, 8)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            // Gender used to filter voices: the chip first, else the chosen call model, else the chosen voice.
            val genderFilter: String?
            if (selectedGender == maleLabel) {
                // The filter uses the ASCII literals male and female, which are compared with the
                // gender fields of CallModelCatalog models and VoiceCatalog voices further down.
                genderFilter = "male"
            } else if (selectedGender == femaleLabel) {
                genderFilter = "female"
            } else if (!selectedCallModel.isBlank()) {
                // An unknown model key gives a null filter, so all voices and all call model
                // groups stay available.
                val model = CallModelCatalog.models.firstOrNull { it.key == selectedCallModel }
                if (model != null) {
                    genderFilter = model.gender
                } else {
                    genderFilter = null
                }
            } else if (!selectedVoice.isBlank()) {
                val voice = VoiceCatalog.voiceMap[selectedVoice]
                if (voice != null) {
                    genderFilter = voice.gender
                } else {
                    genderFilter = null
                }
            } else {
                genderFilter = null
            }
            // A null or blank filter leaves VoiceCatalog.voices unchanged. The filter female keeps
            // only entries whose gender equals female, and that filtered list is what the voice
            // picker receives.
            var voices = VoiceCatalog.voices
            if (genderFilter != null && !genderFilter.isBlank()) {
                voices = voices.filter { it.gender == genderFilter }
            }
            // The same voicePreview is stopped when a call model is picked or the voice row is
            // tapped. It is toggled by the preview button and passed to VoicePickerContent.
            val voicePreview = VoicePreviews.rememberVoicePreview(null, composer, 0, 1)
            val sectionCompanion = androidx.compose.ui.d.a_4
            val sectionGap = 2.0F
            DK0.Spacer(androidx.compose.foundation.layout.g.i(sectionCompanion, eF.h(sectionGap)), composer, 6)
            YS0.Text__4IGK_g(YM0.stringResource(R.string.call_model_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, jd0.a.getTypography(composer, jd0.b).o(), composer, 0, 0, 65534)
            composer.e(-1425721462)
            var maleKeysHolder = composer.f()
            // maleModelKeys is built only when the holder is identical to the marker. It is the
            // set of keys of every catalog model whose gender is male, and it does not depend on
            // the filter.
            if (maleKeysHolder === pv.a_4.a()) {
                maleKeysHolder = CallModelCatalog.models.filter { it.gender == "male" }.map { it.key }.toSet()
                composer.H(maleKeysHolder)
            }
            val maleModelKeys = maleKeysHolder as Set<String>
            composer.M()
            composer.e(-1425717100)
            val filterChanged = composer.Q(genderFilter)
            var modelKeysHolder = composer.f()
            // visibleModelKeys is recomputed through CallModelGroups.keysFor whenever
            // composer.Q(genderFilter) is true, so switching chips changes which models the strip
            // offers.
            if (filterChanged || modelKeysHolder === pv.a_4.a()) {
                modelKeysHolder = CallModelGroups.keysFor(genderFilter)
                composer.H(modelKeysHolder)
            }
            val visibleModelKeys = modelKeysHolder as List<String>
            composer.M()
            val currentCallModel = selectedCallModel
            // Any key not in maleModelKeys counts as female. A voice is cleared when its gender
            // differs from the model's gender; for example, a male model with a female voice
            // clears it. A voice key missing from voiceMap gives a null gender, which never equals
            // male or female, so it is cleared too.
            val onCallModelSelected = { key: String ->
                voicePreview.stop()
                selectedCallModel = key
                val modelGender = if (maleModelKeys.contains(key)) "male" else "female"
                // A voice of the other gender no longer fits the new call model.
                if (!selectedVoice.isBlank()) {
                    val voice = VoiceCatalog.voiceMap[selectedVoice]
                    if (voice?.gender != modelGender) {
                        selectedVoice = ""
                    }
                }
            }
            // The strip receives the current key, the selection callback and the filtered keys.
            // currentCallModel is copied before the callback is built, so the strip shows the
            // value of this pass.
            CallModelStrips.CallModelStrip(currentCallModel, onCallModelSelected, null, visibleModelKeys, composer, 4096, 4)
            val voiceCompanion = androidx.compose.ui.d.a_4
            DK0.Spacer(androidx.compose.foundation.layout.g.i(voiceCompanion, eF.h(sectionGap)), composer, 6)
            val voiceLabel = YM0.stringResource(R.string.voice_label, composer, 0)
            val voiceTheme = jd0.a
            val voiceThemeKey = jd0.b
            YS0.Text__4IGK_g(voiceLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    voiceTheme.getTypography(composer, voiceThemeKey).o(), composer, 0, 0, 65534)
            // A non-blank customVoiceId on the draft takes priority over selectedVoice when the
            // row is displayed: it changes the text, shows the lock icon and hides the preview
            // button.
            val noCustomVoice = draft.customVoiceId.isBlank()
            val voiceAlignment = T3.a_4
            val voiceRowCenter = voiceAlignment.i()
            // voiceBox is a full-width box clipped to chipShape, with the warm-glass cardSurface
            // colour. A border and a click action are added next.
            val voiceBox = androidx.compose.foundation.c.d(qr.a(androidx.compose.foundation.layout.g.h(voiceCompanion,
                    0.0F, 1, null), AnaiShapes.chipShape), AnaiTheme.getWarmGlass(composer, 0).cardSurface, null, 2, null)
            val borderWidth = eF.h(1.0F)
            val borderBrush: pi
            // With no voice and no custom voice, the border uses the accent tint at 0.12. Any
            // chosen or custom voice switches it to the full accent brush, which marks the row as
            // filled.
            if (selectedVoice.isBlank() && noCustomVoice) {
                composer.e(-1425670237)
                borderBrush = AnaiTheme.accentTintBrush(0.12F, composer, 6)
                composer.M()
            } else {
                composer.e(-1425669350)
                borderBrush = AnaiTheme.accentBrush(composer, 0)
                composer.M()
            }
            // Tapping the row stops any preview and sets showVoicePicker, which opens the dialog
            // on the next pass. The row's inner values are gap (12) and 6.
            val voiceRowModifier = androidx.compose.foundation.layout.f.j(androidx.compose.foundation.d.e(Ah.g(voiceBox,
                    borderWidth, borderBrush, AnaiShapes.chipShape), false, null, null, {
                voicePreview.stop()
                showVoicePicker = true
            }, 7, null), eF.h(gap), eF.h(6.0F))
            composer.e(693286680)
            val voiceArrangement = fd.a
            val voiceRowPolicy = oC0.rowMeasurePolicy(voiceArrangement.f(), voiceRowCenter, composer, 48)
            composer.e(-1323940314)
            val voiceRowKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val voiceRowLocals = composer.E()
            val voiceUiNode = nv.b0
            val voiceRowFactory = voiceUiNode.a()
            val voiceRowContent = s40.b(voiceRowModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(voiceRowFactory)
            } else {
                composer.G()
            }
            val voiceRowUpdater = BZ0.b(composer)
            BZ0.f(voiceRowUpdater, voiceRowPolicy, voiceUiNode.c())
            BZ0.f(voiceRowUpdater, voiceRowLocals, voiceUiNode.e())
            val voiceRowSetKey = voiceUiNode.b()
            if (voiceRowUpdater.n() || voiceRowUpdater.f() != voiceRowKeyHash) {
                voiceRowUpdater.H(voiceRowKeyHash)
                voiceRowUpdater.R(voiceRowKeyHash, voiceRowSetKey)
            }
            voiceRowContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope = qC0.a
            // A blank or unknown selectedVoice gives null here. In that case the row shows no
            // avatar and falls back to the choose_voice text unless a custom voice is set.
            val currentVoice = VoiceCatalog.voiceMap[selectedVoice]
            val avatar: String?
            if (currentVoice != null) {
                avatar = currentVoice.avatar
            } else {
                avatar = null
            }
            composer.e(134425052)
            if (avatar != null) {
                val avatarBitmap = Bitmaps.rememberBitmapFromFile("asset://" + avatar, composer, 0)
                composer.e(134430017)
                if (avatarBitmap != null) {
                    val crop = px.a_4.a()
                    ZV.Image_5h_nEew(avatarBitmap, null,
                            qr.a(androidx.compose.foundation.layout.g.r(voiceCompanion, eF.h(28.0F)), YB0.f()), null, crop, 0.0F,
                            null, 0, composer, 24632, 232)
                    DK0.Spacer(androidx.compose.foundation.layout.g.w(voiceCompanion, eF.h(8.0F)), composer, 6)
                }
                composer.M()
            }
            composer.M()
            val labelRowCenter = voiceAlignment.i()
            val labelRowModifier = pC0.b(rowScope, voiceCompanion, 1.0F, false, 2, null)
            composer.e(693286680)
            val labelRowPolicy = oC0.rowMeasurePolicy(voiceArrangement.f(), labelRowCenter, composer, 48)
            composer.e(-1323940314)
            val labelRowKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val labelRowLocals = composer.E()
            val labelRowFactory = voiceUiNode.a()
            val labelRowContent = s40.b(labelRowModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(labelRowFactory)
            } else {
                composer.G()
            }
            val labelRowUpdater = BZ0.b(composer)
            BZ0.f(labelRowUpdater, labelRowPolicy, voiceUiNode.c())
            BZ0.f(labelRowUpdater, labelRowLocals, voiceUiNode.e())
            val labelRowSetKey = voiceUiNode.b()
            if (labelRowUpdater.n() || labelRowUpdater.f() != labelRowKeyHash) {
                labelRowUpdater.H(labelRowKeyHash)
                labelRowUpdater.R(labelRowKeyHash, labelRowSetKey)
            }
            labelRowContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            // The row text is chosen in this order: custom voice text first, then voiceDisplayName
            // of the catalog voice, then choose_voice. For example, a draft with customVoiceId set
            // shows custom_voice_active even when selectedVoice is also set.
            val voiceText: String
            if (!noCustomVoice) {
                composer.e(-707280313)
                voiceText = YM0.stringResource(R.string.custom_voice_active, composer, 0)
                composer.M()
            } else if (currentVoice != null) {
                composer.e(-707276607)
                composer.M()
                voiceText = voiceDisplayName(currentVoice)
            } else {
                composer.e(-707274428)
                voiceText = YM0.stringResource(R.string.choose_voice, composer, 0)
                composer.M()
            }
            val voiceTextStyle = voiceTheme.getTypography(composer, voiceThemeKey).b()
            val voiceTextColor: Long
            // The secondaryText colour marks the empty state only. A catalog voice or a custom
            // voice is drawn with colour scheme entry L().
            if (noCustomVoice && currentVoice == null) {
                composer.e(-707264878)
                voiceTextColor = AnaiTheme.getWarmGlass(composer, 0).secondaryText
            } else {
                composer.e(-707265676)
                voiceTextColor = voiceTheme.getColorScheme(composer, voiceThemeKey).L()
            }
            composer.M()
            YS0.Text__4IGK_g(voiceText, null, voiceTextColor, 0L, null, null, null, 0L, null, null, 0L, kT0.a.b(), false, 1, 0, null,
                    voiceTextStyle, composer, 0, 3120, 55290)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            // The trailing icon area shows a lock for a custom voice, or a preview button for a
            // catalog voice, and stays empty otherwise. The icon built from Ad after this block is
            // drawn in all three cases.
            if (!noCustomVoice) {
                composer.e(-126071980)
                val lockIcon = Ff0.a(dV.a_4.a())
                val lockTint = AnaiTheme.getWarmGlass(composer, 0).accent
                ZU.Icon_ww6aTOc(lockIcon, null, androidx.compose.foundation.layout.g.r(voiceCompanion, eF.h(edge)), lockTint, composer, 432, 0)
                composer.M()
            } else if (currentVoice != null) {
                composer.e(-125873208)
                // The preview button toggles playback of currentVoice.sampleId. Its icon is chosen
                // by isPlaying for that same id, so it flips between the two icons as playback
                // starts and stops.
                XU.IconButton({
                    voicePreview.toggle(currentVoice.sampleId)
                }, null, false, null, null, St.b(composer, 638442757, true, { previewComposer: pv, previewChanged: Int ->
                    if ((previewChanged and 0xb) == 2 && previewComposer.t()) {
                        previewComposer.A()
                    } else {
                        if (wv.G()) {
                            wv.S(638442757, previewChanged, -1,
                                    "chat.anai.app.ui.persona.components.CreatePersonaWizard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreatePersonaWizard.kt:356)")
                        }
                        ZU.Icon_ww6aTOc(if (voicePreview.isPlaying(currentVoice.sampleId)) rM0.a(dV.a_4.a()) else sr0.a(dV.a_4.a()),
                                YM0.stringResource(R.string.cd_preview_voice, previewComposer, 0), null, AnaiTheme.getWarmGlass(previewComposer, 0).accent, previewComposer,
                                0, 4)
                        if (wv.G()) {
                            wv.R()
                        }
                    }
                }), composer, 196608, 30)
                composer.M()
            } else {
                composer.e(-125398474)
                composer.M()
            }
            ZU.Icon_ww6aTOc(Ad.a(dV.a_4.a()), null, null, AnaiTheme.getWarmGlass(composer, 0).secondaryText, composer, 48, 4)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            composer.e(-1425561307)
            // The dialog is composed only while showVoicePicker is true. onClosePicker is built
            // once, on the marker path, and only sets the flag back to false.
            if (showVoicePicker) {
                composer.e(-1425568408)
                var onClosePickerHolder = composer.f()
                if (onClosePickerHolder === pv.a_4.a()) {
                    onClosePickerHolder = {
                        showVoicePicker = false
                    }
                    composer.H(onClosePickerHolder)
                }
                val onClosePicker = onClosePickerHolder as () -> Unit
                composer.M()
                l6.Dialog(onClosePicker, null, St.b(composer, -329284421, true, { dialogComposer: pv, dialogChanged: Int ->
                    if ((dialogChanged and 0xb) == 2 && dialogComposer.t()) {
                        dialogComposer.A()
                    } else {
                        if (wv.G()) {
                            wv.S(-329284421, dialogChanged, -1,
                                    "chat.anai.app.ui.persona.components.CreatePersonaWizard.<anonymous>.<anonymous>.<anonymous> (CreatePersonaWizard.kt:368)")
                        }
                        // The dialog surface uses dialogShape and colour scheme entry W().
                        // VoicePickerContent receives the holders for picker visibility, voice,
                        // busy flag and call model, plus draft, scope, filtered voices, viewModel
                        // and voicePreview.
                        LO0.Surface_T9BRK9s(null, AnaiShapes.dialogShape, jd0.a.getColorScheme(dialogComposer, jd0.b).W(), 0L, 0.0F, 0.0F,
                                null, St.b(dialogComposer, -2026718570, true, VoicePickerContent(showVoicePickerState, draft, coroutineScope,
                                voices, viewModel, voiceState, voiceBusyState, voicePreview, callModelState)),
                                dialogComposer, 12582960, 121)
                        if (wv.G()) {
                            wv.R()
                        }
                    }
                }), composer, 390, 2)
            }
            composer.M()
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            composer.e(-1462714241)
            // The banner appears only while error is non-null. Its dismiss action calls
            // viewModel.clearError, and the gap spacer after it is drawn only together with the
            // banner.
            if (error != null) {
                ErrorBanners.AnaiErrorBanner(error,
                        androidx.compose.foundation.layout.f.k(androidx.compose.foundation.layout.g.h(voiceCompanion, 0.0F, 1,
                        null), eF.h(edge), 0.0F, 2, null), {
                    viewModel.clearError()
                }, composer, 48, 0)
                DK0.Spacer(androidx.compose.foundation.layout.g.i(voiceCompanion, eF.h(gap)), composer, 6)
            }
            composer.M()
            DK0.Spacer(androidx.compose.foundation.layout.g.i(voiceCompanion, eF.h(edge)), composer, 6)
            val actionsModifier = androidx.compose.foundation.layout.f.k(androidx.compose.foundation.layout.g.h(voiceCompanion,
                    0.0F, 1, null), eF.h(edge), 0.0F, 2, null)
            val actionsSpacing = voiceArrangement.n(eF.h(gap))
            composer.e(693286680)
            val actionsPolicy = oC0.rowMeasurePolicy(actionsSpacing, voiceAlignment.l(), composer, 6)
            composer.e(-1323940314)
            val actionsKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
            val actionsLocals = composer.E()
            val actionsFactory = voiceUiNode.a()
            val actionsContent = s40.b(actionsModifier)
            if (composer.u() == null) {
                hv.a()
            }
            composer.s()
            if (composer.n()) {
                composer.l(actionsFactory)
            } else {
                composer.G()
            }
            val actionsUpdater = BZ0.b(composer)
            BZ0.f(actionsUpdater, actionsPolicy, voiceUiNode.c())
            BZ0.f(actionsUpdater, actionsLocals, voiceUiNode.e())
            val actionsSetKey = voiceUiNode.b()
            if (actionsUpdater.n() || actionsUpdater.f() != actionsKeyHash) {
                actionsUpdater.H(actionsKeyHash)
                actionsUpdater.R(actionsKeyHash, actionsSetKey)
            }
            actionsContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
            composer.e(2058660585)
            // Back clears the error and returns to page 0. The gender, model and voice holders are
            // not reset, so the form shows the same choices when the user returns to it.
            LinearOutlinedButtons.LinearOutlinedButton({
                viewModel.clearError()
                page = 0
            }, pC0.b(rowScope, voiceCompanion, 1.0F, false, 2, null), false, CreatePersonaWizardSlots.quickSetupBackLabel, composer, 3072,
                    4)
            // onCreate turns the local choices into quickCreate arguments, sending null for each
            // blank string. For example, selectedVoice "" gives voiceKey null, and a blank
            // customVoiceName gives null.
            val onCreate = {
                var gender: String
                if (selectedGender != unspecifiedGender) {
                    gender = selectedGender
                } else {
                    // No explicit choice: take the gender from the call model, else from the voice.
                    val modelBlank = selectedCallModel.isBlank()
                    gender = "\u7537"
                    if (!modelBlank) {
                        val model = CallModelCatalog.models.firstOrNull { it.key == selectedCallModel }
                        if (model?.gender != "male") {
                            gender = "\u5973"
                        }
                    } else if (selectedVoice.isBlank()) {
                        gender = selectedGender
                    } else {
                        val voice = VoiceCatalog.voiceMap[selectedVoice]
                        if (voice?.gender != "male") {
                            gender = "\u5973"
                        }
                    }
                }
                val archetypeTitle = selectedArchetype
                val voiceKey = selectedVoice
                val voiceArgument = if (voiceKey.isBlank()) null else voiceKey
                val callModel = selectedCallModel
                val callModelArgument = if (callModel.isBlank()) null else callModel
                val customVoiceId = draft.customVoiceId
                val customVoiceIdArgument = if (customVoiceId.isBlank()) null else customVoiceId
                val customVoiceName = draft.customVoiceName
                viewModel.quickCreate(gender = gender, archetype = archetypeTitle, voiceKey = voiceArgument,
                        callModel = callModelArgument, customVoiceId = customVoiceIdArgument,
                        customVoiceName = if (customVoiceName.isBlank()) null else customVoiceName)
            }
            // createModifier is built with 2.0F where the Back button uses 1.0F, in the same row
            // scope.
            val createModifier = pC0.b(rowScope, voiceCompanion, 2.0F, false, 2, null)
            // The third argument is true only when not creating, canCreate holds and the picker is
            // not busy. For example, isCreating false, canCreate true and isVoiceBusy true gives
            // false.
            LinearButtons.LinearButton(onCreate, createModifier, !isCreating && canCreate && !isVoiceBusy,
                    St.b(composer, 959816349, true, { _: pC0, buttonComposer: pv, buttonChanged: Int ->
                        if ((buttonChanged and 0x51) == 16 && buttonComposer.t()) {
                            buttonComposer.A()
                        } else {
                            if (wv.G()) {
                                wv.S(959816349, buttonChanged, -1,
                                        "chat.anai.app.ui.persona.components.CreatePersonaWizard.<anonymous>.<anonymous>.<anonymous> (CreatePersonaWizard.kt:535)")
                            }
                            // While creating, the button shows an 18-sized spinner with a 2
                            // stroke, an 8 spacer and progressText. Otherwise it shows the
                            // create_now text.
                            if (isCreating) {
                                buttonComposer.e(-113151583)
                                val progressCompanion = androidx.compose.ui.d.a_4
                                val progressModifier = androidx.compose.foundation.layout.g.r(progressCompanion, eF.h(18.0F))
                                val strokeWidth = eF.h(2.0F)
                                val progressTheme = jd0.a
                                val progressThemeKey = jd0.b
                                Zu0.CircularProgressIndicator_LxG7B9w(progressModifier, progressTheme.getColorScheme(buttonComposer, progressThemeKey).H(), strokeWidth, 0L, 0,
                                        buttonComposer, 390, 24)
                                DK0.Spacer(androidx.compose.foundation.layout.g.w(progressCompanion, eF.h(8.0F)), buttonComposer, 6)
                                buttonComposer.e(134905795)
                                val progressText = if (creatingMessage.isBlank()) YM0.stringResource(R.string.creating_persona, buttonComposer, 0) else creatingMessage
                                buttonComposer.M()
                                YS0.Text__4IGK_g(progressText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                        0, null, progressTheme.getTypography(buttonComposer, progressThemeKey).k(), buttonComposer, 0, 0, 65534)
                                buttonComposer.M()
                            } else {
                                buttonComposer.e(-112751900)
                                YS0.Text__4IGK_g(YM0.stringResource(R.string.create_now, buttonComposer, 0), null, 0L, 0L, null, null, null,
                                        0L, null, null, 0L, 0, false, 0, 0, null, jd0.a.getTypography(buttonComposer, jd0.b).j(),
                                        buttonComposer, 0, 0, 65534)
                                buttonComposer.M()
                            }
                            if (wv.G()) {
                                wv.R()
                            }
                        }
                    }), composer, 3072, 0)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            DK0.Spacer(androidx.compose.foundation.layout.g.i(voiceCompanion, eF.h(32.0F)), composer, 6)
            composer.M()
            composer.O()
            composer.M()
            composer.M()
            composer.M()
        }
        composer.M()
    } else {
        // Full step-by-step wizard, also used when editing.
        composer.e(1270112779)
        val modifierCompanion = androidx.compose.ui.d.a_4
        val fullWidth = androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null)
        val edge = 20.0F
        // stepsModifier combines full width, the edge inset, a 32 value, a remembered scroll state
        // and a pointer handler keyed on Unit. That handler runs the tap detection shown in the
        // lambda.
        val stepsModifier = uP0.c(rE0.e(androidx.compose.foundation.layout.f.m(androidx.compose.foundation.layout.f.k(fullWidth,
                eF.h(edge), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, eF.h(32.0F), 7, null),
                rE0.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null), Unit, {
            // Tapping outside a field drops the focus.
            WQ0.j(this, onTap = {
                UM.b(focusManager, false, 1, null)
            })
        })
        composer.e(-483455358)
        val arrangement = fd.a
        val topArrangement = arrangement.g()
        val alignment = T3.a_4
        val rootPolicy = Ks.columnMeasurePolicy(topArrangement, alignment.k(), composer, 0)
        composer.e(-1323940314)
        val rootKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
        val rootLocals = composer.E()
        val uiNode = nv.b0
        val rootFactory = uiNode.a()
        val rootContent = s40.b(stepsModifier)
        if (composer.u() == null) {
            hv.a()
        }
        composer.s()
        if (composer.n()) {
            composer.l(rootFactory)
        } else {
            composer.G()
        }
        val rootUpdater = BZ0.b(composer)
        BZ0.f(rootUpdater, rootPolicy, uiNode.c())
        BZ0.f(rootUpdater, rootLocals, uiNode.e())
        val rootSetKey = uiNode.b()
        if (rootUpdater.n() || rootUpdater.f() != rootKeyHash) {
            rootUpdater.H(rootKeyHash)
            rootUpdater.R(rootKeyHash, rootSetKey)
        }
        rootContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
        composer.e(2058660585)
        val headerModifier = androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null)
        val spaceBetween = arrangement.d()
        val centerVertically = alignment.i()
        composer.e(693286680)
        val headerPolicy = oC0.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
        composer.e(-1323940314)
        val headerKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
        val headerLocals = composer.E()
        val headerFactory = uiNode.a()
        val headerContent = s40.b(headerModifier)
        if (composer.u() == null) {
            hv.a()
        }
        composer.s()
        if (composer.n()) {
            composer.l(headerFactory)
        } else {
            composer.G()
        }
        val headerUpdater = BZ0.b(composer)
        BZ0.f(headerUpdater, headerPolicy, uiNode.c())
        BZ0.f(headerUpdater, headerLocals, uiNode.e())
        val headerSetKey = uiNode.b()
        if (headerUpdater.n() || headerUpdater.f() != headerKeyHash) {
            headerUpdater.H(headerKeyHash)
            headerUpdater.R(headerKeyHash, headerSetKey)
        }
        headerContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
        composer.e(2058660585)
        val rowScope = qC0.a
        val titleRes: Int
        // The title resource is chosen by isEditing. The group keys differ for each case, and both
        // groups are closed by the single call after stringResource.
        if (isEditing) {
            composer.e(-1425141704)
            titleRes = R.string.edit_persona_title
        } else {
            composer.e(-1425140134)
            titleRes = R.string.create_persona_title
        }
        val wizardTitle = YM0.stringResource(titleRes, composer, 0)
        composer.M()
        val theme = jd0.a
        val themeKey = jd0.b
        YS0.Text__4IGK_g(wizardTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.getTypography(composer, themeKey).i(), composer, 0, 0, 65534)
        val closeIcon = CreatePersonaWizardSlots.stepsCloseIcon
        // The stepped wizard's close button also calls onDismiss directly, with no confirmation
        // and no focus check.
        XU.IconButton(onDismiss, null, false, null, null, closeIcon, composer, changed shr 3 and 0xe or 0x30000, 30)
        composer.M()
        composer.O()
        composer.M()
        composer.M()
        DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(4.0F)), composer, 6)
        // The counter is formatted with currentStep + 1 and the fixed total 8. Step 0 gives 1 and
        // 8, and step 7 gives 8 and 8.
        val stepCounter = YM0.stringResource(R.string.step_counter, arrayOf<Any>(currentStep + 1, 8), composer, 64)
        val counterStyle = theme.getTypography(composer, themeKey).k()
        YS0.Text__4IGK_g(stepCounter, null, AnaiTheme.getWarmGlass(composer, 0).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, counterStyle, composer, 0, 0, 65530)
        DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(16.0F)), composer, 6)
        // StepIndicator gets the same fixed total of 8 as the counter. The when block below has
        // cases 0 through 7 and navigation switches to the finish button at step 7, so these
        // numbers must change together.
        StepIndicator(currentStep, 8, composer, 48)
        DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(edge)), composer, 6)
        composer.e(-1462568379)
        // The same banner pattern as the form page, but full width with no edge inset, followed by
        // a 12 spacer.
        if (error != null) {
            ErrorBanners.AnaiErrorBanner(error, androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null), {
                viewModel.clearError()
            }, composer, 48, 0)
            DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(12.0F)), composer, 6)
        }
        composer.M()
        LinearCards.LinearCard_Y0xEhic(androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null), null, 0L, 0L,
                androidx.compose.foundation.layout.f.a(eF.h(18.0F)), St.b(composer, 2083553759, true, { stepComposer: pv, stepChanged: Int ->
                    if ((stepChanged and 0xb) == 2 && stepComposer.t()) {
                        stepComposer.A()
                    } else {
                        if (wv.G()) {
                            wv.S(2083553759, stepChanged, -1,
                                    "chat.anai.app.ui.persona.components.CreatePersonaWizard.<anonymous>.<anonymous> (CreatePersonaWizard.kt:581)")
                        }
                        // Each step from 0 to 7 draws one screen inside the card. Any other value
                        // opens and closes an empty group, leaving the card blank; for example,
                        // currentStep 8 would show an empty card and, since 8 is not below 7, the
                        // finish button.
                        when (currentStep) {
                            0 -> {
                                stepComposer.e(-1425105974)
                                StepCallYou(draft, viewModel, stepComposer, 72)
                                stepComposer.M()
                            }
                            1 -> {
                                stepComposer.e(-1425104084)
                                StepBasicInfo(draft, viewModel, stepComposer, 72)
                                stepComposer.M()
                            }
                            2 -> {
                                stepComposer.e(-1425101794)
                                // All three personality callbacks forward directly to the view
                                // model. The step screen reads the current selection from
                                // selectedPersonality and uiState.customPersonalityTags.
                                StepPersonality(draft, selectedPersonality, uiState.customPersonalityTags,
                                        { viewModel.onTogglePersonality(it) },
                                        { viewModel.onToggleCustomTag(it) },
                                        { viewModel.onAddCustomPersonalityTag(it) }, stepComposer, 584)
                                stepComposer.M()
                            }
                            3 -> {
                                stepComposer.e(-1425089368)
                                VoiceSteps.StepVoice(draft, viewModel, stepComposer, 72)
                                stepComposer.M()
                            }
                            4 -> {
                                stepComposer.e(-1228036593)
                                // The speaking-style toggle is a plain lambda built on every pass
                                // and handed to StepSpeakingStyle together with
                                // selectedSpeakingStyles.
                                val onToggleSpeakingStyle: (String) -> Unit = { viewModel.onToggleSpeakingStyle(it) }
                                StepSpeakingStyle(viewModel, draft, selectedSpeakingStyles, onToggleSpeakingStyle, stepComposer, 584)
                                stepComposer.M()
                            }
                            5 -> {
                                stepComposer.e(-1425081267)
                                StepBoundaries(draft, viewModel, stepComposer, 72)
                                stepComposer.M()
                            }
                            6 -> {
                                stepComposer.e(-1425079283)
                                StepEvolution(draft, viewModel, stepComposer, 72)
                                stepComposer.M()
                            }
                            7 -> {
                                stepComposer.e(-1425077300)
                                StepBackground(draft, viewModel, stepComposer, 72)
                                stepComposer.M()
                            }
                            else -> {
                                stepComposer.e(-1227671723)
                                stepComposer.M()
                            }
                        }
                        if (wv.G()) {
                            wv.R()
                        }
                    }
                }), composer,
                221190, 14)
        DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(edge)), composer, 6)
        val navModifier = androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null)
        val navSpacing = arrangement.n(eF.h(12.0F))
        composer.e(693286680)
        val navPolicy = oC0.rowMeasurePolicy(navSpacing, alignment.l(), composer, 6)
        composer.e(-1323940314)
        val navKeyHash = hv.getCurrentCompositeKeyHash(composer, 0)
        val navLocals = composer.E()
        val navFactory = uiNode.a()
        val navContent = s40.b(navModifier)
        if (composer.u() == null) {
            hv.a()
        }
        composer.s()
        if (composer.n()) {
            composer.l(navFactory)
        } else {
            composer.G()
        }
        val navUpdater = BZ0.b(composer)
        BZ0.f(navUpdater, navPolicy, uiNode.c())
        BZ0.f(navUpdater, navLocals, uiNode.e())
        val navSetKey = uiNode.b()
        if (navUpdater.n() || navUpdater.f() != navKeyHash) {
            navUpdater.H(navKeyHash)
            navUpdater.R(navKeyHash, navSetKey)
        }
        navContent.invoke(PI0.a(PI0.b(composer)), composer, 0)
        composer.e(2058660585)
        composer.e(-1425069619)
        // Previous appears from step 1 onward. On step 0 the Next button is alone in the row.
        if (currentStep > 0) {
            LinearOutlinedButtons.LinearOutlinedButton(viewModel::prevStep, pC0.b(rowScope, modifierCompanion, 1.0F, false, 2, null), false,
                    CreatePersonaWizardSlots.previousStepLabel, composer, 3072, 4)
        }
        composer.M()
        // Steps 0 to 6 show Next, which calls viewModel.nextStep. Step 7 shows the finish button,
        // which calls viewModel.createPersona and is labelled save_changes when editing and
        // create_persona otherwise.
        if (currentStep < 7) {
            composer.e(-1227240141)
            LinearButtons.LinearButton(viewModel::nextStep, pC0.b(rowScope, modifierCompanion, 1.0F, false, 2, null), false,
                    CreatePersonaWizardSlots.nextStepLabel, composer, 3072, 4)
            composer.M()
        } else {
            composer.e(-1227069641)
            LinearButtons.LinearButton(viewModel::createPersona, pC0.b(rowScope, modifierCompanion, 1.0F, false, 2, null), false,
                    St.b(composer, -1797824547, true, { _: pC0, finishComposer: pv, finishChanged: Int ->
                        if ((finishChanged and 0x51) == 16 && finishComposer.t()) {
                            finishComposer.A()
                        } else {
                            if (wv.G()) {
                                wv.S(-1797824547, finishChanged, -1,
                                        "chat.anai.app.ui.persona.components.CreatePersonaWizard.<anonymous>.<anonymous>.<anonymous> (CreatePersonaWizard.kt:607)")
                            }
                            val labelRes: Int
                            if (isEditing) {
                                finishComposer.e(135026264)
                                labelRes = R.string.save_changes
                            } else {
                                finishComposer.e(135027866)
                                labelRes = R.string.create_persona
                            }
                            val finishLabel = YM0.stringResource(labelRes, finishComposer, 0)
                            finishComposer.M()
                            YS0.Text__4IGK_g(finishLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, finishComposer, 0, 0, 131070)
                            if (wv.G()) {
                                wv.R()
                            }
                        }
                    }), composer, 3072, 4)
            composer.M()
        }
        composer.M()
        composer.O()
        composer.M()
        composer.M()
        composer.M()
        composer.O()
        composer.M()
        composer.M()
        composer.M()
    }
    if (wv.G()) {
        wv.R()
    }
    // When composer.x() returns non-null, a lambda is handed to its a method. That lambda calls
    // this function again with the same viewModel and onDismiss, and with changed or 1 passed
    // through Ex0.a.
    val scopeUpdate = composer.x()
    if (scopeUpdate != null) {
        scopeUpdate.a({ restartComposer: pv, _: Int ->
            CreatePersonaWizard(viewModel, onDismiss, restartComposer, Ex0.a(changed or 1))
        })
    }
}
