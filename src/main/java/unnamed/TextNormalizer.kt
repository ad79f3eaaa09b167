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
}
