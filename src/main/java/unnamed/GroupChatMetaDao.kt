package unnamed

/**
 * Room DAO of group_chat_meta; GroupChatMetaDao_Impl is its generated implementation.
 */
interface GroupChatMetaDao {
    suspend fun getMeta(ownerId: String): GroupChatMeta?

    /** The stored meta, or a new empty one for ownerId (not stored). */
    suspend fun getMetaOrDefault(ownerId: String): GroupChatMeta {
        val now = System.currentTimeMillis()
        return getMeta(ownerId) ?: GroupChatMeta(ownerId, "", "", "", now, now)
    }

    suspend fun getAllMetas(): List<GroupChatMeta>

    suspend fun deleteMessagesForPersona(personaId: String)

    suspend fun updateAvatar(ownerId: String, avatarUri: String, updatedAt: Long)

    suspend fun deleteMeta(ownerId: String)

    suspend fun upsertMeta(meta: GroupChatMeta)
}
