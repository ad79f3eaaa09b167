/*
 * Resolves a provider key to a base URL through a fixed six-entry map held by one shared instance;
 * keys absent from the map fall back to a fixed default, which is also the value of one entry.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class ProviderUrls implements StringResolver {
    public static final ProviderUrls INSTANCE = new ProviderUrls();
    
    public static final Map baseUrls = MapsKt.mapOf(
            TuplesKt.to("zhipu", "https://open.bigmodel.cn/api/paas/v4"),
            TuplesKt.to("deepseek", "https://api.deepseek.com/v1"),
            TuplesKt.to("moonshot", "https://api.moonshot.cn/v1"),
            TuplesKt.to("aliyun_qwen", "https://dashscope.aliyuncs.com/compatible-mode/v1"),
            TuplesKt.to("openai_compatible", ""),
            TuplesKt.to("anthropic", "https://api.anthropic.com/v1")
    );
    
    @Override
    public String resolve(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        String url = (String) baseUrls.get(provider);
        // Lookup is exact, so a key in different case falls back; any key present returns its
        // mapped value unchanged.
        return url == null ? "https://api.deepseek.com/v1" : url;
    }
}
