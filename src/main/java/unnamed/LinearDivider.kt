@file:JvmName("LinearDividerKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Kotlin form of LinearDividerKt.java: a hairline of the faint accent tint across the full width.
@Composable
fun LinearDivider(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(SpacingTokens.hairline.dp).background(accentTintBrush(0.06f)))
}
