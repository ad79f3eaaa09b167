/*
 * Tests whether a model name matches any of a fixed set of name patterns, using substring, prefix
 * and suffix checks on the lowercased name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Locale;

public final class ModelCapabilities {
    public final boolean isVisionModel(String model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Locale.ROOT keeps the lowering independent of the device language, so "GPT-4o-mini"
        // becomes "gpt-4o-mini" and matches.
        String lowerCase = model.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // The glm- rule needs both the prefix and the suffix: "glm-4v" matches, while "glm-4"
        // fails both glm tests. Any name starting with "glm-5" matches whatever it ends with.
        return StringsKt.contains(lowerCase, "vision", false) || StringsKt.contains(lowerCase, "vl", false) || StringsKt.contains(lowerCase, "gpt-4o", false) || StringsKt.contains(lowerCase, "gpt-4.1", false) || StringsKt.contains(lowerCase, "gpt-5", false) || StringsKt.contains(lowerCase, "claude-3", false) || StringsKt.contains(lowerCase, "claude-sonnet", false) || StringsKt.contains(lowerCase, "claude-opus", false) || StringsKt.contains(lowerCase, "kimi-k2.5", false) || StringsKt.contains(lowerCase, "kimi-k2.6", false) || StringsKt.contains(lowerCase, "kimi-k2.7", false) || StringsKt.contains(lowerCase, "qwen3-max", false) || StringsKt.contains(lowerCase, "qwen3.5-plus", false) || StringsKt.contains(lowerCase, "qwen-vl", false) || (StringsKt.startsWith(lowerCase, "glm-", false) && StringsKt.endsWith(lowerCase, "v", false)) || StringsKt.startsWith(lowerCase, "glm-5", false);
    }
}
