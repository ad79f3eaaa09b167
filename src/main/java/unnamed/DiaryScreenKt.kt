@file:JvmName("DiaryScreenKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/**
 * The diary page (route diary_sub/{personaId}): generate today's entry from a keyword hint,
 * search, edit and delete entries, all through [DiaryViewModel].
 */
@Composable
fun DiaryScreen(viewModel: DiaryViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.uiState.collectAsState()
    val notice by viewModel.selectedEntry.collectAsState()
    var keyword by remember { mutableStateOf("") }
    var query by remember { mutableStateOf("") }
    var editing by remember { mutableStateOf<DiaryEntry?>(null) }
    var editText by remember { mutableStateOf("") }
    Column(modifier.fillMaxSize().statusBarsPadding().padding(start = 16.dp, end = 16.dp, top = 56.dp)) {
        Text(stringResource(R.string.manual_diary_title))
        Row {
            OutlinedTextField(keyword, { keyword = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.diaryPlaceholder)) })
            Button({ viewModel.generateDiary(keyword) }, enabled = !state.isSending) { Text(stringResource(R.string.labelSecondary)) }
        }
        if (state.isSearchOpen) {
            OutlinedTextField(query, { query = it; viewModel.search(it) }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.manual_search_title)) })
        } else {
            TextButton({ viewModel.openSearch() }) { Text(stringResource(R.string.manual_search_title)) }
        }
        (state.errorMessage ?: notice)?.let { text ->
            Text(text, Modifier.clickable { viewModel.clearError(); viewModel.clearSelectedEntry() })
        }
        val entries = if (state.isSearchOpen && query.isNotBlank()) state.searchResults else state.entries
        LazyColumn(Modifier.fillMaxWidth()) {
            items(entries, key = { it.id }) { entry ->
                Column(Modifier.fillMaxWidth().clickable { viewModel.loadEntry(entry.id) }.padding(vertical = 8.dp)) {
                    Text("${entry.date}  ${entry.mood}")
                    if (editing?.id == entry.id) {
                        OutlinedTextField(editText, { editText = it }, Modifier.fillMaxWidth())
                        Row {
                            TextButton({ viewModel.editDiaryEntry(entry.id, editText, entry.mood); editing = null }) { Text(stringResource(R.string.save)) }
                            TextButton({ editing = null }) { Text(stringResource(R.string.cancel)) }
                        }
                    } else {
                        Text(entry.content)
                        Row {
                            TextButton({ editing = entry; editText = entry.content }) { Text(stringResource(R.string.edit)) }
                            TextButton({ viewModel.deleteEntry(entry.id) }) { Text(stringResource(R.string.delete)) }
                        }
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}

/** Writes the date picker's open flag; ShowSearchAction (the top bar's date button) opens it through here. */
fun updateDatePickerOpen(datePickerOpen: MutableState<Boolean>, open: Boolean) {
    datePickerOpen.value = open
}

/** Writes the flag of the diary's background picker; HideSearchAction (the top bar's image button) sets it through here. */
fun updateExistsAlertOpen(existsAlertOpen: MutableState<Boolean>, open: Boolean) {
    existsAlertOpen.value = open
}
