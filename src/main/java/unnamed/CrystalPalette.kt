package unnamed

import androidx.compose.ui.graphics.Color

// Colours of the crystal glass layers; Java reads them as packed longs.
class CrystalPalette(
    @get:JvmName("getHatchColor") val hatchColor: Color,
    @get:JvmName("getSparkleColor") val sparkleColor: Color,
    @get:JvmName("getGlassTint") val glassTint: Color,
) {
    companion object {
        @JvmField val DEFAULT = CrystalPalette(Color(0xFFBFD9FF), Color(0xFFF4F9FF), Color(0xFFDCEBFF))
    }
}
