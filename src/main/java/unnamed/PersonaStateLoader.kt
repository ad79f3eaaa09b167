package unnamed

class PersonaStateLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) {
    /**
     * An absent entry or null bytes gives an empty list; undecodable content throws
     * IllegalStateException naming the path.
     */
    suspend fun load(): List<PersonaState> {
        val resource = registry.getItemByName("data/persona_states.json")
        val text = resource?.bytes?.decodeToString()
        return if (text != null) {
            try {
                store.json().decodeFromString<List<PersonaState>>(text)
            } catch (e: Exception) {
                throw IllegalStateException("备份文件损坏：data/persona_states.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
