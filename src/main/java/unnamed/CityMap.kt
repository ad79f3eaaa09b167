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

    /** The area with this id, or null (the day timeline's name for [findPlace]). */
    fun find(id: String): Coordinate? = findPlace(id)

    // The navigation adjutant's names for the areas, sub-areas and places.
    val coordinates: List<Coordinate> get() = aois
    val places: List<Coordinate> get() = aois
    val districts: List<DistrictEntry> get() = subAois
    val shops: List<Spot> get() = pois

    // The life secretary's names: the areas, an area's sub-areas and places, a sub-area's places.
    fun allAois(): List<Coordinate> = aois
    fun subAreasOf(aoiId: String): List<DistrictEntry> = subAois.filter { it.parentId == aoiId }
    fun poisOf(aoiId: String): List<Spot> = pois.filter { it.aoiId == aoiId }
    fun poisOfSubArea(subAoiId: String): List<Spot> = pois.filter { it.subAoiId == subAoiId }
}
