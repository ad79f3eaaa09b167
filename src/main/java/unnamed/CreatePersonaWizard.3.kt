/*
 * Wraps Compose MutableState reads and writes in small named accessor functions, and defines the
 * persona wizard's selection widgets: a two-line description chip, a label chip with a checked
 * state, and a read-only dropdown field. Each public show* function passes its arguments unchanged
 * to a private, internal or separately defined composable, so code outside the file reaches those
 * widgets through them. The widgets keep no state of their own. Selected, checked and expanded
 * values come in as parameters, and user actions go back out through the onClick, onExpandedChange
 * and onOptionSelected callbacks. The caller must write those changes into its own state before
 * the next recomposition can show them.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState as MutableValueState

/**
 * Writing value.value replaces the state's content, so every composable that read this state
 * during composition is scheduled to recompose. The same holds for each setter in this file.
 */
fun setNameText(value: MutableValueState<String>, text: String) {
    value.value = text
}

/**
 * Delegates to setTitleText, which makes the same single write, so on any MutableState<String> the
 * name and title setters give identical results.
 */
fun setNameTextNow(value: MutableValueState<String>, text: String) {
    setTitleText(value, text)
}

fun setTitleText(value: MutableValueState<String>, text: String) {
    value.value = text
}

/**
 * Reading value.value inside a composable subscribes that composable to later writes of the state.
 */
fun getTitleText(value: MutableValueState<String>): String = value.value

fun setSubtitleText(value: MutableValueState<String>, text: String) {
    value.value = text
}

fun getNameText(value: MutableValueState<String>): String = value.value

fun isEnabledFlag(value: MutableValueState<Boolean>): Boolean = value.value

fun setEnabledFlag(value: MutableValueState<Boolean>, flag: Boolean) {
    value.value = flag
}

fun setEnabledFlagNow(value: MutableValueState<Boolean>, flag: Boolean) {
    setEnabledFlag(value, flag)
}

/**
 * Reads through isEnabledFlag, so passing the same Boolean state to both always gives the same
 * answer.
 */
fun isVisibleFlag(value: MutableValueState<Boolean>): Boolean = isEnabledFlag(value)

fun setHintText(value: MutableValueState<String>, text: String) {
    value.value = text
}

fun getHintText(value: MutableValueState<String>): String = value.value

fun getCheckedFlag(value: MutableValueState<Boolean>): Boolean = value.value

fun setCheckedFlag(value: MutableValueState<Boolean>, flag: Boolean) {
    value.value = flag
}

fun setCheckedFlagNow(value: MutableValueState<Boolean>, flag: Boolean) {
    setCheckedFlag(value, flag)
}

/**
 * Returns the preset's label property through getItemLabel, with no formatting or fallback when it
 * is empty.
 */
fun fetchChipLabel(preset: SpeechSynthesizer.VoicePreset): String {
    return getItemLabel(preset)
}

fun getItemLabel(preset: SpeechSynthesizer.VoicePreset): String {
    return preset.label
}

fun applySubtitleText(value: MutableValueState<String>, text: String) {
    setSubtitleText(value, text)
}

fun fetchHintText(value: MutableValueState<String>): String {
    return getHintText(value)
}

fun applyHintText(value: MutableValueState<String>, text: String) {
    setHintText(value, text)
}

fun getTitleTextNow(value: MutableValueState<String>): String {
    return getTitleText(value)
}

@Composable
internal fun PersonalityChip(
    label: String,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The whole card is one click target. With enabled false, clickable ignores taps but the card
    // is still drawn, and the caller's modifier stays ahead of clickable in the chain.
    LinearCard(
        modifier.clickable(enabled = enabled, onClick = onClick),
        cardShape(),
        contentPadding = PaddingValues(12.dp),
    ) {
        Column {
            // Within this composable, selection is shown only through color: the label turns
            // primary and the description turns primary at 0.7 alpha, while unselected text uses
            // onSurface and warmGlass.textMuted.
            val titleColor = if (selected) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurface
            }
            Text(
                text = label,
                color = titleColor,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(2.dp))
            val descriptionColor = if (selected) {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
            } else {
                warmGlass.textMuted
            }
            // maxLines = 2 with Ellipsis cuts any longer description after its second line, so the
            // description's height is capped at two lines.
            Text(
                text = text,
                color = descriptionColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun showPersonalityChip(
    label: String,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    // Unlike PersonalityChip, this wrapper gives modifier and enabled no defaults, so every caller
    // must pass both.
    PersonalityChip(
        label = label,
        text = text,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    )
}

@Composable
private fun SelectableChip(
    label: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // heightIn(min = 40.dp) lets the chip grow for larger text but never drop below 40 dp. The
    // checked and onClick values go straight to LinearChip.
    LinearChip(
        checked,
        onClick,
        modifier.heightIn(min = 40.dp),
    ) {
        Text(
            text = label,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
fun showSelectableChip(
    label: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SelectableChip(
        label = label,
        checked = checked,
        onClick = onClick,
        modifier = modifier,
    )
}

@Composable
fun showStepBasicInfo(persona: PersonaDraft, viewModel: PersonaViewModel) {
    // Each step wrapper passes the same draft and view model by position to its step composable,
    // adding no state or layout.
    StepBasicInfo(
        persona,
        viewModel,
    )
}

@Composable
fun showStepCallYou(persona: PersonaDraft, viewModel: PersonaViewModel) {
    StepCallYou(
        persona,
        viewModel,
    )
}

@Composable
fun showStepBackground(persona: PersonaDraft, viewModel: PersonaViewModel) {
    StepBackground(
        persona,
        viewModel,
    )
}

@Composable
fun showStepBoundaries(persona: PersonaDraft, viewModel: PersonaViewModel) {
    StepBoundaries(
        persona,
        viewModel,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropdownField(
    label: String,
    selected: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    options: List<String>,
    modifier: Modifier = Modifier,
    onOptionSelected: (String) -> Unit,
) {
    // Expansion is controlled by the caller. The box reports taps through onExpandedChange, and
    // the menu opens only once the caller passes true back as expanded.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
    ) {
        // Read-only field that only anchors the menu; the value changes through the menu items.
        OutlinedTextField(
            value = selected,
            onValueChange = {},
            modifier = modifier.menuAnchor(),
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            shape = MaterialTheme.shapes.small,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                focusedContainerColor = warmGlass.surface,
                unfocusedContainerColor = warmGlass.surface,
                focusedBorderColor = accentTint(1.0f),
                unfocusedBorderColor = accentTint(0.12f),
                focusedLabelColor = accentTint(1.0f),
                unfocusedLabelColor = warmGlass.textMuted,
            ),
        )
        // Keyed on onExpandedChange, so the dismiss lambda is kept across recompositions and
        // rebuilt only when a different callback instance arrives. A fresh lambda passed on every
        // recomposition rebuilds it each time.
        val onDismissRequest = remember(onExpandedChange) { { onExpandedChange(false) } }
        HudDropdownMenu(
            expanded,
            onDismissRequest,
        ) {
            // An item's onClick only calls onOptionSelected and does not close the menu, so the
            // menu stays open until the caller sets expanded to false. An empty options list opens
            // a menu with no items.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = { onOptionSelected(option) },
                )
            }
        }
    }
}

@Composable
fun showDropdownField(
    label: String,
    selected: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    options: List<String>,
    modifier: Modifier = Modifier,
    onOptionSelected: (String) -> Unit,
) {
    DropdownField(
        label = label,
        selected = selected,
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        options = options,
        modifier = modifier,
        onOptionSelected = onOptionSelected,
    )
}

/**
 * Returns the counter's count property as it is, without any bounds check.
 */
fun getOptionCount(counter: RevealCounter): Int = counter.count

/**
 * Like the other string accessors, this returns the raw value, which may be empty; nothing is
 * trimmed or defaulted.
 */
fun getCallName(value: MutableValueState<String>): String = value.value

fun getDisplayName(value: MutableValueState<String>): String = value.value

/**
 * Any string is accepted, including an empty one, and it replaces the previous display name
 * immediately.
 */
fun setDisplayName(value: MutableValueState<String>, text: String) {
    value.value = text
}
