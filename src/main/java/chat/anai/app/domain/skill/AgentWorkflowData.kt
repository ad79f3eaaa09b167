package chat.anai.app.domain.skill

import unnamed.ChatMessage
import unnamed.ChatRepository
import unnamed.DiaryEntry
import unnamed.DiaryRepository
import unnamed.PersonaState
import unnamed.PersonaStateRepository

// The data reads of the agent workflow tools, under the names AgentWorkflowSkill calls them.

/** The chat's newest [limit] messages (the tools' "all messages" window). */
internal suspend fun ChatRepository.allMessages(chatId: String, limit: Int): List<ChatMessage> =
    getRecentMessages(chatId, limit)

internal suspend fun ChatRepository.recentMessages(chatId: String, limit: Int): List<ChatMessage> =
    getRecentMessages(chatId, limit)

internal suspend fun ChatRepository.messagesSince(chatId: String, timestamp: Long): List<ChatMessage> =
    getMessagesSince(chatId, timestamp)

internal suspend fun ChatRepository.lastMessage(chatId: String): ChatMessage? = getLastMessage(chatId)

/** The ids of every stored chat (private and group). */
internal suspend fun ChatRepository.groupIds(): List<String> = getChatIds().filterNotNull()

internal suspend fun DiaryRepository.recentEntries(personaId: String, limit: Int): List<DiaryEntry> =
    getRecentEntries(personaId, limit)

internal suspend fun PersonaStateRepository.getState(personaId: String): PersonaState =
    getOrCreatePersonaState(personaId)
