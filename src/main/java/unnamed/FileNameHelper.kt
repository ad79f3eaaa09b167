package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** Display names of picked documents, and local copies of them for the send pipeline. */
object FileNameHelper {
    fun name(context: Context, uri: Uri): String =
        DocumentTextExtractor.INSTANCE.queryDisplayName(context, uri).ifBlank { uri.lastPathSegment ?: "file" }

    /** Copies the document into cacheDir/attachments and returns the copy's path; null if unreadable. */
    fun path(context: Context, uri: Uri, name: String): String? = try {
        val dir = File(context.cacheDir, "attachments").apply { mkdirs() }
        val target = File(dir, "${System.currentTimeMillis()}_${name.replace('/', '_')}")
        context.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
            target.absolutePath
        }
    } catch (e: Exception) {
        AppLogger.warn("FileNameHelper", "copy failed: ${e.message}")
        null
    }
}
