/*
 * Renders one wizard step for choosing personality traits and custom tags. The parent owns the
 * selection sets and the toggle callbacks. Local state holds only the search query and the
 * custom-entry text. Selection is rebuilt from both sets through selectedPersonality, and its size
 * drives the header colour and the limit on adding new items. Traits chosen from the chip row or
 * from the filtered list both go through onToggleTrait, so removing and adding use one path.
 */
package unnamed

import chat.anai.app.R
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Personality step of the wizard: the current selection as chips, a custom entry field,
// a search field and the searchable trait list. At most eight selections are allowed.
@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("RememberReturnType")
@Composable
internal fun StepPersonality(
    draft: PersonaDraft,
    selectedTraits: Set<String>,
    selectedTags: Set<String>,
    onToggleTrait: (String) -> Unit,
    onToggleTag: (String) -> Unit,
    onAddCustom: (String) -> Unit,
) {
    var query by remember { mutableStateOf("") }
    var customText by remember { mutableStateOf("") }
    // Keyed on both sets, so it recomputes when the parent changes either one. Its size, not
    // selectedTraits.size, is the count used by the header and by every eight-item check below.
    val selection = remember(selectedTraits, selectedTags) {
        selectedPersonality(selectedTraits, selectedTags.toList())
    }
    // Has no keys, so it is built once for the life of this composable. The Triple lets the filter
    // and the list below destructure the label and description directly.
    val allTraits = remember {
        personalityTraits().map { trait -> Triple(trait, trait.label, trait.description) }
    }
    val filtered = remember(query, allTraits) {
        // A query of only whitespace shows the full list. For example, "  calm " is matched as
        // "calm".
        val trimmed = query.trim()
        if (trimmed.isEmpty()) {
            allTraits
        } else {
            // The id is matched case-insensitively, label and description as typed.
            allTraits.filter { (trait, label, description) ->
                trait.id.contains(trimmed, ignoreCase = true) ||
                    label.contains(trimmed) ||
                    description.contains(trimmed)
            }
        }
    }
    // The draft's custom tags, each shown as written (the draft holds no relationship roles to word them by).
    val tagOptions = remember(draft.customPersonalityTags) {
        draft.customPersonalityTags.map { tag -> tag to tag }
    }

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                stringResource(R.string.personality_title),
                style = MaterialTheme.typography.bodyMedium,
            )
            // Accent colour only when the count is between 3 and 8 inclusive. A count of 0 to 2
            // shows the error colour.
            Text(
                stringResource(R.string.personality_selected_count, selection.size),
                style = MaterialTheme.typography.labelSmall,
                color = if (selection.size in 3..8) warmGlass.accent else MaterialTheme.colorScheme.error,
            )
        }
        Spacer(Modifier.height(8.dp))

        // The chip row appears only when selection is non-empty. Custom tag chips sit inside it,
        // so they are not shown while nothing is selected.
        if (selection.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The label is looked up by id on every composition. An id missing from
                // personalityTraits() falls back to the raw id. Tapping a chip removes that trait.
                selectedTraits.forEach { id ->
                    val label = personalityTraits().firstOrNull { it.id == id }?.label ?: id
                    LinearChip(
                        selected = true,
                        onClick = { onToggleTrait(id) },
                        icon = LinearIcons.Remove,
                        shape = pillShape,
                    ) {
                        Text(label)
                    }
                }
                // Tag chips can show as unselected. Tapping a selected tag always turns it off.
                // Turning a tag on requires selection.size below 8, otherwise the tap is ignored.
                tagOptions.forEach { (tag, label) ->
                    LinearChip(
                        selected = selectedTags.contains(tag),
                        onClick = { if (selectedTags.contains(tag) || selection.size < 8) onToggleTag(tag) },
                        shape = chipShape,
                    ) {
                        Text(label)
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
        }

        LinearTextField(
            value = customText,
            onValueChange = { customText = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.personality_custom_hint),
            trailingIcon = {
                LinearTextButton(
                    onClick = {
                        val text = customText.trim()
                        if (text.isNotEmpty()) {
                            // The field is cleared only after a non-blank trimmed entry has been
                            // passed on. Blank input leaves the field untouched.
                            onAddCustom(text)
                            customText = ""
                        }
                    },
                    icon = LinearIcons.Add,
                )
            },
        )
        Spacer(Modifier.height(8.dp))

        LinearTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.personality_search_hint),
        )
        Spacer(Modifier.height(8.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            filtered.forEach { (trait, label, description) ->
                val selected = selectedTraits.contains(trait.id)
                // Traits that are already selected stay enabled at the limit, so they can still be
                // deselected. Unselected traits are disabled, and their click is ignored as well.
                val limitReached = !selected && selection.size >= 8
                PersonalityChip(
                    label,
                    description,
                    selected,
                    { if (!limitReached) onToggleTrait(trait.id) },
                    Modifier.fillMaxWidth(),
                    !limitReached,
                )
            }
            // Shown when no trait matches the trimmed query, or when the trait list itself is
            // empty.
            if (filtered.isEmpty()) {
                Text(
                    stringResource(R.string.personality_no_results),
                    modifier = Modifier.padding(16.dp),
                    color = warmGlass.accent,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
