/*
 * Binds the pattern that triggers a reactive skill to the execution plan it runs, as an immutable
 * value compared and hashed field by field. createReactiveSkill builds one only after both parts
 * have parsed, so configs from that path carry a non-null execute.
 */
package chat.anai.app.domain.skill.sdk.dsl;

import kotlin.jvm.internal.Intrinsics;


/**
 * 反应式技能的解析模式与执行配置。
 *
 * @param parsePattern 匹配触发的模式
 * @param execute      执行流程：单动作或多步管线
 */
public final class DslReactiveConfig {

    public final String parsePattern;
    public final DslExecuteConfig execute;

    /**
     * Only parsePattern is null-checked; execute may be null when the object is built directly.
     */
    public DslReactiveConfig(String parsePattern, DslExecuteConfig execute) {
        Intrinsics.checkNotNullParameter(parsePattern, "parsePattern");
        this.parsePattern = parsePattern;
        this.execute = execute;
    }

    public DslExecuteConfig getExecute() {
        return execute;
    }

    // ---- equals / hashCode / toString ----

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DslReactiveConfig other)) return false;
        if (!Intrinsics.areEqual(parsePattern, other.parsePattern)) return false;
        if (!Intrinsics.areEqual(execute, other.execute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = parsePattern.hashCode();
        h = h * 31 + (execute == null ? 0 : execute.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "DslReactiveConfig(parsePattern=" + parsePattern + ", execute=" + execute + ")";
    }
}
