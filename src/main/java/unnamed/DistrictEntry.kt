package unnamed

/** A sub-area inside an area (parentId) of a city map. */
data class DistrictEntry(val id: String, val code: String, val name: String, val parentId: String, val x: Double, val y: Double)
