@file:JvmName("LinearIconButtonKt")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon button of the Linear style; the icon takes the theme's primary text color unless a tint
 * is given.
 */
@Composable
@JvmName("LinearIconButton_yrwZFoE")
fun LinearIconButton(
    icon: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(icon, contentDescription, tint = if (tint == Color.Unspecified) warmGlass.textPrimary else tint)
    }
}
