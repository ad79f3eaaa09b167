package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.time.LocalTime

/**
 * The city map page's reading of a city (MapViewModel's "MapRepository"): the areas, sub-areas and
 * places of the life/<city>.v4.json asset as the city registry (CityRepository) loads them, plus the
 * areas' outlines from the same asset's polygon_xy. The asset holds no roads or water, so no loader
 * here gives [Road] or [Water] and the page's lists of them stay empty.
 */
object MapRepository {
    data class SubAoiRef(val id: String, val name: String, val parentAoiId: String, val x: Double, val y: Double)
    data class PoiRef(val id: String, val name: String, val category: String, val aoiId: String, val subAoiId: String, val vibe: String, val x: Double, val y: Double)
    data class Road(val name: String, val points: List<Pair<Double, Double>>)
    data class Water(val name: String, val points: List<Pair<Double, Double>>)

    fun lifeDataPath(cityId: String): String = "life/$cityId.v4.json"

    private fun city(assets: FileSource, cityId: String): CityMap = CityRepository(assets).getCity(cityId)

    /** The areas that have an outline of at least three points; an unreadable asset gives none. */
    fun loadAois(assets: FileSource, cityId: String): List<AoiPolygon> = runCatching {
        val root = CityDataLoader3.json.parseToJsonElement(assets.readBytes(lifeDataPath(cityId)).decodeToString()).jsonObject
        (root["aois"] as? JsonArray).orEmpty().mapNotNull { element ->
            val aoi = element as? JsonObject ?: return@mapNotNull null
            val id = aoi["aoi_id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
            val points = (aoi["polygon_xy"] as? JsonArray).orEmpty().mapNotNull { p ->
                val xy = p as? JsonObject ?: return@mapNotNull null
                val x = xy["x"]?.jsonPrimitive?.doubleOrNull ?: return@mapNotNull null
                val y = xy["y"]?.jsonPrimitive?.doubleOrNull ?: return@mapNotNull null
                x to y
            }
            if (points.size < 3) null else AoiPolygon(id, aoi["name"]?.jsonPrimitive?.contentOrNull.orEmpty(), points)
        }
    }.getOrDefault(emptyList())

    /** Each area's centre as the city loader places it. */
    fun loadAoiCenters(assets: FileSource, cityId: String): Map<String, Pair<Double, Double>> =
        city(assets, cityId).aois.associate { it.id to (it.x to it.y) }

    fun loadSubAois(assets: FileSource, cityId: String): List<SubAoiRef> =
        city(assets, cityId).subAois.map { SubAoiRef(it.id, it.name, it.parentId, it.x, it.y) }

    fun loadPois(assets: FileSource, cityId: String): List<PoiRef> =
        city(assets, cityId).pois.map { PoiRef(it.id, it.name, it.category, it.aoiId, it.subAoiId.orEmpty(), it.vibe.orEmpty(), it.x, it.y) }
}

/** An area's outline; its centroid is the vertex mean, as the city loader places the area. */
data class AoiPolygon(val id: String, val name: String, val points: List<Pair<Double, Double>>) {
    val centroid: Pair<Double, Double> by lazy {
        if (points.isEmpty()) 0.0 to 0.0 else points.sumOf { it.first } / points.size to points.sumOf { it.second } / points.size
    }
}

/** The hour of the day, 0 to 23, that the map is drawn for. */
fun TimeUtils.currentHour(): Int = LocalTime.now().hour

/** Where she is, for the map's status line: at home, on a trip, or the name of her area. */
fun TimeUtils.buildStatus(aoi: String, primaryAoi: String, profile: LifeState?, polygons: List<CityDataLoader2.AoiPolygon>): String = when {
    aoi.isEmpty() -> ""
    aoi.startsWith("TRIP:") -> "出行中"
    aoi == primaryAoi -> "在家"
    else -> "在" + (polygons.firstOrNull { it.id == aoi }?.name ?: aoi)
}

/** The city id the weather service knows: the normalized name. */
fun CityNames.canonicalId(cityId: String): String = normalize(cityId)

/** Her home is her primary asset, and its area is its key on the map. */
val AssetItem.isPrimary: Boolean get() = isHome
val AssetItem.key: String get() = aoi
