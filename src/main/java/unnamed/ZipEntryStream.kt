package unnamed

import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Writes one entry of a zip that stays open: the entry starts when the stream is made and closing
 * the stream closes only the entry, so the next entry can follow.
 */
class ZipEntryStream(private val zipOut: ZipOutputStream, entryName: String) : OutputStream() {
    init {
        zipOut.putNextEntry(ZipEntry(entryName))
    }

    override fun write(b: Int) = zipOut.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = zipOut.write(b, off, len)

    override fun close() = zipOut.closeEntry()
}
