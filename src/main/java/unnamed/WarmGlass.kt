package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

// Translucent "warm glass" surface style of the current theme (AnaiTheme.kt's warmGlass).
// The getters keep plain JVM names so that Java callers read them as packed longs.
data class WarmGlass(
    @get:JvmName("getSurface") val surface: Color,
    // Opaque panel color of dialogs and sheets
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getSurfaceSelected") val surfaceSelected: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getBorderSelected") val borderSelected: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getTextMuted") val textMuted: Color,
)

// Backdrop of a glass screen or preview: the opaque panel color of the current glass style
fun Modifier.warmGlassBackground(): Modifier = composed { background(warmGlass.background) }
