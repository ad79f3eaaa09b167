/*
 * Builds the chat-mode settings column: two chips choose the reading subject, and while it is "AI"
 * a persona dropdown, the chosen persona's details and birth date and time pickers follow. Nothing
 * is stored locally except the menu's open flag; every choice is sent to the view model, and the
 * section redraws from the next uiState it receives.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp

/**
 * Chat-mode section. Every change goes through viewModel, and the AI-only parts show only when
 * uiState.readingSubject is exactly "AI".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaiYiChatModeSection(
    uiState: ReadingUiState,
    viewModel: FortuneViewModel,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.taiyi_chat_mode_title),
            style = MaterialTheme.typography.titleMedium,
        )

        // Each chip is selected only on an exact, case-sensitive match, so any other
        // readingSubject value, such as "ai" or an empty string, leaves both chips unselected.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            LinearChip(
                selected = uiState.readingSubject == "human",
                onClick = { viewModel.setReadingSubject("human") },
                label = { Text(stringResource(R.string.taiyi_chat_mode_human)) },
            )
            LinearChip(
                selected = uiState.readingSubject == "AI",
                onClick = { viewModel.setReadingSubject("AI") },
                label = { Text(stringResource(R.string.taiyi_chat_mode_ai)) },
            )
        }

        // The persona menu needs both the AI subject and at least one persona; with an empty list
        // the whole dropdown and info panel are skipped, though the AI pickers below still appear.
        if (uiState.readingSubject == "AI" && uiState.personas.isNotEmpty()) {
            // The open flag is remembered inside this branch, so leaving it (switching to human or
            // the list emptying) drops the state and the menu comes back closed.
            var expanded by remember { mutableStateOf(false) }
            // Looks up the persona whose id matches selectedPersonaId; an unknown or null id
            // yields null, and the first match wins if ids repeat.
            val selectedPerson = uiState.personas.firstOrNull { it.id == uiState.selectedPersonaId }
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it },
            ) {
                // The field is read-only and ignores typing; it only shows the chosen name, or an
                // empty string when no persona matches. menuAnchor positions the menu against this
                // field.
                OutlinedTextField(
                    value = selectedPerson?.name ?: "",
                    onValueChange = {},
                    readOnly = true,
                    label = {
                        Text(stringResource(R.string.taiyi_personality_select))
                    },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    },
                    colors = fortuneSwarmOutlinedFieldColors(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer),
                ) {
                    // Picking an item hands its id to the view model and closes the menu; the
                    // field's text changes only once a new uiState arrives.
                    uiState.personas.forEach { person ->
                        DropdownMenuItem(
                            text = {
                                Column {
                                    Text(
                                        person.name,
                                        color = MaterialTheme.colorScheme.onSurface,
                                    )
                                    Text(
                                        person.bio,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                            },
                            onClick = {
                                viewModel.selectPersona(person.id)
                                expanded = false
                            },
                        )
                    }
                }
            }

            // The info panel shows the chosen persona's bio and personality. It appears only when
            // the id resolves to an entry.
            if (selectedPerson != null) {
                SelectedPersonalityInfo(
                    selectedPerson.bio,
                    selectedPerson.personality,
                )
            }
        }

        // This block repeats the AI check on its own so the divider, title and pickers show even
        // when the persona list is empty.
        if (uiState.readingSubject == "AI") {
            LinearDivider()
            Text(
                text = stringResource(R.string.taiyi_ai_section_title),
                style = MaterialTheme.typography.titleMedium,
            )

            // The date picker is seeded from uiState.birthCity and every change goes to
            // viewModel.setBirthCity; the time picker below pairs partnerCity with setPartnerCity
            // the same way.
            TaiYiDatePicker(
                label = stringResource(R.string.taiyi_birth_date),
                initialDate = uiState.birthCity,
                onDateChanged = { viewModel.setBirthCity(it) },
            )

            TaiYiTimePicker(
                label = stringResource(R.string.taiyi_birth_time),
                initialTime = uiState.partnerCity,
                onTimeChanged = { viewModel.setPartnerCity(it) },
            )
        }
    }
}

/** The chosen persona's bio and personality, under the persona menu. */
@Composable
internal fun SelectedPersonalityInfo(description: String, prompt: String) {
    // Bio in the default colour above the personality in the secondary text colour, both
    // bodySmall, 4 dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(description, style = MaterialTheme.typography.bodySmall)
        Text(prompt, color = warmGlass.textSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

/** The TaiYi screen's outlined-field look: the glass surface inside, the accent border when focused. */
@Composable
internal fun fortuneSwarmOutlinedFieldColors() = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = warmGlass.surface,
    unfocusedContainerColor = warmGlass.surface,
    focusedBorderColor = accentTint(1.0f),
    unfocusedBorderColor = accentTint(0.12f),
)
