package unnamed

// The decoration of the crystal glass layers (CrystalGlassKt): positions are fractions of the
// canvas, sizes fractions of its shorter side.
data class Sparkle(val x: Float, val y: Float, val size: Float, val alpha: Float)

data class Particle(val x: Float, val y: Float, val size: Float, val alpha: Float, val rotation: Float, val rayLength: Float)

// A watermark word: where it stands, its turn in degrees, its alpha and its font size in sp
data class SparklePreset(val label: String, val x: Float, val y: Float, val rotation: Float, val alpha: Float, val fontSize: Int)
