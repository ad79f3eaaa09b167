/*
 * Builds a persona picker: a read-only outlined field that anchors a dropdown listing the personas
 * in the reading state. One expanded MutableState is shared by the trailing icon, the menu and
 * each item; dismissing the menu or choosing an item sets it to false.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.ExposedMenuContent(
    persona: Persona?,
    expanded: MutableState<Boolean>,
    state: State<ReadingUiState>,
    viewModel: FortuneViewModel,
) {
    // A null persona shows the placeholder string resource instead of a name.
    val label = persona?.name ?: stringResource(R.string.personaPlaceholder)
    // Typing is discarded through ignoreText and readOnly is set, so the shown value changes only
    // with persona; menuAnchor ties the menu's position to this field.
    OutlinedTextField(
        value = label,
        onValueChange = ::ignoreText,
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(),
        readOnly = true,
        label = { Text(stringResource(R.string.personaLabel)) },
        trailingIcon = { TrailingIconContent(expanded) },
        shape = MaterialTheme.shapes.small,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = warmGlass.surface,
            unfocusedContainerColor = warmGlass.surface,
            focusedBorderColor = accentTint(1f),
            unfocusedBorderColor = accentTint(0.12f),
        ),
    )
    // remember keeps one dismiss lambda across recompositions, and that lambda closes the menu
    // through collapseMenu.
    HudDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember { { collapseMenu(expanded) } },
    ) {
        DropdownMenuContent(state, viewModel, expanded)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TrailingIconContent(expanded: MutableState<Boolean>) {
    // The icon reads the same expanded state as the menu does.
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
}
