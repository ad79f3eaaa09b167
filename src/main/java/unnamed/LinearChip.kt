/*
 * Draws a clickable chip in the Linear style: one row clipped to the given shape, filled, bordered
 * and padded, with the optional icon before the label and a tiny gap between them. Only the
 * selected flag switches its fill, content color and border, so a caller restyles it by flipping
 * that flag alone.
 */
@file:JvmName("LinearChipKt")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Kotlin form of LinearChipKt.java (Kotlin callers call it as a composable).
@Composable
fun LinearChip(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    shape: Shape = chipShape(),
    label: @Composable () -> Unit,
) {
    // warmGlass is read once here, so the fill and the unselected text color come from the same
    // glass palette.
    val glass = warmGlass
    val background = if (selected) glass.surfaceSelected else glass.surface
    val contentColor = if (selected) MaterialTheme.colorScheme.primary else glass.textPrimary
    val border = if (selected) {
        // The selected border is the primary color at 30% alpha, echoing the selected content
        // color without a hard outline.
        BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
    } else {
        BorderStroke(1.dp, accentTintBrush(0.12f))
    }
    // The same shape feeds both clip and border.
    Row(
        modifier = modifier
            .clip(shape)
            .background(background)
            .border(border, shape)
            .clickable(onClick = onClick)
            .padding(SpacingTokens.medium.dp, SpacingTokens.tiny.dp),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.tiny.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentColor is provided through LocalContentColor rather than passed to icon or label.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // With no icon nothing is emitted here, so the label starts the row with no gap before
            // it.
            icon?.invoke()
            label()
        }
    }
}
