package unnamed

import android.os.Handler
import androidx.compose.runtime.MutableState

/** Sets [nightReady] to true, posted through [handler]. */
class NightReadyCallback(private val handler: Handler, private val nightReady: MutableState<Boolean>) : () -> Unit {
    /** Posts the update of [nightReady] onto [handler]. */
    override fun invoke() {
        // The write runs later on the handler's looper thread, not on the calling thread.
        handler.post { nightReady.value = true }
    }
}
