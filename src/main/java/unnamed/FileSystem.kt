/*
 * Declares path-based byte and text reads, writes, deletion, existence checks and directory
 * creation, plus the app's files and cache directory paths.
 */
package unnamed

/** File access by path; AndroidFileSystem is the implementation. */
interface FileSystem {
    fun readFileBytes(path: String): ByteArray

    val filesDirPath: String

    val cacheDirPath: String

    fun writeFileBytes(path: String, data: ByteArray)

    fun deleteFile(path: String): Boolean

    fun fileExists(path: String): Boolean

    fun makeDirectories(path: String): Boolean

    fun readFileText(path: String, charset: String): String?
}
