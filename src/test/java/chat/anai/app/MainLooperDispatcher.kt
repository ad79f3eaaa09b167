// TestDispatcher's constructor is internal to kotlinx-coroutines-test; the compose rule takes its effects' dispatcher only as one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat.anai.app

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestDispatcher

/**
 * The host's main dispatcher for the compose rule's effects (HostRun, and the tests that run a job as the start
 * does). On a device the app's composition scopes run on Android's main dispatcher, so a coroutine that resumes
 * after a request goes on on the main thread; the rule's default test dispatcher is unconfined and goes on on the
 * worker that answered. Here what resumes on another thread goes on from the main looper; on the main thread it
 * runs at once. Delays keep the rule's virtual clock.
 */
class MainLooperDispatcher(private val queue: TestDispatcher = StandardTestDispatcher()) : TestDispatcher() {
    override val scheduler: TestCoroutineScheduler get() = queue.scheduler

    override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper() || elsewhere(context) != null

    /**
     * The dispatcher that the app named for the coroutine (launch(Dispatchers.IO)), which the rule's own interceptor hides
     * under its key: on a device the coroutine runs there, off the main thread.
     */
    private fun elsewhere(context: CoroutineContext) =
        context[CoroutineDispatcher]?.takeIf { it !is TestDispatcher && it !is MainCoroutineDispatcher && it.isDispatchNeeded(context) }

    /** Queued on the rule's scheduler (which also drains it when the rule ends), and run from the main looper. */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        elsewhere(context)?.let { return it.dispatch(context, block) }
        queue.dispatch(context, block)
        Handler(Looper.getMainLooper()).post { scheduler.runCurrent() }
    }
}
