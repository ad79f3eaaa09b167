package unnamed

import android.content.Context
import android.location.LocationManager
import android.net.Uri
import java.io.File

/** Reads attached documents (txt, docx, xlsx, pptx, pdf…) with [DocumentTextExtractor], and the last known location. */
class AndroidDeviceContextProvider(private val context: Context) : DeviceContextProvider {
    override fun documentText(path: String, fileName: String): String? = try {
        val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        DocumentTextExtractor.INSTANCE.extractFileText(context, uri, fileName.ifBlank { path.substringAfterLast('/') })
    } catch (e: Exception) {
        AppLogger.warn("AndroidDeviceContextProvider", "read $fileName failed: ${e.message}")
        null
    }

    /** The newest fix any location provider holds; none without the location permission. */
    override suspend fun getLocation(scope: LocationQueryContext): DeviceLocation? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { DeviceLocation(it.latitude, it.longitude) }
    }
}
