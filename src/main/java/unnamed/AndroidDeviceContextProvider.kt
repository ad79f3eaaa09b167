package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** Reads attached documents (txt, docx, xlsx, pptx, pdf…) with [DocumentTextExtractor]. */
class AndroidDeviceContextProvider(private val context: Context) : DeviceContextProvider {
    override fun documentText(path: String, fileName: String): String? = try {
        val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        DocumentTextExtractor.INSTANCE.extractFileText(context, uri, fileName.ifBlank { path.substringAfterLast('/') })
    } catch (e: Exception) {
        AppLogger.warn("AndroidDeviceContextProvider", "read $fileName failed: ${e.message}")
        null
    }
}
