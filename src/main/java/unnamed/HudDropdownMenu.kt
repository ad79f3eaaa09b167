/*
 * Wraps the Material 3 DropdownMenu in the HUD look. Every caller argument is passed through
 * unchanged; only the shape, the container color and the 1dp border are fixed. The default popup
 * is focusable, and a dismiss request goes to onDismissRequest.
 */
@file:JvmName("HudDropdownMenuKt")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * Drop-down menu of the HUD style: the glass panel color, the menu shape and a 1dp glass border
 * around the Material 3 menu.
 */
@Composable
@JvmName("HudDropdownMenu_ILWXrKs")
fun HudDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // warmGlass is read once, so the fill and the border come from the same glass value.
    val glass = warmGlass
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = offset,
        properties = properties,
        shape = HudShapes.menuShape,
        containerColor = glass.background,
        border = BorderStroke(1.dp, glass.border),
        content = content,
    )
}
