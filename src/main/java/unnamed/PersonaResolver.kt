package unnamed

/** Resolves the city map a persona lives in, by city id (ChatComponent's optional lookup). */
fun interface PersonaResolver {
    fun resolvePersonaOf(id: String): CityMap
}
