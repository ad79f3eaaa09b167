package unnamed

/**
 * The group chats' names, members and avatars; PageRepository is the implementation.
 */
interface GroupMetaRepository {
    suspend fun getOrCreatePage(url: String, defaultTags: List<String>, defaultTitle: String): GroupChatMeta

    suspend fun savePage(meta: GroupChatMeta)

    suspend fun touchPage(url: String)

    suspend fun updatePageTitle(url: String, title: String)

    suspend fun removePage(url: String, title: String)

    suspend fun getPage(url: String): GroupChatMeta?

    suspend fun getAllPages(): List<GroupChatMeta>

    suspend fun deletePage(url: String)
}
