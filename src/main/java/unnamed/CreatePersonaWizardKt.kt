package unnamed

import androidx.compose.runtime.MutableIntState
import chat.anai.app.R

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
    onConfirm: Function5<*, *, *, *, *, *>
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
    val title = stringResource(R.string.autoGenTitle)

    // Four entries, each shown as "label · description".
    val pairLabels = listOf(
        "${stringResource(R.string.pairLabel1)} · ${stringResource(R.string.pairDescription1)}",
        "${stringResource(R.string.pairLabel2)} · ${stringResource(R.string.pairDescription2)}",
        "${stringResource(R.string.pairLabel3)} · ${stringResource(R.string.pairDescription3)}",
        "${stringResource(R.string.pairLabel4)} · ${stringResource(R.string.pairDescription4)}"
    )
    val labels = listOf(stringResource(R.string.optionLabel1), stringResource(R.string.optionLabel2), stringResource(R.string.optionLabel3), stringResource(R.string.optionLabel4), stringResource(R.string.optionLabel5), stringResource(R.string.optionLabel6), stringResource(R.string.optionLabel7), stringResource(R.string.optionLabel8), stringResource(R.string.optionLabel9), stringResource(R.string.optionLabel10), stringResource(R.string.optionLabel11), stringResource(R.string.optionLabel12), stringResource(R.string.optionLabel13), stringResource(R.string.optionLabel14), stringResource(R.string.optionLabel15), stringResource(R.string.optionLabel16), stringResource(R.string.optionLabel17), stringResource(R.string.optionLabel18), stringResource(R.string.optionLabel19), stringResource(R.string.optionLabel20), stringResource(R.string.optionLabel21), stringResource(R.string.optionLabel22), stringResource(R.string.optionLabel23), stringResource(R.string.optionLabel24), stringResource(R.string.optionLabel25), stringResource(R.string.optionLabel26), stringResource(R.string.optionLabel27), stringResource(R.string.optionLabel28), stringResource(R.string.optionLabel29), stringResource(R.string.optionLabel30), stringResource(R.string.optionLabel31), stringResource(R.string.optionLabel32), stringResource(R.string.optionLabel33), stringResource(R.string.optionLabel34))
    val monthLabels = (1..12).map { stringResource(R.string.monthOptionFormat, it) }
    // Always 31 entries, whatever month is chosen.
    val dayLabels = (1..31).map { stringResource(R.string.dayOptionFormat, it) }
    // "%02d" gives "00" to "23". Digits follow the default locale's formatting.
    val hours = (0..23).map { String.format(Locale.getDefault(), "%02d", it) }
    val minutes = (0..59).map { String.format(Locale.getDefault(), "%02d", it) }
    val heading = stringResource(R.string.autoGenHeading)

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
            modifier = Modifier.fillMaxWidth().padding(8.dp).border(1.dp, accentTintBrush(0.12f), HudShapes.shape),
            shape = HudShapes.shape,
            gradient = warmGlass.gradient,
            contentPadding = PaddingValues(0.dp),
        ) {
            // Arguments are positional, so this order must match AutoGenInputContent's parameter
            // list exactly.
            AutoGenInputContent(pairLabels, monthLabels, dayLabels, hours, minutes, labels, firstSelection, firstMenuExpanded, year, month, monthMenuExpanded, day, dayMenuExpanded, hour, hourMenuExpanded, minute, minuteMenuExpanded, secondSelection, heading, secondMenuExpanded, onDismiss, title, onConfirm, date, time)
        }
    }
}

fun invokeAt(
    state: MutableIntState,
    value: Int
) {
    state.intValue = value
}

fun setText(
    state: MutableState<String>,
    text: String
) {
    setNameText(state, text)
}
