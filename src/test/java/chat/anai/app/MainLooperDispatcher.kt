// TestDispatcher's constructor is internal to kotlinx-coroutines-test; the compose rule takes its effects' dispatcher only as one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat.anai.app

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestDispatcher

/**
 * The host's main dispatcher for the compose rule's effects (HostRun, and the tests that run a job as the start
 * does). On a device the app's composition scopes run on Android's main dispatcher, so a coroutine that resumes
 * after a request goes on on the main thread; the rule's default test dispatcher is unconfined and goes on on the
 * worker that answered. Here, as with the device's dispatcher for compositions, what resumes goes on from the main
 * looper, even on the main thread (the rule's wrapper asks this only once, when the coroutine first suspends, and
 * not where it resumes). Delays keep the rule's virtual clock.
 */
class MainLooperDispatcher(private val queue: TestDispatcher = StandardTestDispatcher()) : TestDispatcher() {
    override val scheduler: TestCoroutineScheduler get() = queue.scheduler

    override fun isDispatchNeeded(context: CoroutineContext) = true

    /**
     * The rule wraps this dispatcher in an interceptor under a key of its own, which is to take its place in the effects'
     * context. Else both stand there, and a dispatcher that the app names (launch(Dispatchers.IO), withContext) replaces only
     * this one: the wrapper still runs the coroutine here, or, once the app names Dispatchers.Main in there (coil's
     * Dispatchers.Main.immediate), the wrapper goes and uncovers the other, so that main-thread work runs on a worker.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun minusKey(key: CoroutineContext.Key<*>) =
        if (key is AbstractCoroutineContextKey<*, *> && key !== CoroutineDispatcher) EmptyCoroutineContext else super.minusKey(key)

    /** Queued on the rule's scheduler (which also drains it when the rule ends), and run from the main looper. */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.dispatch(context, block)
        Handler(Looper.getMainLooper()).post { scheduler.runCurrent() }
    }
}
