package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Remembers each persona's city, so a persona id can stand for her city id. */
object TextNormalizer {
    private val personaCities = ConcurrentHashMap<String, String>()

    fun register(personaId: String, city: String) {
        personaCities[personaId] = CityNames.normalize(city)
    }

    /** A registered persona id gives her city id; any other text is read as a city name. */
    fun normalize(text: String): String = personaCities[text] ?: CityNames.normalize(text)

    /** A city name as the weather service is asked for it: trimmed, without the "市" suffix. */
    fun clean(text: String): String = text.trim().removeSuffix("市")

    /** The northern UTM zone of a city's longitude band; an unlisted city gets 51, as a map without a projection does. */
    fun utmZone(cityId: String): Int = utmZones[normalize(cityId)] ?: 51

    private val utmZones = mapOf(
        "dunhuang" to 46, "bangkok" to 47, "chengdu" to 48, "chongqing" to 48, "kunming" to 48,
        "xian" to 49, "guangzhou" to 49, "macau" to 49, "changsha" to 49, "zhengzhou" to 49, "luoyang" to 49, "yichang" to 49,
        "nanjing" to 50, "shenzhen" to 50, "beijing" to 50, "hongkong" to 50, "wuhan" to 50, "tianjin" to 50, "kaifeng" to 50,
        "harbin" to 52, "seoul" to 52, "tokyo" to 54,
    )
}
