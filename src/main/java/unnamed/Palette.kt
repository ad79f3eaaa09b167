package unnamed

import androidx.compose.ui.graphics.Color

// Due-date colors of the goal list: overdue or due today, due within days, due later
object Palette {
    @JvmStatic @get:JvmName("getDueUrgent") val dueUrgent = Color(0xFFEF4444)
    @JvmStatic @get:JvmName("getDueSoon") val dueSoon = Color(0xFFF59E0B)
    @JvmStatic @get:JvmName("getDueLater") val dueLater = Color(0xFF9CA3AF)
}
