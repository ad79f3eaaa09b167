/*
 * Supplies a new ProviderScope from ProviderFactory.a(true) on each invoke. PluginInstaller passes
 * the shared INSTANCE as the fallback in its key lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCompositionProvider extends Lambda implements Function0 {
    public static final DefaultCompositionProvider INSTANCE = new DefaultCompositionProvider();

    public DefaultCompositionProvider() {
        super(0);
    }

    @Override
    public final ProviderScope invoke() {
        return ProviderFactory.a(true);
    }
}
