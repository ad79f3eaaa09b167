package unnamed

import android.content.Context

/** The app's bundled configuration; AppModule provides it, and no caller reads from it yet. */
interface ConfigStore

/** [ConfigStore] over the app's assets. */
class AssetConfigStore(private val context: Context) : ConfigStore
