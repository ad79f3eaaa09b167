package unnamed

/** A two-way channel of text lines to one peer (one iroh bi-stream). */
interface LineChannel {
    suspend fun readLine(): String?
    suspend fun writeLine(line: String)
    fun remoteId(): String?
    suspend fun close()
}
