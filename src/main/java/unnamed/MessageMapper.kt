/*
 * Converts chat messages both ways between the stored row and the shown message. The role is
 * stored as the lower-case enum name and read back by upper-casing it.
 */
package unnamed

/** Maps between a stored chat_messages row and the ChatMessage the app shows and sends. */
object MessageMapper {
    /**
     * The chatId becomes the row's personaId, so a message is filed under its chat; the writer
     * stays in senderPersonaId.
     */
    fun toEntity(message: ChatMessage, chatId: String): ChatMessageEntity =
        ChatMessageEntity(
            id = message.id,
            personaId = chatId,
            role = message.role.name.lowercase(),
            content = message.content,
            timestamp = message.timestamp,
            isProactive = message.isProactive,
            senderPersonaId = message.senderPersonaId,
            isVoiceCall = message.isVoiceCall,
            attachmentContent = message.attachmentContent,
        )

    /**
     * A stored role such as "assistant" upper-cases to ASSISTANT; any other text makes valueOf
     * throw. The ninth argument is false on every read.
     */
    fun toDomain(entity: ChatMessageEntity): ChatMessage =
        ChatMessage(
            entity.id, MessageRole.valueOf(entity.role.uppercase()), entity.content, entity.timestamp, entity.isProactive,
            entity.senderPersonaId, entity.isVoiceCall, entity.personaId, false, entity.attachmentContent,
        )
}
