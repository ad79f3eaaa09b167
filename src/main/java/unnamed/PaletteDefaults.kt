/*
 * Builds colors anew on each call: four accent colors, a gradient through them in order, a dark
 * primary for the light theme and one WarmGlass per theme. The dark glass takes its selection and
 * accent from accentA, and the light glass takes them from lightPrimary.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// The app's accent gradient, light primary and the two warm glass styles
object PaletteDefaults {
    /**
     * The dark glass reuses accentA for its selected surface, selected border and accent, so
     * changing it recolors those too.
     */
    fun accentA(): Color = Color(0xFFF2B8A0)
    fun accentB(): Color = Color(0xFFE3A6C4)
    fun accentC(): Color = Color(0xFFB3A8E6)
    fun accentD(): Color = Color(0xFF9CC8E8)

    // Four-stop accent gradient
    fun brush(): Brush = Brush.linearGradient(listOf(accentA(), accentB(), accentC(), accentD()))

    fun lightPrimary(): Color = Color(0xFF1F2937)

    /**
     * Surfaces and borders are translucent white over the dark background, e.g. surface is white
     * at 6% alpha, so the background shows through.
     */
    fun warmGlassDark(): WarmGlass = WarmGlass(
        surface = Color.White.copy(alpha = 0.06f),
        background = Color(0xFF1C1C21),
        surfaceSelected = accentA().copy(alpha = 0.18f),
        border = Color.White.copy(alpha = 0.12f),
        borderSelected = accentA().copy(alpha = 0.6f),
        accent = accentA(),
        textPrimary = Color(0xFFF5F5F7),
        textSecondary = Color(0xFFC4C7CE),
        textMuted = Color(0xFF8E929B),
    )

    /**
     * The light glass mirrors the dark one with black borders at 8% alpha and a selection tinted
     * by lightPrimary at 8%.
     */
    fun warmGlassLight(): WarmGlass = WarmGlass(
        surface = Color.White.copy(alpha = 0.72f),
        background = Color(0xFFFFFFFF),
        surfaceSelected = lightPrimary().copy(alpha = 0.08f),
        border = Color.Black.copy(alpha = 0.08f),
        borderSelected = lightPrimary().copy(alpha = 0.5f),
        accent = lightPrimary(),
        textPrimary = Color(0xFF111827),
        textSecondary = Color(0xFF4B5563),
        textMuted = Color(0xFF9CA3AF),
    )
}
