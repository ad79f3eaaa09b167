package unnamed

import androidx.compose.ui.graphics.Color

// Fixed colors of the home HUD, drawn over the wallpaper whatever the theme
object HudColors {
    // Text and glyphs on HUD panels and badges
    @JvmStatic @get:JvmName("getInk") val ink = Color(0xFFF5F1EA)

    // Thin lines of the HUD panels (drawn at reduced alpha)
    @JvmStatic @get:JvmName("getLineColor") val lineColor = Color(0xFFE8DCC8)

    @JvmStatic @get:JvmName("getBadgeBackground") val badgeBackground = Color(0xCC2A2420)

    val glassBorder = Color.White.copy(alpha = 0.18f)
    val dockBorder = Color.White.copy(alpha = 0.12f)
    val iconTint = Color(0xFFF5F1EA)

    // Top fade of the panels, from this color to transparent
    val panelFade = Color.Black.copy(alpha = 0.45f)

    // Scrim over the wallpaper: lighter when the wallpaper is already blurred
    val scrimBlurred = Color.Black.copy(alpha = 0.25f)
    val scrimSolid = Color.Black.copy(alpha = 0.45f)

    val decoLine = Color(0xFFE8DCC8).copy(alpha = 0.35f)
}
