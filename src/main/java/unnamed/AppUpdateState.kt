package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The newer release that version.json offers, if any; the global overlays show it. */
class AppUpdateState {
    private val update = MutableStateFlow<UpdateInfo?>(null)

    fun observe(): StateFlow<UpdateInfo?> = update.asStateFlow()

    suspend fun check(context: Context) {
        update.value = UpdateChecker.checkForUpdate(context)
    }
}
