package unnamed

/** A place of a city that a persona can go out to (CityDataLoader reads them from the city asset). */
data class Place(
    val name: String,
    val category: String,
    val aoiId: String? = null,
    val x: Double,
    val y: Double,
)
