/*
 * Builds the diary page from one DiaryUiState snapshot plus local UI state: the month filter,
 * search keyword, opened entry and picker flags are remembered MutableStates, and any change to
 * them or to the view model's state recomposes the page. The visible entries are derived on each
 * composition: search results replace the full list while a keyword is set, the month prefix
 * narrows either list, and the rest are grouped by date, newest first. The top-level helpers are
 * plain readers and writers of those states, plus composable entry points that take an explicit
 * Composer so the page's lambda classes can reach them.
 */
@file:JvmName("DiaryScreenKt")

package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import chat.anai.app.R
import coil.compose.AsyncImage
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/**
 * The diary page (route diary_sub/{personaId}), all through [DiaryViewModel]: write today's entry
 * from a keyword hint; the entries by date (DiaryGroupListContent: the AI badge, the search card
 * and month chips, a sticky header a day, its summaries, its raw entries listed or rolled up);
 * an entry's card opens it to read, edit or delete; the top bar finds a date and sets or clears
 * the page's background picture.
 */
@Composable
fun DiaryScreen(viewModel: DiaryViewModel, modifier: Modifier = Modifier) {
    // The State object itself is kept, not just its value, because TopBarContent receives the
    // State and reads it on its own.
    val diaryState = viewModel.uiState.collectAsState()
    val state = getDiaryState(diaryState)
    // This flow's text appears as a dismissible notice below the top bar; null shows nothing
    // unless errorMessage is set.
    val notice by viewModel.selectedEntry.collectAsState()
    // These live in remember, not rememberSaveable, so a configuration change such as rotation
    // resets the filter, keyword and open dialogs.
    val datePickerOpen = remember { mutableStateOf(false) }
    val backgroundPickerOpen = remember { mutableStateOf(false) }
    val selectedDiary = remember { mutableStateOf<DiaryEntry?>(null) }
    val monthFilter = remember { mutableStateOf("") }
    val searchCardOpen = remember { mutableStateOf(false) }
    val keyword = remember { mutableStateOf("") }
    val rollupStates = remember { mutableStateMapOf<String?, Boolean?>() }
    var hint by remember { mutableStateOf("") }

    // A cancelled chooser returns a null Uri and changes nothing; a chosen image's Uri string goes
    // to updateAvatar, and state.avatarUri then feeds the backdrop below.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.updateAvatar(uri.toString())
    }
    LaunchedEffect(backgroundPickerOpen.value) {
        // The flag goes back to false before launching, so the next tap is a real change that
        // restarts this effect.
        if (backgroundPickerOpen.value) {
            updateExistsAlertOpen(backgroundPickerOpen, false)
            picker.launch("image/*")
        }
    }
    // The search card's keyword searches the diary; a blank one clears the results.
    LaunchedEffect(getKeyword(keyword)) { viewModel.search(getKeyword(keyword)) }

    // A keyword of only spaces counts as not searching, so the full entry list shows.
    val searching = getKeyword(keyword).isNotBlank()
    val month = readMonthFilter(monthFilter)
    // With month set to a yyyy-MM value, only dates starting with that prefix stay; with month
    // empty every entry passes.
    val entries = (if (searching) state.searchResults else state.entries).filter { month.isEmpty() || it.date.startsWith(month) }
    // Chips come from all entries, not the search results, and ISO dates sort chronologically as
    // text, so the latest month comes first.
    val months = state.entries.map { it.date.take(7) }.distinct().sortedDescending()
    // Reverse key order puts the newest date first; inside a group the entries keep the source
    // list's order.
    val groups = entries.groupBy { it.date }.toSortedMap(Comparator.reverseOrder())

    Box(modifier.fillMaxSize()) {
        if (state.avatarUri.isNotBlank()) {
            AsyncImage(state.avatarUri, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop, alpha = 0.25f)
        }
        Column(Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 16.dp)) {
            // The destination's back button sits over the start of this row.
            Row(Modifier.fillMaxWidth().padding(start = 40.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.manual_diary_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                // TopBarContent emits its controls into this Row after the weighted title, so they
                // sit at its end.
                with(TopBarContent(diaryState, viewModel, datePickerOpen, backgroundPickerOpen)) { this@Row.invoke() }
            }
            // isSearchOpen chooses between the writing panel (hint field plus generate button) and
            // one button that asks the view model to open it.
            if (state.isSearchOpen) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(hint, { hint = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.diaryPlaceholder)) })
                    // Disabled while state.isSending, so the button cannot be pressed again
                    // mid-generation; a blank hint is still sent as it is.
                    LinearButton({ viewModel.generateDiary(hint) }, enabled = !state.isSending, content = composableSlot(DiarySingletons.lambda2))
                }
            } else {
                LinearOutlinedButton({ viewModel.openSearch() }, content = composableSlot(DiarySingletons.lambda1))
            }
            (state.errorMessage ?: notice)?.let { text ->
                Text(text, Modifier.clickable { viewModel.clearError(); viewModel.clearSelectedEntry() })
            }
            // The date groups and the flat filtered list both go in, with the same MutableStates,
            // so changes made from inside the list show up here on the next composition.
            LazyColumn(
                Modifier.fillMaxWidth(),
                content = DiaryGroupListContent(groups, months, monthFilter, entries, searchCardOpen, keyword, rollupStates, selectedDiary),
            )
        }
    }
    // Composed only while an entry is selected; setting selectedDiary to null removes the dialog.
    selectedDiary.value?.let { DiaryDetailDialog(it, viewModel, selectedDiary) }
    if (datePickerOpen.value) {
        // The picker searches state.entries, not the filtered list, so a date outside the current
        // filter or search can still open.
        DiaryDatePicker(state.entries, monthFilter, selectedDiary) { updateDatePickerOpen(datePickerOpen, false) }
    }
}

/** An opened entry: read (it is marked read), edit and save, or delete it. */
@Composable
private fun DiaryDetailDialog(entry: DiaryEntry, viewModel: DiaryViewModel, selectedDiary: MutableState<DiaryEntry?>) {
    // Keyed on entry.id, so opening another entry starts out of edit mode with that entry's own
    // text.
    var editing by remember(entry.id) { mutableStateOf(false) }
    var editText by remember(entry.id) { mutableStateOf(entry.content) }
    LaunchedEffect(entry.id) { viewModel.loadEntry(entry.id) }
    // Dismissing clears the selection, which closes the dialog; the title is the date, two spaces,
    // then the mood.
    HudAlertDialog({ updateSelectedDiary(selectedDiary, null) }, "${entry.date}  ${entry.mood}") {
        if (editing) {
            LinearTextField(editText, { editText = it }, Modifier.fillMaxWidth(), singleLine = false, maxLines = 8)
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp, Alignment.End)) {
                // Cancel only leaves edit mode; editText keeps the unsaved text, so editing again
                // shows it until another entry is opened.
                LinearTextButton({ editing = false }, content = composableSlot(DiarySingletons.lambda5))
                LinearButton({
                    // The mood goes back unchanged, so only the content is editable here; the
                    // dialog closes as soon as this call returns.
                    viewModel.editDiaryEntry(entry.id, editText, entry.mood)
                    updateSelectedDiary(selectedDiary, null)
                }, content = composableSlot(DiarySingletons.lambda9))
            }
        } else {
            Text(entry.content, Modifier.padding(bottom = 12.dp))
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp, Alignment.End)) {
                LinearOutlinedButton({ editing = true }, content = composableSlot(DiarySingletons.lambda7))
                LinearOutlinedButton({
                    // Deletes on the first tap, with no confirmation step, then closes the dialog.
                    viewModel.deleteEntry(entry.id)
                    updateSelectedDiary(selectedDiary, null)
                }, content = composableSlot(DiarySingletons.lambda8))
            }
        }
    }
}

/** Finds a date: its month becomes the filter and its first entry opens. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DiaryDatePicker(entries: List<DiaryEntry>, monthFilter: MutableState<String>, selectedDiary: MutableState<DiaryEntry?>, onClose: () -> Unit) {
    val pickerState = rememberDatePickerState()
    DatePickerDialog(
        onDismissRequest = onClose,
        confirmButton = {
            LinearTextButton({
                // Null when the user confirmed without picking a day; then only the dialog closes.
                pickerState.selectedDateMillis?.let { millis ->
                    val date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString()
                    // The month filter is set even when that day has no entry, which can leave the
                    // list empty.
                    updateMonthFilter(monthFilter, date.take(7))
                    // Several entries may share a date; the first one in state.entries order
                    // opens.
                    entries.firstOrNull { it.date == date }?.let { updateSelectedDiary(selectedDiary, it) }
                }
                onClose()
            }, content = composableSlot(DiarySingletons.lambda6))
        },
        dismissButton = { LinearTextButton(onClose, content = composableSlot(DiarySingletons.lambda5)) },
    ) { DatePicker(pickerState) }
}

@Composable
private fun DiaryCard(diary: DiaryEntry, onClick: () -> Unit) {
    // clickable comes after padding, so the 4dp vertical gap is not part of the touch target.
    LinearCard(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(diary.mood, Modifier.weight(1f), color = warmGlass.textSecondary, style = MaterialTheme.typography.labelMedium)
            if (diary.isSummary) Text("当日小结", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
            if (!diary.isRead) Text(" ●", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
        }
        Text(diary.content, maxLines = 3, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun DateHeader(date: String, count: Int) {
    // The opaque page colour keeps rows scrolling under a sticky header from showing through it.
    Row(Modifier.fillMaxWidth().background(warmGlass.background).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(date, Modifier.weight(1f), color = warmGlass.textPrimary, style = MaterialTheme.typography.titleSmall)
        Text("$count 篇", color = warmGlass.textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
private fun RollUpToggleCard(count: Int, expanded: Boolean, onToggle: () -> Unit) {
    LinearCard(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onToggle)) {
        Text(if (expanded) "收起 $count 篇原始日记" else "展开 $count 篇原始日记", color = warmGlass.textSecondary, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
private fun MonthSelector(months: List<String>, monthFilter: String, onTitleChange: (String) -> Unit, entryCount: Int, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(Modifier.weight(1f).horizontalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp)) {
            // The all chip is selected while the filter is empty, and tapping it clears the
            // filter.
            LinearChip(monthFilter.isEmpty(), { onTitleChange("") }) { Text("全部") }
            for (month in months) LinearChip(monthFilter == month, { onTitleChange(month) }) { Text(month) }
        }
        Text("$entryCount 篇", color = warmGlass.textSecondary, style = MaterialTheme.typography.labelSmall)
        LinearIconButton(Icons.Filled.Search, stringResource(R.string.manual_search_title), onToggle)
    }
}

/**
 * Runs composable [content] in the composition that [composer] builds: the lowered lambda classes
 * of this page (DiaryListItemsContent, DiaryIndexedItemsContent …) hand their composer on through here.
 */
fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    // A composable lambda is called at runtime with the current Composer and an Int of changed
    // flags; 0 gives content no hint about which inputs changed.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

// The page's pieces as the lowered lambda classes call them, each with the composer they hold.
fun showDiaryCard(diary: DiaryEntry, onClick: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) { DiaryCard(diary, onClick) }

/**
 * changed is accepted and dropped by each of these helpers; composeIn always passes 0.
 */
fun showDateHeader(date: String, count: Int, composer: Composer, changed: Int) = composeIn(composer) { DateHeader(date, count) }

/**
 * showCheckmarks arrives as RollUpToggleCard's expanded flag and picks the collapse or expand
 * label.
 */
fun showRollUpToggleCard(count: Int, showCheckmarks: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { RollUpToggleCard(count, showCheckmarks, onToggle) }

fun showMonthSelector(months: List<String>, monthFilter: String, onTitleChange: (String) -> Unit, entryCount: Int, onToggle: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { MonthSelector(months, monthFilter, onTitleChange, entryCount, onToggle) }

/** Whole days from [date] (an ISO date, as the diary stores it) to today: 0 for today. */
fun daysSinceDate(date: String): Int = ChronoUnit.DAYS.between(LocalDate.parse(date), LocalDate.now()).toInt()

// The page's states, read and written as its lambda classes do.
fun getDiaryState(diaryState: State<DiaryUiState>): DiaryUiState = diaryState.value

/**
 * null closes the detail dialog; a non-null entry opens it.
 */
fun updateSelectedDiary(selectedDiary: MutableState<DiaryEntry?>, diary: DiaryEntry?) {
    selectedDiary.value = diary
}

fun getKeyword(keyword: MutableState<String>): String = keyword.value

/**
 * A changed keyword restarts DiaryScreen's search effect with the new text.
 */
fun updateKeyword(keyword: MutableState<String>, value: String) {
    keyword.value = value
}

fun readMonthFilter(monthFilter: MutableState<String>): String = monthFilter.value

/**
 * An empty string selects the all chip and removes the month filter.
 */
fun updateMonthFilter(monthFilter: MutableState<String>, month: String) {
    monthFilter.value = month
}

/** The search card's flag; the month row's search button flips it. */
fun isBooleanFlagSet(flag: MutableState<Boolean>): Boolean = flag.value

fun updateBooleanFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/** Writes the date picker's open flag; ShowSearchAction (the top bar's date button) opens it through here. */
fun updateDatePickerOpen(datePickerOpen: MutableState<Boolean>, open: Boolean) {
    // DiaryDatePicker's onClose writes false here, after confirm as well as dismiss.
    datePickerOpen.value = open
}

/** Writes the flag of the diary's background picker; HideSearchAction (the top bar's image button) sets it through here. */
fun updateExistsAlertOpen(existsAlertOpen: MutableState<Boolean>, open: Boolean) {
    // DiaryScreen's effect writes false right before it launches the image chooser.
    existsAlertOpen.value = open
}
