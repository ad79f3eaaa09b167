package unnamed

import androidx.compose.ui.graphics.Color

/** The tarot colours: the accent, and one colour per minor suit. */
object TaiYiPalette {
    val accent = Color(0xFFC9A227)
    val wands = Color(0xFFD9622B)
    val cups = Color(0xFF3B82F6)
    val swords = Color(0xFF9CA3AF)
    val pentacles = Color(0xFF22A06B)
}
