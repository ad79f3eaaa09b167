/*
 * Serves as a DisposableEffect body: invoking it registers a lifecycle observer on the given owner
 * and returns a result whose dispose removes that same observer. Between those two calls, only
 * ON_RESUME events change anything, each adding one to the shared counter.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Bumps the permission refresh key every time the owner resumes.
public class ResumeObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val permRefreshKey: MutableIntState,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(observer: DisposableEffectScope): DisposableEffectResult {
        return observeLifecycle(observer)
    }

    private fun observeLifecycle(scope: DisposableEffectScope): DisposableEffectResult {
        // The observer is kept in a local so dispose can remove exactly the instance that was
        // added; without removal it would keep incrementing after the effect leaves composition.
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(permRefreshKey, source, event)
        }
        // Adding an observer to a lifecycle that is already resumed replays the events up to its
        // current state, including ON_RESUME, so the counter is bumped once right after
        // registration.
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    private fun onLifecycleEvent(permRefreshKey: MutableIntState, owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            permRefreshKey.value++
        }
    }
}
