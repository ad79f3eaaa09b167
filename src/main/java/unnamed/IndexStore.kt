package unnamed

/** Byte blobs by key, where the vector indexes are kept; FileIndexStore keeps them in files. */
interface IndexStore {
    fun get(key: String): ByteArray?

    fun put(key: String, value: ByteArray)
}

/** Keeps each blob in a file named after its key, under filesDir/vector_index. */
class FileIndexStore(private val fileSystem: FileSystem) : IndexStore {
    private fun path(key: String) = fileSystem.filesDirPath + "/vector_index/" + key + ".bin"

    override fun get(key: String): ByteArray? =
        path(key).takeIf { fileSystem.fileExists(it) }?.let { fileSystem.readFileBytes(it) }

    override fun put(key: String, value: ByteArray) = fileSystem.writeFileBytes(path(key), value)
}

/** The default store: blobs kept in memory for the process' life. */
object InMemoryKeyValueStore : IndexStore {
    private val blobs = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    override fun get(key: String): ByteArray? = blobs[key]

    override fun put(key: String, value: ByteArray) {
        blobs[key] = value
    }
}
