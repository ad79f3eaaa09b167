package unnamed

/**
 * One city's map as read from its life/<city>.v4.json asset: areas (AOIs), places (POIs),
 * sub-areas and the travel edges between areas. An empty map stands for an unknown city.
 */
data class CityMap(
    val aois: List<Coordinate> = emptyList(),
    val pois: List<Spot> = emptyList(),
    val subAois: List<DistrictEntry> = emptyList(),
    val edges: List<AoiEdge> = emptyList(),
) {
    /** The area with this id, or null. */
    fun findPlace(id: String): Coordinate? = aois.firstOrNull { it.id == id }
}
