/*
 * Presents a read-only dropdown field for the birth time: the field shows the current value from
 * uiState, the menu lists the given options, and choosing one sends it to the view model and
 * closes the menu. The open flag is the only local state.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import chat.anai.app.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaiYiInputContent(
    uiState: ReadingUiState,
    options: List<String>,
    viewModel: FortuneViewModel,
) {
    // Remembered across recompositions; it starts closed and only the field toggle, a dismiss or
    // an item click change it.
    var expanded by remember { mutableStateOf(false) }
    // ifBlank treats empty and whitespace-only values alike, so "" or "  " shows the placeholder
    // text as the field's value instead of a hint.
    val displayedValue = uiState.birthTime.ifBlank {
        stringResource(R.string.taiyi_input_placeholder)
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
    ) {
        // The border uses the accent at full strength when focused and at 0.12 otherwise. Both
        // container colours use warmGlass.surface.
        OutlinedTextField(
            value = displayedValue,
            onValueChange = {},
            readOnly = true,
            label = { Text(stringResource(R.string.input_label)) },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
            shape = MaterialTheme.shapes.small,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = warmGlass.surface,
                unfocusedContainerColor = warmGlass.surface,
                focusedBorderColor = accentTint(1.0f),
                unfocusedBorderColor = accentTint(0.12f),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(),
        )
        // Each option becomes one item in list order; an empty options list opens a menu with no
        // items.
        HudDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Picking an option writes it with setBirthTime; the field updates only when
            // uiState.birthTime comes back changed.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(option)
                    },
                    onClick = {
                        viewModel.setBirthTime(option)
                        expanded = false
                    },
                )
            }
        }
    }
}
