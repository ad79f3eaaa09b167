/*
 * Holds the fixed ARGB colors of the dark and light schemes. The dark palette runs from near-black
 * backgrounds to near-white text, and the light one from white surfaces to dark grey text.
 */
package unnamed

import androidx.compose.ui.graphics.Color

// Fixed colors of the app's dark and light color schemes (read by AnaiTheme.kt)

val DarkPrimary = Color(0xFFF2F2F5)
val DarkSecondary = Color(0xFFB0B7C3)
val DarkTertiary = Color(0xFFD9B8A6)
val DarkContainer = Color(0xFF26262B)
val DarkBackground = Color(0xFF0F0F12)
val DarkSurface = Color(0xFF18181C)
val DarkSurfaceVariant = Color(0xFF222227)
val DarkSurfaceLowest = Color(0xFF0A0A0C)
val DarkOnSurface = Color(0xFFF5F5F7)
val DarkOutline = Color(0xFF3F3F46)
val DarkOutlineVariant = Color(0xFF2A2A30)

/**
 * The only error color here, with no Dark or Light prefix.
 */
val ErrorColor = Color(0xFFEF4444)

val LightTertiaryContainer = Color(0xFFF3F4F6)
val LightBackground = Color(0xFFF7F7F8)
val LightOnSurface = Color(0xFF111827)
val LightSurface = Color(0xFFFFFFFF)
val LightSurfaceHigh = Color(0xFFF9FAFB)
val LightSurfaceVariant = Color(0xFFF3F4F6)
val LightOnSurfaceVariant = Color(0xFF4B5563)
val LightOnErrorContainer = Color(0xFF991B1B)
val LightOutline = Color(0xFFD1D5DB)
val LightOutlineVariant = Color(0xFFE5E7EB)
