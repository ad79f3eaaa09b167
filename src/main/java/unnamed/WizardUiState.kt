package unnamed

/**
 * State of the persona list and the create/edit wizard (PersonaViewModel): the saved personas and
 * the active id, the wizard step and draft with its selected trait, tag and style ids, and the
 * flags of a running save or AI generation. [finished] marks editing a saved persona, whose
 * baseline is [savedDraft].
 */
data class WizardUiState(
    val personas: List<Persona> = emptyList(),
    val activePersonaId: String = "",
    val step: Int = 0,
    val draft: PersonaDraft = PersonaDraft(),
    val interests: Set<String> = emptySet(),
    val tags: Set<String> = emptySet(),
    val styles: Set<String> = emptySet(),
    val error: String? = null,
    val finished: Boolean = false,
    val savedDraft: PersonaDraft? = null,
    val loading: Boolean = false,
    val busy: Boolean = false,
    val statusText: String = "",
)

/** The PersonaSaver field keys whose text differs between a saved draft and the edited one. */
object PersonaDraftDiff {
    fun resolve(saved: PersonaDraft, edited: PersonaDraft): Set<String> = buildSet {
        if (saved.bio != edited.bio) add("bio")
        if (saved.personality != edited.personality) add("personality")
        if (saved.speakingStyle != edited.speakingStyle) add("speakingStyle")
        if (saved.speakingFree != edited.speakingFree) add("speakingFree")
        if (saved.speakingTics != edited.speakingTics) add("speakingTics")
        if (saved.background != edited.background) add("background")
        if (saved.backgroundLine != edited.backgroundLine) add("backgroundLine")
        if (saved.boundaries != edited.boundaries) add("boundaries")
        if (saved.neverTopics != edited.neverTopics) add("neverTopics")
        if (saved.proactiveNote != edited.proactiveNote) add("proactiveNote")
        if (saved.immutableTraitsText != edited.immutableTraitsText) add("immutableTraitsText")
        if (saved.archiveTriggerWord != edited.archiveTriggerWord) add("archiveTriggerWord")
    }
}

/** Counts the personas created by hand in this process. */
object MessageStats {
    var attempts = 0
        private set

    fun reportAttempt() {
        attempts++
    }
}

/** A persona's display name as saved: surrounding whitespace removed. */
object PersonaNameFormatter {
    fun format(name: String): String = name.trim()
}
