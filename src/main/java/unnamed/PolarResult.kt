package unnamed

/** The AR guide line on screen (MapGeometry.computeSpotLine): where it starts, how long it is and its angle in degrees from up. */
data class PolarResult(val x: Float, val y: Float, val length: Float, val angle: Float)
