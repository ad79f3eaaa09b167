package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The local switch for sharing chats for training; the application opens it once at start. */
object TrainingOptInPrefs {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("anai_training_opt_in", Context.MODE_PRIVATE)
    }

    fun isEnabled(): Boolean = prefs?.getBoolean("enabled", false) ?: false

    fun setEnabled(enabled: Boolean) {
        prefs?.edit()?.putBoolean("enabled", enabled)?.apply()
    }
}
