/*
 * Combines two engine configuration blocks into one that applies first and then second to the same
 * HttpClientEngineConfig; unlike ChainedPluginConfig, neither block may be null.
 */
package unnamed;

import io.ktor.client.engine.HttpClientEngineConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposedConfig extends Lambda implements Function1 {
    public final Function1 $first;
    public final Function1 $second;

    public ComposedConfig(Function1 first, Function1 second) {
        super(1);
        this.$first = first;
        this.$second = second;
    }

    public final void apply(HttpClientEngineConfig $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        // A setting that second writes overrides the same setting written by first.
        this.$first.invoke($this$null);
        this.$second.invoke($this$null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((HttpClientEngineConfig) obj);
        return Unit.INSTANCE;
    }
}
