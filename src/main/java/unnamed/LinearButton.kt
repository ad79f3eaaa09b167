/*
 * Three buttons share the Linear look, each taking its colors from whether it is enabled.
 * LinearButton is drawn by hand on a Box, while the text and outlined variants wrap material3
 * buttons and pass only colors, shape and border.
 */
@file:JvmName("LinearButtonKt")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Buttons of the Linear style. LinearButton is the Kotlin form of LinearButtonKt.java.
/**
 * Filled button: the accent brush when enabled, the glass surface when disabled; white content
 * when enabled, muted text otherwise.
 */
@Composable
fun LinearButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The fill is chosen before layout and applied after the clip, so both the accent brush and
    // the glass surface follow buttonShape.
    val background = if (enabled) Modifier.background(accentBrush()) else Modifier.background(warmGlass.surface)
    // A Box is used instead of a material Button, so the only sizing is the huge-token minimum
    // height. clickable comes after clip, so the ripple stays inside the shape, and disabled
    // buttons ignore taps.
    Box(
        modifier = modifier
            .heightIn(min = SpacingTokens.huge.dp)
            .clip(HudShapes.buttonShape)
            .then(background)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The content color switches with enabled, matching the fill chosen above.
        val contentColor = if (enabled) Color.White else warmGlass.textMuted
        // Providing LocalContentColor lets any Text or Icon in the content pick up the color
        // without receiving it as an argument.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // Base horizontal and small vertical padding center the caller's row inside the
            // minimum height.
            Row(
                modifier = Modifier.padding(SpacingTokens.base.dp, SpacingTokens.small.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}

/** Text button whose content takes the accent color. */
@Composable
fun LinearTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Only colors are overridden; shape, padding and size keep the TextButton defaults.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = accentTint(1f), disabledContentColor = warmGlass.textMuted),
        content = content,
    )
}

/** Outlined button with a faint accent border and primary text content. */
@Composable
fun LinearOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The border alpha drops from 0.3 to 0.12 when disabled. The shape matches LinearButton, so
    // both buttons line up in a row.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = HudShapes.buttonShape,
        border = BorderStroke(1.dp, accentTintBrush(if (enabled) 0.3f else 0.12f)),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = warmGlass.textPrimary, disabledContentColor = warmGlass.textMuted),
        content = content,
    )
}
