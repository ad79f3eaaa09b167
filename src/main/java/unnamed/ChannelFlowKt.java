/*
 * Static helpers that repeat the kotlinx.coroutines buffer and flowOn logic. They check a capacity
 * or a context, then either fuse the settings into a FusibleFlow or wrap the flow in a
 * channel-backed operator. The masked buffered overload fills in defaults and then delegates to
 * FlowKt.buffer, not to the checked overload here.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.ChannelFlowOperator;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public abstract class ChannelFlowKt {
    public static Flow buffered(Flow flow, int capacity, BufferOverflow overflow) {
        // Accepts capacity 0 or more, -2 (Channel.BUFFERED) or -1 (Channel.CONFLATED); any other
        // negative value throws.
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            throw new IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity).toString());
        }
        // CONFLATED already implies its own overflow policy, so only the default SUSPEND may
        // accompany it.
        if (capacity == -1 && overflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        }
        // CONFLATED is rewritten as capacity 0 with DROP_OLDEST; for example (-1, SUSPEND) becomes
        // (0, DROP_OLDEST), so fusion only sees a plain capacity and policy.
        if (capacity == -1) {
            overflow = BufferOverflow.DROP_OLDEST;
            capacity = 0;
        }
        BufferOverflow onOverflow = overflow;
        int bufferCapacity = capacity;
        // The trailing 1 and 2 are Kotlin default-argument masks that leave the context parameter
        // at its default in both calls.
        return flow instanceof FusibleFlow ? FusibleFlow.DefaultImpls.fuse((FusibleFlow) flow, null, bufferCapacity, onOverflow, 1, null) : new ChannelFlowOperatorImpl(flow, null, bufferCapacity, onOverflow, 2, null);
    }

    /**
     * Default-argument bridge: mask bit 1 replaces capacity with -2 (BUFFERED) and bit 2 replaces
     * overflow with SUSPEND, so mask 3 ignores both passed values.
     */
    public static Flow buffered(Flow flow, int capacity, BufferOverflow overflow, int mask, Object unused) {
        if ((mask & 1) != 0) {
            capacity = -2;
        }
        if ((mask & 2) != 0) {
            overflow = BufferOverflow.SUSPEND;
        }
        return FlowKt.buffer(flow, capacity, overflow);
    }

    public static final void ensureNoJobInContext(CoroutineContext context) {
        // A Job in the context would tie the flow to that job's lifecycle, so any context holding
        // one is rejected.
        if (context.get(Job.Key) != null) {
            throw new IllegalArgumentException(("Flow context cannot contain job in it. Had " + context).toString());
        }
    }

    public static final Flow flowOnContext(Flow flow, CoroutineContext context) {
        ensureNoJobInContext(context);
        // An empty context returns the flow unchanged, with no wrapper.
        if (!Intrinsics.areEqual(context, EmptyCoroutineContext.INSTANCE)) {
            if (flow instanceof FusibleFlow) {
                // Mask 6 defaults capacity and overflow and keeps the given context.
                flow = FusibleFlow.DefaultImpls.fuse((FusibleFlow) flow, context, 0, null, 6, null);
            } else {
                // Mask 12 defaults the capacity and overflow constructor parameters, so the 0 and
                // null placeholders are not used.
                flow = new ChannelFlowOperator(flow, context, 0, null, 12, null);
            }
        }
        return flow;
    }
}
