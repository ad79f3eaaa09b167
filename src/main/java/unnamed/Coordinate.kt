package unnamed

/** An area (AOI) of a city map, placed at the mean of its polygon in map metres. */
data class Coordinate(val id: String, val name: String, val x: Double, val y: Double, val landUse: String)
