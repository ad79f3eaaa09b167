package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Corner shapes of the HUD-style controls (buttons, panels, badges, menus)
object HudShapes {
    // Buttons and progress bars
    @JvmStatic val buttonShape = RoundedCornerShape(14.dp)

    // Panels, cards and text fields
    @JvmStatic val shape = RoundedCornerShape(12.dp)

    // Small badges and dots
    @JvmStatic val badgeShape = RoundedCornerShape(6.dp)

    // Pop-up menus
    @JvmStatic val menuShape = RoundedCornerShape(10.dp)
}

// Shapes of the HUD dialog kit (HudDialogKt.kt)
val HudButtonShape = RoundedCornerShape(12.dp)
val HudDialogShape = RoundedCornerShape(20.dp)
val HudBannerShape = RoundedCornerShape(10.dp)
