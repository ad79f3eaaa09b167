/*
 * Static holder for shared Compose helpers: a graphics-layer block that does nothing, a
 * constraints value, and factories that wrap a host or a scope source in an adapter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ComposeAdapters {
    public static final Function1 noOpConsumer = NoOpColorConsumer.INSTANCE;
    /**
     * Built with mask 15, so all four arguments take the factory's defaults.
     */
    public static final long zeroConstraints = ConstraintsFactory.create$default(0, 0, 0, 0, 15, null);

    public static final Function1 getNoOpConsumer() {
        return noOpConsumer;
    }

    public static final long getZeroConstraints() {
        return zeroConstraints;
    }

    public static final AdapterBase.Adapter createHostAdapter(AdapterHost host) {
        return new HostAdapter(host);
    }

    public static final AdapterBase.Adapter createSourceAdapter(ScopeSource source) {
        return new ScopeSourceAdapter(source);
    }
}
