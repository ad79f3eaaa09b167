/*
 * Pairs the pattern that a passive skill's harvest matches with the actions to run, as an
 * immutable value with field-wise equality and hashing. createPassiveSkill in DslSkill builds one
 * only when both markerPattern and an actions array are present, though the list can still be
 * empty if no entry parses.
 */
package chat.anai.app.domain.skill.sdk.dsl;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


/**
 * 被动式技能的收割配置。
 *
 * @param markerPattern 标记匹配模式
 * @param actions       要执行的动作列表
 */
public final class DslHarvestConfig {

    public final String markerPattern;
    public final List<? extends DslAction> actions;

    /**
     * Both arguments must be non-null. The list reference is stored as given, so changes made
     * through the caller's reference show up here.
     */
    public DslHarvestConfig(String markerPattern, List<? extends DslAction> actions) {
        Intrinsics.checkNotNullParameter(markerPattern, "markerPattern");
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.markerPattern = markerPattern;
        this.actions = actions;
    }

    public List<? extends DslAction> getActions() {
        return actions;
    }

    public String getMarkerPattern() {
        return markerPattern;
    }

    // ---- equals / hashCode / toString ----

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DslHarvestConfig other)) return false;
        if (!Intrinsics.areEqual(markerPattern, other.markerPattern)) return false;
        if (!Intrinsics.areEqual(actions, other.actions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = markerPattern.hashCode();
        h = h * 31 + actions.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DslHarvestConfig(markerPattern=" + markerPattern + ", actions=" + actions + ")";
    }
}
