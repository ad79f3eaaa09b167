/*
 * Draws the 20 dp camera-mode toggle icon in the warmGlass accent colour: the wallpaper icon while
 * AR mode is on, and the view-in-AR icon otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewInAr
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CameraModeIconContent(
    private val isArMode: Boolean,
) : ImageVectorHandler {

    @Composable
    override fun Content() {
        val icon = if (isArMode) {
            Icons.Filled.Wallpaper
        } else {
            Icons.Filled.ViewInAr
        }
        // The content description is chosen by the same flag, so screen readers get the label that
        // matches the icon shown.
        val contentDescription = if (isArMode) "\u5207\u6362\u68da\u62cd\u6a21\u5f0f" else "\u5207\u6362 AR \u6a21\u5f0f"

        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            tint = warmGlass.accent,
        )
    }
}
