/*
 * Copies a personas row into a Persona and back, field by field. Fields that exist on only one
 * side are dropped, or they fall back to ItemEntity's defaults. Adding a column therefore means
 * editing both functions.
 */
package unnamed

/** Maps between a personas row and the Persona the app uses. */
object ItemMapper {
    /**
     * The Persona gets no llmProvider, llmModel or updatedAt from the row. A round trip through
     * toEntity leaves llmProvider and llmModel at ItemEntity's defaults and sets updatedAt to
     * syncedAt.
     */
    fun toPersona(entity: ItemEntity): Persona =
        Persona(
            id = entity.id,
            name = entity.name,
            bio = entity.bio,
            vibe = entity.vibe,
            personality = entity.personality,
            speakingStyle = entity.speakingStyle,
            background = entity.background,
            boundaries = entity.boundaries,
            avatarUri = entity.avatarUri,
            chatBackgroundUri = entity.chatBackgroundUri,
            diaryBackgroundUri = entity.diaryBackgroundUri,
            archiveTriggerWord = entity.archiveTriggerWord,
            slug = entity.slug,
            intimacyScore = entity.intimacyScore,
            totalMessages = entity.totalMessages,
            createdAt = entity.createdAt,
        )

    /** syncedAt becomes the row's updatedAt. */
    fun toEntity(persona: Persona, syncedAt: Long = System.currentTimeMillis()): ItemEntity =
        ItemEntity(
            id = persona.id,
            name = persona.name,
            bio = persona.bio,
            vibe = persona.vibe,
            personality = persona.personality,
            speakingStyle = persona.speakingStyle,
            background = persona.background,
            boundaries = persona.boundaries,
            avatarUri = persona.avatarUri,
            chatBackgroundUri = persona.chatBackgroundUri,
            diaryBackgroundUri = persona.diaryBackgroundUri,
            archiveTriggerWord = persona.archiveTriggerWord,
            slug = persona.slug,
            intimacyScore = persona.intimacyScore,
            totalMessages = persona.totalMessages,
            createdAt = persona.createdAt,
            updatedAt = syncedAt,
        )
}
