/*
 * Collects plugin installers, their configure chains, keyed blocks and an engine configuration
 * block. install keeps one PluginInstaller per plugin key and chains every configure block given
 * for that key. applyAll then runs the stored installers and keyed blocks against a Client. The
 * maps are LinkedHashMaps, so installers run in first-install order and keyed blocks in first-add
 * order. merge overwrites this registry's flags and entries with another's.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginRegistry {
    public boolean ready;
    public final Map pluginBlocks = new LinkedHashMap<>();
    public final Map pluginConfigs = new LinkedHashMap<>();
    public final Map keyedBlocks = new LinkedHashMap<>();

    public boolean enabled = true;
    public boolean useDefaults = true;
    public boolean platformFlag = PlatformFlags.a.b();
    /**
     * Starts as EmptyConfig so addConfig always has a block to wrap.
     */
    public Function1 configBlock = EmptyConfig.INSTANCE;

    public static final Map getPluginConfigs(PluginRegistry pluginRegistry) {
        return pluginRegistry.pluginConfigs;
    }

    public static void install$default(PluginRegistry pluginRegistry, Plugin plugin, Function1 function1, int i, Object obj) {
        // When i has the bit value 2 set, configure was omitted and NoOpConfig is used instead.
        if ((i & 2) != 0) {
            function1 = NoOpConfig.INSTANCE;
        }
        pluginRegistry.install(plugin, function1);
    }

    public final void addConfig(Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Function1 newConfig = block;
        // Each call wraps the current block, so blocks run in the order added. After addConfig(a)
        // and then addConfig(b), EmptyConfig runs first, then a, then b.
        this.configBlock = new ComposedConfig(this.configBlock, newConfig);
    }

    public final boolean getPlatformFlag() {
        return this.platformFlag;
    }

    public final Function1 getConfigBlock() {
        return this.configBlock;
    }

    public final boolean getReady() {
        return this.ready;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getUseDefaults() {
        return this.useDefaults;
    }

    public final void applyAll(Client client) {
        Intrinsics.checkNotNullParameter(client, "client");
        // Every installer runs before any keyed block, whatever order they were added in.
        for (Function1 function1 : (Collection<Function1>) this.pluginBlocks.values()) {
            function1.invoke(client);
        }
        for (Function1 function12 : (Collection<Function1>) this.keyedBlocks.values()) {
            function12.invoke(client);
        }
    }

    // Chains the new configure block after any earlier one; the installer is registered once per key.
    public final void install(Plugin plugin, Function1 configure) {
        Intrinsics.checkNotNullParameter(plugin, "plugin");
        Intrinsics.checkNotNullParameter(configure, "configure");
        Function1 p = (Function1) this.pluginConfigs.get(plugin.getKey());
        // Example: installing plugin P with block a and then block b stores
        // ChainedPluginConfig(ChainedPluginConfig(null, a), b), which runs a and then b.
        this.pluginConfigs.put(plugin.getKey(), new ChainedPluginConfig(p, configure));
        if (this.pluginBlocks.containsKey(plugin.getKey())) {
            return;
        }
        this.pluginBlocks.put(plugin.getKey(), new PluginInstaller(plugin));
    }

    public final void addKeyedBlock(String key, Function1 block) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(block, "block");
        // A repeated key replaces the earlier block but keeps that key's original place in the run
        // order.
        this.keyedBlocks.put(key, block);
    }

    public final void merge(PluginRegistry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Flags are overwritten rather than combined, and entries from other replace entries with
        // the same key. A plugin configured in both registries therefore keeps only other's chain.
        // configBlock and platformFlag stay as they are.
        this.enabled = other.enabled;
        this.useDefaults = other.useDefaults;
        this.ready = other.ready;
        this.pluginBlocks.putAll(other.pluginBlocks);
        this.pluginConfigs.putAll(other.pluginConfigs);
        this.keyedBlocks.putAll(other.keyedBlocks);
    }
}
