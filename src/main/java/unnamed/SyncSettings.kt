package unnamed

import android.content.Context

/** Per-device sync settings: the iroh node address (endpoint id) of each paired device. */
class SyncSettings(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("anai_sync_settings", Context.MODE_PRIVATE)

    fun nodeAddrFor(deviceId: String): String? = prefs.getString("node:$deviceId", null)

    /** Stores the node address that a scanned offer carried for [deviceId]. */
    fun setLabel(deviceId: String, node: String) {
        prefs.edit().putString("node:$deviceId", node).apply()
    }

    fun forgetDevice(deviceId: String) {
        prefs.edit().remove("node:$deviceId").apply()
    }
}
