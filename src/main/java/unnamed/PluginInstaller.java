/*
 * A per-plugin installer that PluginRegistry stores under the plugin's key and runs from applyAll
 * against a Client. It reads the configure chain that install built for that key, so the chain
 * must already be stored when applyAll runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PluginInstaller extends Lambda implements Function1 {
    public final Plugin $plugin;

    public PluginInstaller(Plugin plugin) {
        super(1);
        this.$plugin = plugin;
    }

    // Prepares the plugin from its accumulated configuration, installs it and records the result under its key.
    public final void apply(Client scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The lookup passes DefaultCompositionProvider.INSTANCE as its fallback. The result later
        // receives the prepared configuration under the plugin key.
        ProviderScope ctx = (ProviderScope) scope.N().g(LocalKeys.a(), DefaultCompositionProvider.INSTANCE);
        PluginRegistry r = scope.c();
        Object storedConfig = PluginRegistry.getPluginConfigs(r).get(this.$plugin.getKey());
        // Throws when no configure chain is stored for this plugin's key.
        Intrinsics.checkNotNull(storedConfig);
        Function1 configBlock = (Function1) storedConfig;
        Object configure = this.$plugin.b(configBlock);
        this.$plugin.a(configure, scope);
        ctx.a(this.$plugin.getKey(), configure);
    }

    @Override
    public Object invoke(Object obj) {
        apply((Client) obj);
        return Unit.INSTANCE;
    }
}
