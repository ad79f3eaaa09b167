/*
 * Draws a clickable box holding a delete icon tinted with warmGlass.accent; tapping it sets the
 * shared expanded state to true. The click never sets expanded back to false, so any reset has to
 * come from another writer of that state.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * 记忆卡片上的操作图标，点击后将状态置为 true
 */
class MemoryCardContent(private val expanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // remember is keyed on expanded, so this lambda always writes to the current expanded
        // state at this call site.
        val onClick = remember(expanded) { { expanded.value = true } }
        // The 40dp box is the touch target, while the icon inside stays 18dp and centered.
        Box(
            modifier = Modifier.size(40.dp).clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription comes from a string resource so screen readers announce the
            // action.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = stringResource(R.string.memory_card_action),
                modifier = Modifier.size(18.dp),
                tint = warmGlass.accent
            )
        }
    }
}
