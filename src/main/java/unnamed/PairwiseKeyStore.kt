package unnamed

import android.content.Context
import android.util.Base64

/** Keeps the pairwise key shared with each paired device (Base64) in private prefs. */
class PairwiseKeyStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("anai_sync_pairwise", Context.MODE_PRIVATE)

    fun save(deviceId: String, keyB64: String) {
        prefs.edit().putString(deviceId, keyB64).apply()
    }

    fun keyFor(deviceId: String): ByteArray? =
        prefs.getString(deviceId, null)?.let { Base64.decode(it, Base64.NO_WRAP) }
}
