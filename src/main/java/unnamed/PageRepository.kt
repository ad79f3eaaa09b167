package unnamed

/**
 * Concrete Repository delegating straightly to PageDao.
 */
class PageRepository(
    private val dao: PageDao
) : GroupMetaRepository {

    /**
     * Looks the page up by url and returns the mapped stored row if one exists; otherwise it
     * builds a default meta, with tags comma-joined (["a","b"] becomes "a,b") and the title as
     * customName, saves it through dao.update and returns that in-memory meta.
     */
    override suspend fun getOrCreatePage(url: String, defaultTags: List<String>, defaultTitle: String): GroupChatMeta {
        val existing = dao.findByUrl(url)
        if (existing != null) {
            return PageMapper.toGroupChatMeta(existing)
        }

        // Provide defaults and save immediately.
        val meta = GroupChatMeta(
            url = url,
            tags = defaultTags.joinToString(","),
            customName = defaultTitle
        )
        dao.update(PageMapper.toEntity(meta))
        return meta
    }

    override suspend fun savePage(meta: GroupChatMeta) {
        dao.update(PageMapper.toEntity(meta))
    }

    override suspend fun touchPage(url: String) {
        // An unknown url returns without writing anything.
        val existing = dao.findByUrl(url) ?: return
        // Only updatedAt changes, to the current epoch milliseconds; all other fields come from
        // the stored row.
        val touched = existing.copy(updatedAt = System.currentTimeMillis())
        dao.update(touched)
    }

    override suspend fun updatePageTitle(url: String, title: String) {
        val existing = dao.findByUrl(url) ?: return
        // Renaming also refreshes updatedAt, so a rename counts as a touch.
        val renamed = existing.copy(
            customName = title,
            updatedAt = System.currentTimeMillis()
        )
        dao.update(renamed)
    }

    override suspend fun removePage(url: String, title: String) {
        // The DAO's trailing timestamp argument is left at its default.
        dao.updateByUrl(url, title)
    }

    override suspend fun getPage(url: String): GroupChatMeta? {
        // Returns null when no row matches the url.
        return dao.findByUrl(url)?.let { PageMapper.toGroupChatMeta(it) }
    }

    override suspend fun getAllPages(): List<GroupChatMeta> {
        // Every stored row is mapped; an empty table yields an empty list.
        return dao.findAll().map { PageMapper.toGroupChatMeta(it) }
    }

    override suspend fun deletePage(url: String) {
        dao.deleteByUrl(url)
    }
}
