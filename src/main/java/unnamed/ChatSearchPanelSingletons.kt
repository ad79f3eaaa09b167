/*
 * Provides the chat search panel's fixed leading search icon as a composable lambda, with no
 * content description.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The fixed composable pieces of ChatSearchComponents.ChatSearchPanel. */
object ChatSearchPanelSingletons {
    fun leadingIcon(): @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }
}
