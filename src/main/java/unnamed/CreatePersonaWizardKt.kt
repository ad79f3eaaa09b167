package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import java.util.Locale

/**
 * Unchecked cast that throws ClassCastException if the value is not a WizardUiState.
 */
fun readValue(state: State<*>): WizardUiState {
    return state.value as WizardUiState
}

fun getText(state: MutableState<String>): String {
    return valueAsString(state)
}

@Composable
private fun AutoGenInputDialog(
    onDismiss: () -> Unit,
    onConfirm: xP
) {
    // Every field starts empty and is kept across recompositions only while this dialog stays in
    // composition.
    val year = remember { mutableStateOf("") }
    val month = remember { mutableStateOf("") }
    val day = remember { mutableStateOf("") }
    val hour = remember { mutableStateOf("") }
    val minute = remember { mutableStateOf("") }
    val secondSelection = remember { mutableStateOf("") }
    val firstSelection = remember { mutableStateOf("") }
    val monthMenuExpanded = remember { mutableStateOf(false) }
    val dayMenuExpanded = remember { mutableStateOf(false) }
    val hourMenuExpanded = remember { mutableStateOf(false) }
    val minuteMenuExpanded = remember { mutableStateOf(false) }
    val secondMenuExpanded = remember { mutableStateOf(false) }
    val firstMenuExpanded = remember { mutableStateOf(false) }
    val title = stringResource(StringRes.autoGenTitle)

    // Four entries, each shown as "label · description".
    val pairLabels = listOf(
        "${stringResource(StringRes.pairLabel1)} · ${stringResource(StringRes.pairDescription1)}",
        "${stringResource(StringRes.pairLabel2)} · ${stringResource(StringRes.pairDescription2)}",
        "${stringResource(StringRes.pairLabel3)} · ${stringResource(StringRes.pairDescription3)}",
        "${stringResource(StringRes.pairLabel4)} · ${stringResource(StringRes.pairDescription4)}"
    )
    val labels = listOf(stringResource(StringRes.optionLabel1), stringResource(StringRes.optionLabel2), stringResource(StringRes.optionLabel3), stringResource(StringRes.optionLabel4), stringResource(StringRes.optionLabel5), stringResource(StringRes.optionLabel6), stringResource(StringRes.optionLabel7), stringResource(StringRes.optionLabel8), stringResource(StringRes.optionLabel9), stringResource(StringRes.optionLabel10), stringResource(StringRes.optionLabel11), stringResource(StringRes.optionLabel12), stringResource(StringRes.optionLabel13), stringResource(StringRes.optionLabel14), stringResource(StringRes.optionLabel15), stringResource(StringRes.optionLabel16), stringResource(StringRes.optionLabel17), stringResource(StringRes.optionLabel18), stringResource(StringRes.optionLabel19), stringResource(StringRes.optionLabel20), stringResource(StringRes.optionLabel21), stringResource(StringRes.optionLabel22), stringResource(StringRes.optionLabel23), stringResource(StringRes.optionLabel24), stringResource(StringRes.optionLabel25), stringResource(StringRes.optionLabel26), stringResource(StringRes.optionLabel27), stringResource(StringRes.optionLabel28), stringResource(StringRes.optionLabel29), stringResource(StringRes.optionLabel30), stringResource(StringRes.optionLabel31), stringResource(StringRes.optionLabel32), stringResource(StringRes.optionLabel33), stringResource(StringRes.optionLabel34))
    val monthLabels = (1..12).map { stringResource(StringRes.monthOptionFormat, it) }
    // Always 31 entries, whatever month is chosen.
    val dayLabels = (1..31).map { stringResource(StringRes.dayOptionFormat, it) }
    // "%02d" gives "00" to "23". Digits follow the default locale's formatting.
    val hours = (0..23).map { String.format(Locale.getDefault(), "%02d", it) }
    val minutes = (0..59).map { String.format(Locale.getDefault(), "%02d", it) }
    val heading = stringResource(StringRes.autoGenHeading)

    // The date is built only when year, month and day are all non-blank, otherwise it is empty.
    // Month and day are zero-padded to two digits and the year is kept as entered, so "3" and "7"
    // give "-03-07" after the year.
    val dateText = if (!getText2(year).isBlank() && !getText3(month).isBlank() && !getText4(day).isBlank()) "${getText2(year)}-${getText3(month).padStart(2, '0')}-${getText4(day).padStart(2, '0')}" else ""
    // Hour and minute are joined as entered with no padding, and the result is empty unless both
    // are set.
    val timeText = if (!getText5(hour).isBlank() && !getText6(minute).isBlank()) "${getText5(hour)}:${getText6(minute)}" else ""
    val date = dateText
    val time = timeText

    Dialog(onDismissRequest = onDismiss) {
        // The border and the card use the same shape, so the outline follows the card's corners.
        LinearCard(
            modifier = Modifier.fillMaxWidth().padding(8.dp).border(1.dp, accentTintBrush(0.12f), MU.d()),
            shape = MU.d(),
            gradient = getWarmGlass().gradient,
            contentPadding = PaddingValues(0.dp),
        ) {
            // Arguments are positional, so this order must match AutoGenInputContent's parameter
            // list exactly.
            AutoGenInputContent(pairLabels, monthLabels, dayLabels, hours, minutes, labels, firstSelection, firstMenuExpanded, year, month, monthMenuExpanded, day, dayMenuExpanded, hour, hourMenuExpanded, minute, minuteMenuExpanded, secondSelection, heading, secondMenuExpanded, onDismiss, title, onConfirm, date, time)
        }
    }
}

fun invokeAt(
    state: qh0,
    value: Int
) {
    state.j(value)
}

fun setText(
    state: MutableState<String>,
    text: String
) {
    setNameText(state, text)
}
