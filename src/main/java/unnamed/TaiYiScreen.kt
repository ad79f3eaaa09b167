/*
 * Builds the Compose screen for a fortune reading. TaiYiMainScreen gets a FortuneViewModel keyed
 * by persona, collects its state flows, and lays out input cards, result cards and a loading
 * overlay according to the current mode and topic. The date and time pickers below hold the
 * partial value being edited in local state and send a combined string to a ViewModel setter only
 * once every part is present. The province picker sends each pick at once. Picker state is
 * reseeded whenever the value passed in changes, so the ViewModel state stays the source that the
 * fields start from. Requests, paywall prompts and credit prompts go back through ViewModel calls
 * and the screen's optional callbacks.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import chat.anai.app.R

/**
 * Edits a date as a typed year plus month and day dropdowns and reports year-month-day text
 * through onDateChanged. The month and day menus get their content from helper functions that
 * receive the raw state holders, so they read and write the same state this function shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TaiYiDatePicker(
    label: String,
    initialDate: String,
    onDateChanged: (String) -> Unit
) {
    // Only a value with exactly three dash-separated parts seeds the fields. For example,
    // "1990-05-07" gives "1990", "05" and "07", while an empty string splits to one part and
    // leaves all three fields blank.
    val parts = initialDate.split("-")
    // Keyed on initialDate, so a new value from the caller throws away any half-entered input and
    // reseeds the field. The state objects are kept, not just their values, because the menu
    // helpers below take them directly.
    val yearState = remember(initialDate) { mutableStateOf(if (parts.size == 3) parts[0] else "") }
    val monthState = remember(initialDate) { mutableStateOf(if (parts.size == 3) parts[1] else "") }
    val dayState = remember(initialDate) { mutableStateOf(if (parts.size == 3) parts[2] else "") }
    var year by yearState
    val month by monthState
    val day by dayState
    // The open flags are not keyed on initialDate, so an open menu stays open when the date passed
    // in changes.
    val expandedMonthState = remember { mutableStateOf(false) }
    val expandedDayState = remember { mutableStateOf(false) }
    var expandedMonth by expandedMonthState
    var expandedDay by expandedDayState

    // Display labels for the menu entries; these lists go to the menu content helpers together
    // with the month and day states.
    val months = (1..12).map { "${it}月" }
    val days = (1..31).map { "${it}日" }

    // Only reports a date once year, month and day are all filled in
    val onComplete = remember(onDateChanged) {
        { y: String, m: String, d: String ->
            if (y.isNotBlank() && m.isNotBlank() && d.isNotBlank()) {
                // Month and day are zero-padded but the year is passed as typed. Year "1990",
                // month "5" and day "7" give "1990-05-07", while a three-digit year "199" would
                // give "199-05-07".
                onDateChanged("$y-${m.padStart(2, '0')}-${d.padStart(2, '0')}")
            }
        }
    }

    // The layout is the label, then the typed year, then a row of two menus, spaced 8 dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = label,
            color = warmGlass.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )

        // Input is cut to its first four characters before non-digits are dropped, so "1990" stays
        // "1990" and "19a90" becomes "199". The new year is passed with the current month and day,
        // and nothing is reported until all three are non-blank.
        OutlinedTextField(
            value = year,
            onValueChange = {
                year = it.take(4).filter(Char::isDigit)
                onComplete(year, month, day)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("年份") },
            placeholder = { Text("1990") },
            singleLine = true,
            shape = MaterialTheme.shapes.small,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = warmGlass.surface,
                unfocusedContainerColor = warmGlass.surface,
                focusedBorderColor = accentTint(1.0f),
                unfocusedBorderColor = accentTint(0.12f)
            )
        )

        // Equal weights split the row evenly between the month and day menus.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ExposedDropdownMenuBox(
                expanded = expandedMonth,
                onExpandedChange = { expandedMonth = it },
                modifier = Modifier.weight(1f)
            ) {
                // The field is read-only, so the month changes only through the menu. A stored
                // month is shown with the 月 suffix, and an empty month shows nothing.
                OutlinedTextField(
                    value = if (month.isNotBlank()) "${month}月" else "",
                    onValueChange = TaiYiMonthNoOpStringAction,
                    modifier = Modifier.menuAnchor(),
                    readOnly = true,
                    label = { Text("月份") },
                    trailingIcon = { TaiYiMonthTrailingIconContent(expandedMonthState)() },
                    shape = MaterialTheme.shapes.small,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = warmGlass.surface,
                        unfocusedContainerColor = warmGlass.surface,
                        focusedBorderColor = accentTint(1.0f),
                        unfocusedBorderColor = accentTint(0.12f)
                    )
                )
                // The helpers receive the month list, the month state, onComplete, the year and
                // day states and the open flag. All their reads and writes therefore go through
                // these shared holders.
                HudDropdownMenu(
                    expanded = expandedMonth,
                    onDismissRequest = TaiYiMonthDismissAction(expandedMonthState)
                ) { TaiYiMonthDropdownMenuContent(months, monthState, onComplete, yearState, dayState, expandedMonthState)(this) }
            }

            // Mirrors the month menu, with the day list and the year and month states handed to
            // the day helpers instead.
            ExposedDropdownMenuBox(
                expanded = expandedDay,
                onExpandedChange = { expandedDay = it },
                modifier = Modifier.weight(1f)
            ) {
                // Same read-only pattern as the month field, using the 日 suffix.
                OutlinedTextField(
                    value = if (day.isNotBlank()) "${day}日" else "",
                    onValueChange = TaiYiDayNoOpStringAction,
                    modifier = Modifier.menuAnchor(),
                    readOnly = true,
                    label = { Text("日期") },
                    trailingIcon = { TaiYiDayTrailingIconContent(expandedDayState)() },
                    shape = MaterialTheme.shapes.small,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = warmGlass.surface,
                        unfocusedContainerColor = warmGlass.surface,
                        focusedBorderColor = accentTint(1.0f),
                        unfocusedBorderColor = accentTint(0.12f)
                    )
                )
                HudDropdownMenu(
                    expanded = expandedDay,
                    onDismissRequest = TaiYiDayDismissAction(expandedDayState)
                ) { TaiYiDayDropdownMenuContent(days, dayState, onComplete, yearState, monthState, expandedDayState)(this) }
            }
        }
    }
}

/**
 * Shows one caption built from a gendered label resource and a zodiac value. Any gender other than
 * "男", blank included, selects the female resource, and a blank chineseZodiac is shown as "-". The
 * one call in this screen passes an empty string, so it shows "-".
 */
@Composable
internal fun TaiYiDerivedAiInfo(gender: String, chineseZodiac: String) {
    val zodiacName = stringResource(
        if (gender == "男") R.string.chinese_zodiac_male
        else R.string.chinese_zodiac_female
    )
    val derivedAiLabel = stringResource(
        R.string.derived_ai_label,
        zodiacName,
        if (chineseZodiac.isBlank()) "-" else chineseZodiac
    )
    Text(
        text = derivedAiLabel,
        color = warmGlass.textSecondary,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Top-level screen for one persona. It reads the ViewModel's UI state, locked, credit-denied and
 * paywall flows, shows the cards that match the current mode and topic, and sends every edit and
 * request back to the ViewModel. The onShowPaywall and onUpgrade callbacks are optional and are
 * skipped when null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaiYiMainScreen(
    personaId: String,
    onBack: () -> Unit,
    onShowPaywall: (() -> Unit)? = null,
    onUpgrade: (() -> Unit)? = null,
    priceText: String = "¥9/月起"
) {
    // The key includes the persona id, so each persona gets its own ViewModel in the owner's
    // store. For example, personaId "a1" maps to "taiyi_a1", and returning to the same persona
    // reuses that instance.
    val viewModelKey = "taiyi_$personaId"
    val viewModelArgs = bundleOf("personaId" to personaId)
    // Both lookups throw at once, because without a store owner or an activity context the
    // ViewModel cannot be created with the saved-state wiring below.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val activity = LocalContext.current as? ComponentActivity
        ?: throw IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity")
    // Starts from the owner's default extras when it provides them, or from empty extras
    // otherwise, then sets the saved-state owner, store owner, default arguments and key. A
    // SavedStateHandle takes its initial values from DEFAULT_ARGS_KEY, so personaId is available
    // to the ViewModel through it.
    val extras = MutableCreationExtras(
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    ).apply {
        set(SAVED_STATE_REGISTRY_OWNER_KEY, activity)
        set(VIEW_MODEL_STORE_OWNER_KEY, owner)
        set(DEFAULT_ARGS_KEY, viewModelArgs)
        set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, viewModelKey)
    }
    // Uses the activity's default factory with these extras. The same owner and key return the
    // existing instance instead of creating a new one.
    val viewModel: FortuneViewModel = viewModel(
        FortuneViewModel::class.java,
        owner,
        viewModelKey,
        activity.defaultViewModelProviderFactory,
        extras
    )
    // The State holder itself is kept because several child composables take it and read the
    // current state themselves.
    val uiStateHolder = viewModel.getUiStateFlow().collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val locked by viewModel.getLockedFlow().collectAsStateWithLifecycle()
    // True exactly when the locked flow is false. It switches the main button's label and lets the
    // button be pressed with an empty question.
    val errorState = !locked
    val creditDenied by viewModel.getCreditDeniedFlow().collectAsStateWithLifecycle()
    val showPaywall by viewModel.getPaywallFlow().collectAsStateWithLifecycle()

    // Keyed on Unit, so history loads once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.loadHistory()
    }

    val scrollState = rememberScrollState()

    // Restarts whenever showPaywall changes. The state reset and onShowPaywall therefore run on
    // each change to true, not on every recomposition.
    LaunchedEffect(showPaywall) {
        if (showPaywall) {
            viewModel.resetState()
            onShowPaywall?.invoke()
        }
    }

    // Shown for as long as creditDenied is true. Dismissing calls resetState, and the upgrade
    // action calls onUpgrade when it is set.
    if (creditDenied) {
        HudAlertDialog(
            onDismissRequest = { viewModel.resetState() },
            title = stringResource(R.string.taiyi_credit_dialog_title),
            message = stringResource(R.string.taiyi_credit_dialog_message),
            actions = listOf(
                HudAction(stringResource(R.string.cancel), onClick = {}, style = ButtonStyle.Cancel),
                HudAction(stringResource(R.string.taiyi_upgrade), onClick = { onUpgrade?.invoke() })
            )
        )
    }

    // The Box lets the loading overlay at its end draw on top of the whole scaffold.
    Box(modifier = Modifier.fillMaxSize().glassBackground()) {
        LinearScaffold(
            topBar = {
                LinearTopBar(title = stringResource(R.string.taiyi_title), onNavigationClick = onBack)
            },
            containerColor = Color.Transparent
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(scrollState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The mode chips, and the topic chips outside mode 3.
                LinearCard(modifier = Modifier.fillMaxWidth()) {
                    // The filter panel content comes from a factory that receives the state holder
                    // and the ViewModel, and is invoked at once.
                    Box(Modifier.padding(16.dp)) { FilterPanelContent(uiStateHolder, viewModel)() }
                }

                // Birth data of a single person
                if (uiState.mode != 3 && uiState.topic != "合盘") {
                    // Any mode other than 3 with any topic but "合盘" shows the chat-mode section
                    // and the user's own date, time and province. The derived-info caption appears
                    // only when readingSubject is "AI".
                    LinearCard(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            TaiYiChatModeSection(uiState, viewModel)
                            // Each picker gets the current state value as its seed and a ViewModel
                            // setter as its callback. A change in the ViewModel reseeds the
                            // picker, and a complete entry goes back to the ViewModel.
                            TaiYiDatePicker("出生日期", uiState.birthDate, viewModel::setBirthDate)
                            TaiYiTimePicker("时间", uiState.birthTime, viewModel::setBirthTime)
                            TaiYiProvincePicker("出生地", uiState.birthProvince, viewModel::setBirthProvince)
                            if (uiState.readingSubject == "AI") {
                                TaiYiDerivedAiInfo(uiState.companionGender, "")
                            }
                        }
                    }
                }

                // Birth data of both persons for a combined reading
                if (uiState.mode != 3 && uiState.topic == "合盘") {
                    // Only for "合盘": both people's dates and times are collected here, without the
                    // province picker or the chat-mode section.
                    LinearCard(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            TaiYiDatePicker("出生日期", uiState.birthDate, viewModel::setBirthDate)
                            TaiYiTimePicker("时间", uiState.birthTime, viewModel::setBirthTime)
                            TaiYiDatePicker("对方出生日期", uiState.partnerBirthDate, viewModel::setPartnerBirthDate)
                            TaiYiTimePicker("时间", uiState.partnerBirthTime, viewModel::setPartnerBirthTime)
                            // The partner may be one of the personas: picking one fills in her birth data.
                            val personaMenu = remember { mutableStateOf(false) }
                            // The open flag is remembered inside this card, so it starts closed
                            // each time the card enters composition again. The selected persona is
                            // looked up by id and is null when none matches.
                            ExposedDropdownMenuBox(expanded = personaMenu.value, onExpandedChange = { onExpandedChange(personaMenu, it) }) {
                                ExposedMenuContent(uiState.personas.firstOrNull { it.id == uiState.selectedPersonaId }, personaMenu, uiStateHolder, viewModel)
                            }
                        }
                    }
                }

                // The free-text question card is hidden in mode 3, where the tarot section takes
                // over. It is also hidden for a single-person reading whose subject is "AI".
                if (uiState.mode != 3 && (uiState.topic == "合盘" || uiState.readingSubject != "AI")) {
                    LinearCard(modifier = Modifier.fillMaxWidth()) {
                        OutlinedTextField(
                            value = uiState.question,
                            onValueChange = viewModel::setQuestion,
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            label = { Text("所问之事") }
                        )
                    }
                }

                if (uiState.mode == 3) {
                    // Mode 3 hands everything to the tarot section, including errorState and
                    // priceText, and no main request button is drawn.
                    TaiYiTarotSection(
                        uiState,
                        errorState,
                        priceText,
                        viewModel::setQuestion,
                        viewModel::setSpreadName,
                        viewModel::resetPersonaFields,
                        viewModel::clearError,
                        CompanionReadingAction(viewModel)
                    )
                }

                if (uiState.mode != 3) {
                    // Enabled while not loading if either a question is typed or errorState holds.
                    // With locked false an empty question still enables the button; with locked
                    // true it needs text.
                    val enabled = !uiState.isLoading && (uiState.question.isNotBlank() || errorState)
                    LinearButton(
                        onClick = { viewModel.requestFortune() },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
                        enabled = enabled
                    ) {
                        // When errorState is true the label is the fixed start text; otherwise the
                        // price text is the label.
                        Text(if (errorState) "开始" else priceText)
                    }
                }

                // Both charts must be present. No smart cast applies to the delegated uiState, so
                // these null checks are what make the !! reads below hold.
                if (uiState.mode == 1 && uiState.topic == "合盘" && uiState.natalChart != null &&
                    uiState.partnerChart != null
                ) {
                    val chart = uiState.natalChart!!
                    val partnerChart = uiState.partnerChart!!
                    val formatter = TaiYiChartFormatter
                    LinearSurface(
                        modifier = Modifier.fillMaxWidth(),
                        color = warmGlass.surface,
                        contentColor = warmGlass.textPrimary,
                        border = BorderStroke(1.dp, accentTintBrush(0.12f))
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            Text(formatter.format(chart))
                            Text(formatter.format(partnerChart))
                            // Planet details compare the two charts using the shared astrology
                            // table instance.
                            PlanetInfoContent(chart, partnerChart, AstrologyTables.INSTANCE)()
                        }
                    }
                }

                if (uiState.mode == 1 && uiState.topic == "合盘" && uiState.synastry != null) {
                    val synastry = uiState.synastry!!
                    // The state is remembered inside the conditional, so the aspect list collapses
                    // again whenever synastry becomes null and the block leaves composition.
                    val expanded = remember { mutableStateOf(false) }
                    // Tapping anywhere on the card toggles the expanded flag that ScoreCardContent
                    // receives.
                    LinearSurface(
                        modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value },
                        color = warmGlass.surface,
                        contentColor = warmGlass.textPrimary,
                        border = BorderStroke(1.dp, accentTintBrush(0.12f))
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            ScoreCardContent(synastry, expanded)
                        }
                    }
                }

                // The label enters by fading in and sliding up from half its own height, each over
                // 500 ms, because the offset lambda receives the content height.
                AnimatedVisibility(
                    visible = uiState.mode == 1 && uiState.topic != "合盘" && uiState.natalChart != null,
                    enter = fadeIn(tween(500)) + slideInVertically(tween(500)) { it / 2 }
                ) {
                    Text(
                        text = uiState.topic,
                        color = warmGlass.textSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Same visibility rule as the label above but with default transitions. The wheel
                // reads the chart from the state holder itself.
                AnimatedVisibility(visible = uiState.mode == 1 && uiState.topic != "合盘" && uiState.natalChart != null) {
                    WheelCardContent(uiStateHolder)
                }

                // This block and the next two repeat the same condition, so each card appears and
                // disappears with the chart. They show the palaces text, then the record list,
                // then the summary and element details.
                if (uiState.mode == 1 && uiState.topic != "合盘" && uiState.natalChart != null) {
                    val chart = uiState.natalChart!!
                    val formatter = TaiYiChartFormatter
                    LinearSurface(
                        modifier = Modifier.fillMaxWidth(),
                        color = warmGlass.surface,
                        contentColor = warmGlass.textPrimary,
                        border = BorderStroke(1.dp, accentTintBrush(0.12f))
                    ) {
                        Text(formatter.palaces(chart), modifier = Modifier.padding(16.dp))
                    }
                }

                if (uiState.mode == 1 && uiState.topic != "合盘" && uiState.natalChart != null) {
                    val chart = uiState.natalChart!!
                    val formatter = TaiYiChartFormatter
                    LinearSurface(
                        modifier = Modifier.fillMaxWidth(),
                        color = warmGlass.surface,
                        contentColor = warmGlass.textPrimary,
                        border = BorderStroke(1.dp, accentTintBrush(0.12f))
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) { RecordListContent(chart, AstrologyTables.INSTANCE) }
                    }
                }

                if (uiState.mode == 1 && uiState.topic != "合盘" && uiState.natalChart != null) {
                    val chart = uiState.natalChart!!
                    val formatter = TaiYiChartFormatter
                    LinearSurface(
                        modifier = Modifier.fillMaxWidth(),
                        color = warmGlass.surface,
                        contentColor = warmGlass.textPrimary,
                        border = BorderStroke(1.dp, accentTintBrush(0.12f))
                    ) {
                        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            SummaryContent(chart, AstrologyTables.INSTANCE)
                            ElementDetailsContent(chart, AstrologyTables.INSTANCE)
                        }
                    }
                }

                // The result text appears with the same fade and slide as the topic label once it
                // is non-blank.
                AnimatedVisibility(
                    visible = uiState.resultText.isNotBlank(),
                    enter = fadeIn(tween(500)) + slideInVertically(tween(500)) { it / 2 }
                ) {
                    LinearCard(modifier = Modifier.fillMaxWidth()) {
                        Text(uiState.resultText, modifier = Modifier.padding(16.dp))
                    }
                }
                // The model that wrote the reading, once one has come back.
                AnimatedVisibility(visible = uiState.isFinished) {
                    AnimatedInfoSurface(uiState)
                }

                // Adds trailing space at the end of the scrolling column.
                Spacer(modifier = Modifier.height(80.dp))
            }
        }

        // Drawn after the scaffold inside the Box, so the overlay covers the content while
        // loading. It receives the current mode.
        if (uiState.isLoading) {
            TaiYiCastingOverlay(uiState.mode)
        }
    }
}

/**
 * Dropdown of 34 fixed region names. A blank selection is shown as "北京" without calling
 * onSelected, so the caller's state stays blank until a pick is made. Each pick is reported at
 * once and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TaiYiProvincePicker(
    label: String,
    selectedProvince: String,
    onSelected: (String) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    val provinces = listOf(
        "北京", "上海", "天津", "重庆", "广东", "浙江", "江苏", "四川", "湖北", "湖南",
        "福建", "山东", "河南", "河北", "陕西", "辽宁", "吉林", "黑龙江", "安徽", "江西",
        "山西", "广西", "云南", "贵州", "甘肃", "内蒙古", "新疆", "西藏", "宁夏", "青海",
        "海南", "台湾", "香港", "澳门"
    )

    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        OutlinedTextField(
            value = if (selectedProvince.isBlank()) "北京" else selectedProvince,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(),
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            shape = MaterialTheme.shapes.small,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = warmGlass.surface,
                unfocusedContainerColor = warmGlass.surface,
                focusedBorderColor = accentTint(1.0f),
                unfocusedBorderColor = accentTint(0.12f)
            )
        )
        HudDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Menu items follow the list order, one item per name.
            provinces.forEach { province ->
                DropdownMenuItem(
                    text = { Text(province) },
                    onClick = {
                        onSelected(province)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Picks hour and minute from menus and reports "HH:mm" through onTimeChanged only when both are
 * set. For example, hour "08" then minute "05" reports "08:05", while picking the hour alone
 * reports nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TaiYiTimePicker(
    label: String,
    initialTime: String,
    onTimeChanged: (String) -> Unit
) {
    // Exactly two colon-separated parts seed the fields, and anything else, such as an empty
    // string, leaves both blank. The state is keyed on initialTime, so a new value from the caller
    // throws away partial input.
    val parts = initialTime.split(":")
    var hour by remember(initialTime) { mutableStateOf(if (parts.size == 2) parts[0] else "") }
    var minute by remember(initialTime) { mutableStateOf(if (parts.size == 2) parts[1] else "") }
    var expandedHour by remember { mutableStateOf(false) }
    var expandedMinute by remember { mutableStateOf(false) }

    // Two-digit labels from 00 to 23 and from 00 to 59, formatted with the default locale. These
    // are the values stored and reported; units are added only for display.
    val hours = (0..23).map { String.format(Locale.getDefault(), "%02d", it) }
    val minutes = (0..59).map { String.format(Locale.getDefault(), "%02d", it) }

    // Only reports a time once hour and minute are both filled in
    val onComplete = remember(onTimeChanged) {
        { h: String, m: String ->
            if (h.isNotBlank() && m.isNotBlank()) {
                onTimeChanged("$h:$m")
            }
        }
    }

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = label,
            modifier = Modifier.padding(top = 16.dp).width(40.dp),
            color = warmGlass.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )

        ExposedDropdownMenuBox(
            expanded = expandedHour,
            onExpandedChange = { expandedHour = it },
            modifier = Modifier.weight(1f)
        ) {
            // The unit string is appended only to what is shown. The stored hour stays bare, so
            // the reported time carries no unit.
            val hourUnit = stringResource(R.string.taiyi_hour_unit)
            OutlinedTextField(
                value = if (hour.isNotBlank()) hour + hourUnit else "",
                onValueChange = {},
                modifier = Modifier.menuAnchor(),
                readOnly = true,
                label = { Text("小时") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedHour) },
                shape = MaterialTheme.shapes.small,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = warmGlass.surface,
                    unfocusedContainerColor = warmGlass.surface,
                    focusedBorderColor = accentTint(1.0f),
                    unfocusedBorderColor = accentTint(0.12f)
                )
            )
            HudDropdownMenu(
                expanded = expandedHour,
                onDismissRequest = { expandedHour = false }
            ) {
                // The hour is set before onComplete is called, so the read of hour returns the new
                // pick, combined with whatever minute is already set.
                hours.forEach { h ->
                    DropdownMenuItem(
                        text = { Text(h + hourUnit) },
                        onClick = {
                            hour = h
                            expandedHour = false
                            onComplete(hour, minute)
                        }
                    )
                }
            }
        }

        ExposedDropdownMenuBox(
            expanded = expandedMinute,
            onExpandedChange = { expandedMinute = it },
            modifier = Modifier.weight(1f)
        ) {
            // Same display-only unit handling as the hour field.
            val minuteUnit = stringResource(R.string.taiyi_minute_unit)
            OutlinedTextField(
                value = if (minute.isNotBlank()) minute + minuteUnit else "",
                onValueChange = {},
                modifier = Modifier.menuAnchor(),
                readOnly = true,
                label = { Text("分钟") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedMinute) },
                shape = MaterialTheme.shapes.small,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = warmGlass.surface,
                    unfocusedContainerColor = warmGlass.surface,
                    focusedBorderColor = accentTint(1.0f),
                    unfocusedBorderColor = accentTint(0.12f)
                )
            )
            HudDropdownMenu(
                expanded = expandedMinute,
                onDismissRequest = { expandedMinute = false }
            ) {
                // Same pattern as the hour menu: store the bare minute, close the menu, then
                // report it with the current hour.
                minutes.forEach { m ->
                    DropdownMenuItem(
                        text = { Text(m + minuteUnit) },
                        onClick = {
                            minute = m
                            expandedMinute = false
                            onComplete(hour, minute)
                        }
                    )
                }
            }
        }
    }
}
