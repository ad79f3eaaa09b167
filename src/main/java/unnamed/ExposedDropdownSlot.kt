package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Read-only field plus menu. A persona is chosen only through the view model by id, never by
 * editing the text.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownSlot(
    private val persona: Persona?,
    private val expandedState: MutableState<Boolean>,
    private val menuState: BooleanState,
    private val viewModel: FortuneViewModel
) {

    @Composable
    fun invoke(scope: ExposedDropdownMenuBoxScope) {

        // With no persona, the field shows the same Pe resource text that it uses as its label.
        val value = persona?.name ?: stringResource(StringRes.Pe)
        // menuAnchor lets the menu size and place itself against this field and open when it is
        // tapped.
        val modifier = scope.menuAnchor(Modifier.fillMaxWidth())
        val shape = AppTheme.shapes.e()
        val colors = TextFieldDefaults.colors(
            focusedContainerColor = AnaiTheme.getWarmGlass().containerColor,
            unfocusedContainerColor = AnaiTheme.getWarmGlass().containerColor,
            focusedIndicatorColor = AnaiTheme.accentTint(1.0f),
            unfocusedIndicatorColor = AnaiTheme.accentTint(0.12f)
        )

        // Read-only anchor field showing the current selection
        OutlinedTextField(
            value = value,
            onValueChange = EmptyStringConsumer.instance,
            modifier = modifier,
            readOnly = true,
            label = { Text(text = stringResource(StringRes.Pe)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = TaiYiInputContent.isDropdownExpanded(expandedState)) },
            shape = shape,
            colors = colors
        )

        val isExpanded = TaiYiInputContent.isDropdownExpanded(expandedState)
        // Remembered so the dismiss callback stays one instance across recompositions.
        val onDismissRequest = remember {
            { TaiYiInputContent.setDropdownExpanded(expandedState, false) }
        }

        HudDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = onDismissRequest,
            content = {
                for (persona in TaiYiScreenKt.getUiState(menuState).personas) {
                    // Picking an item sends its id to selectPersona, then closes the menu.
                    DropdownMenuItem(
                        text = { Text(text = persona.name) },
                        onClick = {
                            viewModel.selectPersona(persona.id)
                            TaiYiInputContent.setDropdownExpanded(expandedState, false)
                        }
                    )
                }
            }
        )
    }
}
