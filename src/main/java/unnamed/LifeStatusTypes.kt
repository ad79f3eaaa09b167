package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** One of her goals on the status page: its title, how far along it is (0–100) and its due day. */
data class GoalProgress(val label: String, val percent: Int, val dueOn: String)

/** A card of the status page that opens another page of her life (route of the nav host). */
data class DeepLinkDestination(val icon: ImageVector, val title: String, val subtitle: String, val route: String)

/** Icon sizes of the life pages. */
object IconSizeTokens {
    val regular = 24.dp
}
