/*
 * Names one action in a reactive skill's step pipeline so that later templates can refer to its
 * result by id, as an immutable value with field-wise equality. parseExecuteConfig creates steps
 * using either the manifest id or a positional "step<index>" default.
 */
package chat.anai.app.domain.skill.sdk.dsl;

import kotlin.jvm.internal.Intrinsics;


/**
 * 反应式技能多步执行管线中的单个步骤。
 *
 * @param id     步骤标识，用于在模板中引用其结果
 * @param action 执行的动作
 */
public final class DslStep {

    public final String id;
    public final DslAction action;

    /**
     * Both id and action must be non-null; duplicate ids across steps are not rejected here.
     */
    public DslStep(String id, DslAction action) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(action, "action");
        this.id = id;
        this.action = action;
    }

    /** 步骤执行的动作 */
    public DslAction getAction() {
        return action;
    }

    /** 步骤标识，用于在模板中引用其结果 */
    public String getId() {
        return id;
    }

    // ---- equals / hashCode / toString 手动实现 ----

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DslStep other)) return false;
        return Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(action, other.action);
    }

    @Override
    public int hashCode() {
        int h = id.hashCode();
        h = h * 31 + action.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DslStep(id=" + id + ", action=" + action + ")";
    }
}
