package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the signed-in user's id and session token, kept across starts in the app's preferences. */
class AuthManager(context: Context) : AuthSessionManager {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val loggedIn = MutableStateFlow(!getToken().isNullOrBlank() && !getUserId().isNullOrBlank())

    /** True while a session is held; emits on login and logout. */
    fun isLoggedIn(): StateFlow<Boolean> = loggedIn.asStateFlow()

    fun getUserId(): String? = prefs.getString(KEY_USER_ID, null)

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    override fun saveSession(userId: String, token: String) {
        prefs.edit().putString(KEY_USER_ID, userId).putString(KEY_TOKEN, token).apply()
        loggedIn.value = true
    }

    override fun clearSession() {
        prefs.edit().remove(KEY_USER_ID).remove(KEY_TOKEN).apply()
        loggedIn.value = false
    }

    private companion object {
        const val PREFS_NAME = "anai_auth"
        const val KEY_USER_ID = "user_id"
        const val KEY_TOKEN = "token"
    }
}
