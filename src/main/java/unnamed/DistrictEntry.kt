package unnamed

/** A sub-area inside an area (parentId) of a city map. */
data class DistrictEntry(val id: String, val code: String, val name: String, val parentId: String, val x: Double, val y: Double) {
    /** North (y) and east (x) in map metres, as the navigation adjutant reads them. */
    val lat: Double get() = y
    val lng: Double get() = x
}
