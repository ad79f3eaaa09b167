@file:JvmName("LinearCardKt")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Card of the Linear style: a glass surface with a 1dp border (the faint accent tint unless a
 * border color is given), its content in a padded column.
 */
@Composable
@JvmName("LinearCard_Y0xEhic")
fun LinearCard(
    modifier: Modifier = Modifier,
    shape: Shape = LinearCardShape,
    containerColor: Color = warmGlass.surface,
    borderColor: Color = Color.Unspecified,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable () -> Unit,
) {
    val border = if (borderColor == Color.Unspecified) BorderStroke(1.dp, accentTintBrush(0.12f)) else BorderStroke(1.dp, borderColor)
    Surface(modifier = modifier, shape = shape, color = containerColor, contentColor = warmGlass.textPrimary, border = border) {
        Column(Modifier.padding(contentPadding)) { content() }
    }
}

/** Plain surface of the Linear style with an optional border and content padding. */
@Composable
@JvmName("LinearSurface_pAZo6Ak")
fun LinearSurface(
    modifier: Modifier = Modifier,
    shape: Shape = itemShape(),
    color: Color = warmGlass.surface,
    contentColor: Color = warmGlass.textPrimary,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, shape = shape, color = color, contentColor = contentColor, border = border) {
        if (contentPadding != null) Column(Modifier.padding(contentPadding)) { content() } else content()
    }
}
