package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The chat's own backdrop when neither a chosen picture nor a room wallpaper is shown. */
@Composable
fun Modifier.defaultChatBackground(): Modifier = background(warmGlass.background)
