package unnamed;

import java.util.Locale;

public final class ModelCapabilities {
    /**
     * Lowercasing with Locale.ROOT keeps matching independent of the device locale, so mixed-case
     * names such as GPT-4o are recognised. A name passes if any single marker matches, so a new
     * model family needs its own marker here.
     */
    public final boolean isVisionModel(String model) {
        xZ.h(model, "model");
        String lowerCase = model.toLowerCase(Locale.ROOT);
        xZ.g(lowerCase, "toLowerCase(...)");
        return StringUtils.N(lowerCase, "vision", false, 2, (Object) null) || StringUtils.N(lowerCase, "vl", false, 2, (Object) null) || StringUtils.N(lowerCase, "gpt-4o", false, 2, (Object) null) || StringUtils.N(lowerCase, "gpt-4.1", false, 2, (Object) null) || StringUtils.N(lowerCase, "gpt-5", false, 2, (Object) null) || StringUtils.N(lowerCase, "claude-3", false, 2, (Object) null) || StringUtils.N(lowerCase, "claude-sonnet", false, 2, (Object) null) || StringUtils.N(lowerCase, "claude-opus", false, 2, (Object) null) || StringUtils.N(lowerCase, "kimi-k2.5", false, 2, (Object) null) || StringUtils.N(lowerCase, "kimi-k2.6", false, 2, (Object) null) || StringUtils.N(lowerCase, "kimi-k2.7", false, 2, (Object) null) || StringUtils.N(lowerCase, "qwen3-max", false, 2, (Object) null) || StringUtils.N(lowerCase, "qwen3.5-plus", false, 2, (Object) null) || StringUtils.N(lowerCase, "qwen-vl", false, 2, (Object) null) || (StringPrefixUtils.I(lowerCase, "glm-", false, 2, (Object) null) && StringPrefixUtils.u(lowerCase, "v", false, 2, (Object) null)) || StringPrefixUtils.I(lowerCase, "glm-5", false, 2, (Object) null);
    }
}
