/*
 * Builds the auto-generate dialog that gathers a birth date and time, a place and a pairing, plus
 * small helpers that read or write a state holder. AutoGenInputDialog owns every field value and
 * menu-open flag as remembered state, resolves the option lists from string resources, derives the
 * date and time strings, and hands all of it to AutoGenInputContent inside a Dialog card. The
 * content reads and writes those same holders, so a write recomposes the dialog, which rebuilds
 * date and time and with them the confirm button's enabled flag.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import chat.anai.app.R

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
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
 * Casts whatever the state holds to WizardUiState; a null value or a value of any other type makes
 * the cast throw.
 */
fun readValue(state: State<*>): WizardUiState {
    return state.value as WizardUiState
}

/**
 * Reads the string through valueAsString rather than touching the holder directly.
 */
fun getText(state: MutableState<String>): String {
    return valueAsString(state)
}

/**
 * Holds all form state for the auto-generate dialog; the state lives only while the dialog stays
 * in composition, so closing and reopening it starts from empty fields.
 */
@Composable
private fun AutoGenInputDialog(
    onDismiss: () -> Unit,
    onConfirm: Function5<String, String, String, String, String, Unit>
) {
    // Every field starts as an empty string, which the code treats as "not picked yet"; the blank
    // checks below and in the content rely on this.
    val year = remember { mutableStateOf("") }
    val month = remember { mutableStateOf("") }
    val day = remember { mutableStateOf("") }
    val hour = remember { mutableStateOf("") }
    val minute = remember { mutableStateOf("") }
    val secondSelection = remember { mutableStateOf("") }
    val firstSelection = remember { mutableStateOf("") }
    // One open flag per menu, all starting closed, so each dropdown opens and closes on its own.
    val monthMenuExpanded = remember { mutableStateOf(false) }
    val dayMenuExpanded = remember { mutableStateOf(false) }
    val hourMenuExpanded = remember { mutableStateOf(false) }
    val minuteMenuExpanded = remember { mutableStateOf(false) }
    val secondMenuExpanded = remember { mutableStateOf(false) }
    val firstMenuExpanded = remember { mutableStateOf(false) }
    val title = stringResource(R.string.autoGenTitle)

    // Four pairing options, each shown as its label and description joined by " · ".
    val pairLabels = listOf(
        "${stringResource(R.string.pairLabel1)} · ${stringResource(R.string.pairDescription1)}",
        "${stringResource(R.string.pairLabel2)} · ${stringResource(R.string.pairDescription2)}",
        "${stringResource(R.string.pairLabel3)} · ${stringResource(R.string.pairDescription3)}",
        "${stringResource(R.string.pairLabel4)} · ${stringResource(R.string.pairDescription4)}"
    )
    // Thirty-four place options; because the list is never empty, labels.first() in the content
    // always has an entry to fall back on.
    val labels = listOf(stringResource(R.string.optionLabel1), stringResource(R.string.optionLabel2), stringResource(R.string.optionLabel3), stringResource(R.string.optionLabel4), stringResource(R.string.optionLabel5), stringResource(R.string.optionLabel6), stringResource(R.string.optionLabel7), stringResource(R.string.optionLabel8), stringResource(R.string.optionLabel9), stringResource(R.string.optionLabel10), stringResource(R.string.optionLabel11), stringResource(R.string.optionLabel12), stringResource(R.string.optionLabel13), stringResource(R.string.optionLabel14), stringResource(R.string.optionLabel15), stringResource(R.string.optionLabel16), stringResource(R.string.optionLabel17), stringResource(R.string.optionLabel18), stringResource(R.string.optionLabel19), stringResource(R.string.optionLabel20), stringResource(R.string.optionLabel21), stringResource(R.string.optionLabel22), stringResource(R.string.optionLabel23), stringResource(R.string.optionLabel24), stringResource(R.string.optionLabel25), stringResource(R.string.optionLabel26), stringResource(R.string.optionLabel27), stringResource(R.string.optionLabel28), stringResource(R.string.optionLabel29), stringResource(R.string.optionLabel30), stringResource(R.string.optionLabel31), stringResource(R.string.optionLabel32), stringResource(R.string.optionLabel33), stringResource(R.string.optionLabel34))
    // Twelve month entries and thirty-one day entries, each formatted from its number by a
    // resource format.
    val monthLabels = (1..12).map { stringResource(R.string.monthOptionFormat, it) }
    val dayLabels = (1..31).map { stringResource(R.string.dayOptionFormat, it) }
    // Hours and minutes are already two digits ("00" to "23", "00" to "59"), so the time string
    // needs no padding, unlike month and day.
    val hours = (0..23).map { String.format(Locale.getDefault(), "%02d", it) }
    val minutes = (0..59).map { String.format(Locale.getDefault(), "%02d", it) }
    val heading = stringResource(R.string.autoGenHeading)

    // Built only when year, month and day are all non-blank; month and day are zero-padded, so
    // year "1990", month "3", day "7" gives "1990-03-07", while any blank part gives "".
    val dateText = if (!year.value.isBlank() && !month.value.isBlank() && !day.value.isBlank()) "${year.value}-${month.value.padStart(2, '0')}-${day.value.padStart(2, '0')}" else ""
    // Needs both hour and minute; hour "08" and minute "05" give "08:05", otherwise "".
    val timeText = if (!hour.value.isBlank() && !minute.value.isBlank()) "${hour.value}:${minute.value}" else ""
    val date = dateText
    val time = timeText

    // The dialog's dismiss request and the Cancel button both call the same onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        LinearCard(
            modifier = Modifier.fillMaxWidth().padding(8.dp).border(1.dp, accentTintBrush(0.12f), HudShapes.shape),
            shape = HudShapes.shape,
            // The glass style has no gradient of its own: the card takes its opaque panel color.
            containerColor = warmGlass.background,
            contentPadding = PaddingValues(0.dp),
        ) {
            // Every argument is positional and many share a type (MutableState<String>,
            // MutableState<Boolean>, List<String>), so reordering them here or in the parameter
            // list still compiles but wires the wrong state to a field.
            AutoGenInputContent(pairLabels, monthLabels, dayLabels, hours, minutes, labels, firstSelection, firstMenuExpanded, year, month, monthMenuExpanded, day, dayMenuExpanded, hour, hourMenuExpanded, minute, minuteMenuExpanded, secondSelection, heading, secondMenuExpanded, onDismiss, title, onConfirm, date, time)
        }
    }
}

/**
 * The auto-generate dialog's form: birth year (digits only), month, day, hour and minute, birth place and the pairing,
 * each a menu of the dialog's lists. Confirm hands [onConfirm] the dialog's title, the date and time built from the
 * fields, the place (the first entry of [labels] while none is picked) and the pairing's label without its description.
 */
@Composable
private fun AutoGenInputContent(
    pairLabels: List<String>,
    monthLabels: List<String>,
    dayLabels: List<String>,
    hours: List<String>,
    minutes: List<String>,
    labels: List<String>,
    firstSelection: MutableState<String>,
    firstMenuExpanded: MutableState<Boolean>,
    year: MutableState<String>,
    month: MutableState<String>,
    monthMenuExpanded: MutableState<Boolean>,
    day: MutableState<String>,
    dayMenuExpanded: MutableState<Boolean>,
    hour: MutableState<String>,
    hourMenuExpanded: MutableState<Boolean>,
    minute: MutableState<String>,
    minuteMenuExpanded: MutableState<Boolean>,
    secondSelection: MutableState<String>,
    heading: String,
    secondMenuExpanded: MutableState<Boolean>,
    onDismiss: () -> Unit,
    title: String,
    onConfirm: Function5<String, String, String, String, String, Unit>,
    date: String,
    time: String,
) {
    // The month and day menus show "3月" and "7日"; the fields keep the number alone.
    val monthSuffix = stringResource(R.string.monthOptionFormat, "")
    val daySuffix = stringResource(R.string.dayOptionFormat, "")
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(heading, color = warmGlass.textSecondary, style = MaterialTheme.typography.titleSmall)
        // Year is the only typed field; every other value comes from a menu.
        LinearTextField(year.value, DigitsOnlyAction(year), label = stringResource(R.string.autoGenYear))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A blank month shows an empty field; otherwise the stored number gets the suffix
            // added back for display.
            showDropdownField(
                stringResource(R.string.taiYiText227), if (month.value.isBlank()) "" else month.value + monthSuffix,
                monthMenuExpanded.value, SetFlagAction4(monthMenuExpanded), monthLabels, Modifier.weight(1f),
                SetTextFilteredAction(monthSuffix, monthMenuExpanded, month),
            )
            // The day field has no label of its own and shares the month's row, each taking half
            // the width.
            showDropdownField(
                "", if (day.value.isBlank()) "" else day.value + daySuffix,
                dayMenuExpanded.value, SetFlagAction5(dayMenuExpanded), dayLabels, Modifier.weight(1f),
                SetTextFilteredAction2(daySuffix, dayMenuExpanded, day),
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Hour and minute values are stored exactly as listed, so they are shown as they are.
            showDropdownField(
                stringResource(R.string.taiYiText267), hour.value, hourMenuExpanded.value, SetFlagAction2(hourMenuExpanded), hours,
                Modifier.weight(1f), SetTextAndClearOtherFlagAction(hourMenuExpanded, hour),
            )
            showDropdownField(
                "", minute.value, minuteMenuExpanded.value, SetFlagAction3(minuteMenuExpanded), minutes,
                Modifier.weight(1f), SetTextAndClearThirdFlagAction(minuteMenuExpanded, minute),
            )
        }
        // While nothing is picked, the field shows the first place option, the same value confirm
        // falls back to.
        showDropdownField(
            stringResource(R.string.taiYiText270), firstSelection.value.ifBlank { labels.first() }, firstMenuExpanded.value,
            SetFlagAction(firstMenuExpanded), labels, Modifier.fillMaxWidth(), SetTextAndClearFlagAction(firstMenuExpanded, firstSelection),
        )
        // The pairing starts blank, and a blank pairing keeps confirm disabled.
        showDropdownField(
            stringResource(R.string.autoGenPairing), secondSelection.value, secondMenuExpanded.value, SetFlagAction6(secondMenuExpanded),
            pairLabels, Modifier.fillMaxWidth(), SetTextAndHideAction(secondMenuExpanded, secondSelection),
        )
        // Buttons sit at the end of the row, Cancel first, then Confirm.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)) {
            LinearTextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
            // Confirm needs the whole date and time and a pairing.
            LinearButton(
                SavePersonaAction(onConfirm, title, date, time, firstSelection, labels.first(), secondSelection),
                enabled = date.isNotBlank() && time.isNotBlank() && secondSelection.value.isNotBlank(),
            ) { Text(stringResource(R.string.confirm)) }
        }
    }
}

/**
 * Writes an int straight into the given state, which recomposes readers of that state.
 */
fun invokeAt(
    state: MutableIntState,
    value: Int
) {
    state.intValue = value
}

/**
 * Sets the text through setNameText instead of assigning the holder's value directly.
 */
fun setText(
    state: MutableState<String>,
    text: String
) {
    setNameText(state, text)
}
