package unnamed

/** One file of a backup archive: its path inside the archive and its bytes. */
class AssetFile(val name: String, val bytes: ByteArray) {
    fun readBytes(): ByteArray = bytes
}
