@file:JvmName("LinearEmptyStateKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Kotlin form of LinearEmptyStateKt.java (Kotlin callers call it as a composable).
/**
 * Empty-state block: optional icon, a title in titleMedium and an optional subtitle in
 * bodyMedium, centred in a padded column.
 */
@Composable
fun LinearEmptyState(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(EmptyStateTokens.padding),
        verticalArrangement = Arrangement.spacedBy(EmptyStateTokens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon?.invoke()
        Text(title, color = warmGlass.textPrimary, style = MaterialTheme.typography.titleMedium)
        if (subtitle != null) {
            Text(subtitle, color = warmGlass.textSecondary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

// Padding and gap of the empty-state column
object EmptyStateTokens {
    val padding = 32.dp
    val spacing = 12.dp
}
