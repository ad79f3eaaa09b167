/*
 * Composable that shows a persona's name as plain text for a dropdown item.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun MenuItemLabelContent(item: Persona) {
    Text(item.name)
}
