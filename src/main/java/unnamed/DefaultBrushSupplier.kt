package unnamed

import androidx.compose.ui.graphics.Brush

// Default value of the accent brush composition local
object DefaultBrushSupplier : () -> Brush {
    /**
     * Used when no theme provides a brush: the default gradient.
     */
    override fun invoke(): Brush = PaletteDefaults.brush()
}
