package unnamed

import androidx.compose.ui.graphics.Color
import java.text.SimpleDateFormat
import java.util.Locale

// Tints of the memory wall's emotion tags and insight cards (joy warm yellow, anger red, fear
// violet, gratitude green, neutral grey, insight blue).
val JoyTint = Color(0xFFE8B04A)
val AngerTint = Color(0xFFD9534F)
val FearTint = Color(0xFF8E6CC8)
val GratitudeTint = Color(0xFF5FA777)
val NeutralTint = Color(0xFF8A9BAE)
val InsightTint = Color(0xFF4A90D9)

/** One summary card above the memory list: a compression, reflection or insight text. */
data class CompressionItem(
    val title: String,
    val icon: String,
    val content: String,
    val color: Color,
    val expandable: Boolean = false,
    val preview: String = "",
)

/** Formats of memory timestamps (epoch milliseconds) on the memory wall. */
object TimeFormatter {
    val detailed = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    val compact = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
}

/** One section of a persona's compressed core archive (JSON objects with text, at, diaryBase). */
data class EntryItem(val text: String, val at: String, val diaryBase: Int)
