@file:JvmName("AppShapes")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Corner shapes of the app's theme; Java reads them through the AppShapes facade

val AppShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(24.dp),
)

// Cards and glass panels
val CardShape: Shape = RoundedCornerShape(16.dp)

// Cards of the Linear components (LinearCard)
val LinearCardShape: Shape = CardShape

// Small badges such as the AI-generated mark
val badgeShape: Shape = RoundedCornerShape(6.dp)

fun cardShape(): Shape = CardShape

// Rows inside a card
fun itemShape(): Shape = RoundedCornerShape(12.dp)

// Pill-shaped chips
fun chipShape(): Shape = RoundedCornerShape(50)
