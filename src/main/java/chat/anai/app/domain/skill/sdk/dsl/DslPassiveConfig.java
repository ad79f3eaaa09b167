/*
 * Describes a passive skill as an optional harvest configuration plus a pattern for stripping
 * markers, with value equality and a hash that counts a null harvest as 0. createPassiveSkill sets
 * stripPattern to the empty string when the manifest omits it.
 */
package chat.anai.app.domain.skill.sdk.dsl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


/**
 * 被动式技能的配置：收割配置 + 剥除模式。
 *
 * @param harvest       收割配置
 * @param stripPattern  剥除标记的模式
 */
public final class DslPassiveConfig {

    public final DslHarvestConfig harvest;
    public final String stripPattern;

    /**
     * harvest may be null when the manifest has no harvest object; stripPattern must be non-null.
     */
    public DslPassiveConfig(DslHarvestConfig harvest, String stripPattern) {
        Intrinsics.checkNotNullParameter(stripPattern, "stripPattern");
        this.harvest = harvest;
        this.stripPattern = stripPattern;
    }

    /**
     * 带默认参数的构造函数 —— 对应 Kotlin 默认值：stripPattern=""
     */
    public DslPassiveConfig(DslHarvestConfig harvest, String stripPattern, int mask,
                            DefaultConstructorMarker marker) {
        // Only bit 2 of the mask is read. When it is set, stripPattern becomes the empty string,
        // so mask 2 ignores the passed pattern. harvest is always passed through unchanged.
        this(harvest, (mask & 2) != 0 ? "" : stripPattern);
    }

    public DslHarvestConfig getHarvest() {
        return harvest;
    }

    // ---- equals / hashCode / toString ----

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DslPassiveConfig other)) return false;
        if (!Intrinsics.areEqual(harvest, other.harvest)) return false;
        if (!Intrinsics.areEqual(stripPattern, other.stripPattern)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = (harvest == null) ? 0 : harvest.hashCode();
        h = h * 31 + stripPattern.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DslPassiveConfig(harvest=" + harvest + ", stripPattern=" + stripPattern + ")";
    }
}
