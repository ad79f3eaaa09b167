package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens a named preferences file in the given protection mode. Mode.NONE is the plain framework
 * file of that name (the database key sits there, next to the encrypted database it opens).
 */
object SecurePrefs {
    enum class Mode {
        NONE,
    }

    @JvmStatic
    fun openPreferences(context: Context, name: String, mode: Mode): SharedPreferences =
        when (mode) {
            Mode.NONE -> context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
}
