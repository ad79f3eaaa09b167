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

    /** The code of the pairing offer this device shows, kept until it expires or a device uses it. */
    fun saveOffer(code: String, expiresAt: Long) {
        prefs.edit().putString("offer_code", code).putLong("offer_expires", expiresAt).apply()
    }

    fun openOfferCode(now: Long): String? =
        prefs.getString("offer_code", null)?.takeIf { now <= prefs.getLong("offer_expires", 0L) }

    fun clearOffer() {
        prefs.edit().remove("offer_code").remove("offer_expires").apply()
    }
}
