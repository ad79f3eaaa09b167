/*
 * Lays content out in a column capped at maxWidth, centred at the top of the available space.
 */
@file:JvmName("AdaptiveContentKt")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Keeps screen content to a readable width on wide screens, centred; phones use the full width.
@Composable
@JvmName("AdaptiveContent_uFdPcIQ")
fun AdaptiveContent(
    modifier: Modifier = Modifier,
    maxWidth: Dp = 640.dp,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // widthIn caps the width before fillMaxWidth, so the column fills only up to the cap: on a
        // 900 dp screen it is 640 dp wide, and on a 360 dp phone it is 360 dp.
        Box(modifier = Modifier.widthIn(max = maxWidth).fillMaxWidth().fillMaxHeight()) {
            content()
        }
    }
}
