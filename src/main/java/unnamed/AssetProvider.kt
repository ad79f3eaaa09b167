package unnamed

import android.content.Context

/** Reads the app's bundled assets (context.assets) as a [FileSource]; [list] names a folder's entries. */
open class AssetProvider(context: Context) : FileSource {
    private val assets = context.applicationContext?.assets ?: context.assets

    override fun readBytes(path: String): ByteArray = assets.open(path).use { it.readBytes() }

    override fun listEntries(path: String): List<String> = list(path)

    fun list(path: String): List<String> = assets.list(path)?.toList() ?: emptyList()
}
