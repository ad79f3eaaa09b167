package unnamed

/**
 * Concrete Repository delegating straightly to GroupChatMetaDao. A page's url is the group's
 * ownerId, its tags the comma-joined personaIds.
 */
class PageRepository(
    private val dao: GroupChatMetaDao
) : GroupMetaRepository {

    /**
     * Looks the page up by url and returns the mapped stored row if one exists; otherwise it
     * builds a default meta, with tags comma-joined (["a","b"] becomes "a,b") and the title as
     * customName, saves it through dao.update and returns that in-memory meta.
     */
    override suspend fun getOrCreatePage(url: String, defaultTags: List<String>, defaultTitle: String): GroupChatMeta {
        val existing = dao.getMeta(url)
        if (existing != null) {
            return existing
        }

        // Provide defaults and save immediately.
        val now = System.currentTimeMillis()
        val meta = GroupChatMeta(url, defaultTags.joinToString(","), defaultTitle, "", now, now)
        dao.upsertMeta(meta)
        return meta
    }

    override suspend fun savePage(meta: GroupChatMeta) {
        dao.upsertMeta(meta)
    }

    override suspend fun touchPage(url: String) {
        // An unknown url returns without writing anything.
        val existing = dao.getMeta(url) ?: return
        // Only updatedAt changes, to the current epoch milliseconds; all other fields come from
        // the stored row.
        val touched = GroupChatMeta(existing.ownerId, existing.personaIds, existing.customName, existing.groupAvatarUri, existing.createdAt, System.currentTimeMillis())
        dao.upsertMeta(touched)
    }

    override suspend fun updatePageTitle(url: String, title: String) {
        val existing = dao.getMeta(url) ?: return
        // Renaming also refreshes updatedAt, so a rename counts as a touch.
        val renamed = GroupChatMeta(existing.ownerId, existing.personaIds, title, existing.groupAvatarUri, existing.createdAt, System.currentTimeMillis())
        dao.upsertMeta(renamed)
    }

    override suspend fun removePage(url: String, title: String) {
        // The stored row's updatedAt becomes the current time.
        dao.updateAvatar(url, title, System.currentTimeMillis())
    }

    override suspend fun getPage(url: String): GroupChatMeta? {
        // Returns null when no row matches the url.
        return dao.getMeta(url)
    }

    override suspend fun getAllPages(): List<GroupChatMeta> {
        // Every stored row is mapped; an empty table yields an empty list.
        return dao.getAllMetas()
    }

    override suspend fun deletePage(url: String) {
        dao.deleteMeta(url)
    }
}
