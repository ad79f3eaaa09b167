package unnamed

/** An area (AOI) of a city map, placed at the mean of its polygon in map metres. */
data class Coordinate(val id: String, val name: String, val x: Double, val y: Double, val landUse: String) {
    /** North (y) and east (x) in map metres, as the navigation adjutant reads them. */
    val lat: Double get() = y
    val lng: Double get() = x
}
