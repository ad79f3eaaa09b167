package unnamed

/** Where a persona lives: every persona's daily life is set in the Suzhou city map. */
object PersonaLocations {
    fun provinceFor(personaId: String): String? = if (personaId.isBlank()) null else "江苏"
}
