package unnamed

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/** Keeps the sync group ([DeviceList]) as JSON in private prefs, and this device's identity seed. */
class GroupStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("anai_sync_group", Context.MODE_PRIVATE)

    fun loadDevices(): DeviceList =
        prefs.getString("group", null)?.let { DeviceListCodec.INSTANCE.parseGroup(it) }
            ?: DeviceList(emptyList(), emptyList(), 1)

    fun saveDevices(group: DeviceList) {
        prefs.edit().putString("group", DeviceListCodec.INSTANCE.toJson(group)).apply()
    }

    fun devices(): DeviceList = loadDevices()

    fun save(group: DeviceList) = saveDevices(group)

    /** The 64 random bytes this device's [Identity] keys come from, made on first use. */
    fun identitySeed(): ByteArray {
        prefs.getString("identity_seed", null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val seed = ByteArray(64).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString("identity_seed", Base64.encodeToString(seed, Base64.NO_WRAP)).apply()
        return seed
    }
}
