package unnamed

/** One archetype card of the wizard's quick setup: its title (what quickCreate receives), a quote and a description. */
data class PersonaArchetype(val title: String, val quote: String, val description: String)
