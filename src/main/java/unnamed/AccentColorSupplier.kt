package unnamed

import androidx.compose.ui.graphics.Color

// Default value of the accent color composition local
object AccentColorSupplier : () -> Color {
    /**
     * Fallback accent is the first gradient stop, not the neutral color.
     */
    override fun invoke(): Color = PaletteDefaults.accentA()
}
