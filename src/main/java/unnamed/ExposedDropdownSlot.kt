/*
 * Draws a read-only text field that anchors a dropdown of the personas held in the reading UI
 * state, and lets the user pick one. The caller's expanded state drives the menu: the trailing
 * icon mirrors it, dismissing sets it false, and choosing an item calls selectPersona with that
 * persona's id and then closes the menu. invoke needs an ExposedDropdownMenuBoxScope because the
 * anchor modifier comes from that scope.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import chat.anai.app.R

@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownSlot(
    private val persona: Persona?,
    private val expandedState: MutableState<Boolean>,
    private val menuState: State<ReadingUiState>,
    private val viewModel: FortuneViewModel
) {

    @Composable
    fun invoke(scope: ExposedDropdownMenuBoxScope) {

        // With no persona selected, the field shows the same string resource that serves as its
        // label.
        val value = persona?.name ?: stringResource(R.string.Pe)
        // menuAnchor exists only inside the box scope and links the menu's placement to this
        // field.
        val modifier = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
        val shape = MaterialTheme.shapes.small
        val colors = TextFieldDefaults.colors(
            focusedContainerColor = warmGlass.surface,
            unfocusedContainerColor = warmGlass.surface,
            focusedIndicatorColor = accentTint(1.0f),
            unfocusedIndicatorColor = accentTint(0.12f)
        )

        // Read-only anchor field showing the current selection
        OutlinedTextField(
            value = value,
            onValueChange = NoOpStringAction,
            modifier = modifier,
            readOnly = true,
            label = { Text(text = stringResource(R.string.Pe)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
            shape = shape,
            colors = colors
        )

        val isExpanded = expandedState.value
        // remember keeps one dismiss lambda across recompositions instead of creating a new one
        // each pass.
        val onDismissRequest = remember {
            { expandedState.value = false }
        }

        HudDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = onDismissRequest,
            content = {
                for (persona in menuState.value.personas) {
                    // Items are rebuilt from the current personas list on each composition; a
                    // click selects by id and then collapses the menu.
                    DropdownMenuItem(
                        text = { Text(text = persona.name) },
                        onClick = {
                            viewModel.selectPersona(persona.id)
                            expandedState.value = false
                        }
                    )
                }
            }
        )
    }
}
