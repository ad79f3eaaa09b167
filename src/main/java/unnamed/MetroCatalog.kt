package unnamed

/**
 * Metro networks by city id: each city's lines (ordered stations), line descriptions and the
 * stations near each area. The city map assets ship Suzhou only, whose network is MetroRouter's
 * own; a city missing here makes MetroRouter use that network.
 */
object MetroCatalog {
    data class CityMetro(
        val lines: Map<String, List<String>>,
        val lineDescriptions: Map<String, String>,
        val aoiMetro: Map<String, List<MetroRouter.MetroStation>>,
    )

    @Suppress("UNCHECKED_CAST")
    private val cities: Map<String, CityMetro> by lazy {
        mapOf(
            "suzhou" to CityMetro(
                MetroRouter.lineStations as Map<String, List<String>>,
                MetroRouter.lineDescriptions as Map<String, String>,
                MetroRouter.aoiStations as Map<String, List<MetroRouter.MetroStation>>,
            ),
        )
    }

    fun getCity(cityId: String): CityMetro? = cities[cityId]
}
