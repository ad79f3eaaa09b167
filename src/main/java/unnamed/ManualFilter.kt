package unnamed

/** The sections the system manual shows: those with both a title and a text. */
object ManualFilter {
    fun filter(sections: List<ManualSection>): List<ManualSection> =
        sections.filter { it.title.isNotBlank() && it.content.isNotBlank() }
}
