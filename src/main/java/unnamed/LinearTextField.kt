/*
 * Wraps material3 OutlinedTextField in the Linear glass style. The field's own outline and
 * indicators are made transparent, and a border modifier drawn in HudShapes.shape takes their
 * place. Focus is read from an interaction source shared with the field, so the border strength
 * follows focus on each recomposition. Label and placeholder strings become Text composables only
 * when given. All other parameters pass straight through.
 */
@file:JvmName("LinearTextFieldKt")

package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

// Kotlin form of LinearTextFieldKt.java (Kotlin callers call it as a composable).
/**
 * Outlined text field on the glass surface, without indicator lines; a 1dp accent-tint border
 * that grows stronger (0.55 against 0.12) while the field has focus.
 */
@Composable
fun LinearTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    minLines: Int = 1,
) {
    // The field must receive this same instance for the focus state below to reflect it. remember
    // keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // This is a Compose state, so a focus change recomposes the field and redraws the border.
    val focused by interactionSource.collectIsFocusedAsState()
    // The border goes on the caller's modifier, outside the field, in the same shape as the field.
    // With the indicators transparent, it is the only visible outline.
    val borderedModifier = modifier.border(1.dp, accentTintBrush(if (focused) 0.55f else 0.12f), HudShapes.shape)
    val glass = warmGlass
    // Error colors other than the cursor are left at TextFieldDefaults values, so an error shows
    // through the cursor color and the library's default error colors. The indicator stays
    // transparent even then.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = glass.textPrimary,
        unfocusedTextColor = glass.textPrimary,
        disabledTextColor = glass.textMuted,
        focusedContainerColor = glass.surface,
        unfocusedContainerColor = glass.surface,
        disabledContainerColor = glass.surface,
        cursorColor = accentTint(1f),
        errorCursorColor = MaterialTheme.colorScheme.error,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = accentTint(1f),
        unfocusedLabelColor = glass.textMuted,
        focusedPlaceholderColor = glass.textMuted,
        unfocusedPlaceholderColor = glass.textMuted,
    )
    // textStyle sets the text color again on top of the colors object. Null label or placeholder
    // values leave those slots empty instead of showing blank text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = borderedModifier,
        enabled = enabled,
        textStyle = TextStyle.Default.copy(color = glass.textPrimary),
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it, color = glass.textMuted) } },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        // A taller minimum also raises the line limit, so minLines never exceeds maxLines.
        maxLines = maxOf(maxLines, minLines),
        minLines = minLines,
        interactionSource = interactionSource,
        shape = HudShapes.shape,
        colors = colors,
    )
}
