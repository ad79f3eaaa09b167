/*
 * Static pass-throughs that start coroutine work by forwarding every argument unchanged to
 * LaunchBuilders or BlockingBuilders, adding no logic of their own. The deferred and job builders
 * go to async and launch, resolveInContext goes to withContext, and the blocking pair goes to
 * runBlocking.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public abstract class DispatchFacade {

    public static final DeferredResult buildDeferred(CoroutineScope2 scope, DispatchContext context, StartMode start, Function2 block) {
        return LaunchBuilders.async(scope, context, start, block);
    }

    /**
     * The Default variants forward mask and marker untouched; their meaning belongs to the builder
     * being called.
     */
    public static DeferredResult buildDeferredDefault(CoroutineScope2 scope, DispatchContext context, StartMode start, Function2 block, int mask, Object marker) {
        return LaunchBuilders.asyncDefault(scope, context, start, block, mask, marker);
    }

    public static final Job buildJob(CoroutineScope2 scope, DispatchContext context, StartMode start, Function2 block) {
        return LaunchBuilders.launch(scope, context, start, block);
    }

    public static Job buildJobDefault(CoroutineScope2 scope, DispatchContext context, StartMode start, Function2 block, int mask, Object marker) {
        return LaunchBuilders.launchDefault(scope, context, start, block, mask, marker);
    }

    /**
     * Takes the caller's Continuation, so it is meant to be called from suspending code.
     */
    public static final Object resolveInContext(DispatchContext context, Function2 block, Continuation continuation) {
        return LaunchBuilders.withContext(context, block, continuation);
    }

    /**
     * Unlike the builders above, needs no scope or start mode.
     */
    public static final Object resolveBlocking(DispatchContext context, Function2 block) {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static Object resolveBlockingDefault(DispatchContext context, Function2 block, int mask, Object marker) {
        return BlockingBuilders.runBlockingDefault(context, block, mask, marker);
    }
}
