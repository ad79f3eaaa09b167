/*
 * Holds a reactive skill's execution plan as an immutable value: an ordered list of steps, an
 * optional single action and a result template, compared and hashed field by field.
 * parseExecuteConfig in DslSkill fills singleAction only when steps is empty, but the class does
 * not enforce this, so an instance built by hand can carry both.
 */
package chat.anai.app.domain.skill.sdk.dsl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;


/**
 * 反应式技能的执行流程：多步管线或单动作。
 *
 * @param steps            多步执行管线（非空则优先使用 steps 模式）
 * @param singleAction     单步动作（当 steps 为空时使用）
 * @param responseTemplate 结果展示模板
 */
public final class DslExecuteConfig {

    public final List<DslStep> steps;
    public final DslAction singleAction;
    public final String responseTemplate;

    /**
     * Mask 7 sets all three low bits (1|2|4), so every parameter takes its default: an empty step
     * list, no single action and an empty template.
     */
    public DslExecuteConfig() {
        this(null, null, null, 7, null);
    }

    public DslExecuteConfig(List<DslStep> steps, DslAction singleAction, String responseTemplate) {
        // steps and responseTemplate must be non-null, and a null here throws; only singleAction
        // may be null.
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(responseTemplate, "responseTemplate");
        this.steps = steps;
        this.singleAction = singleAction;
        this.responseTemplate = responseTemplate;
    }

    /**
     * 带默认参数的构造函数 —— 对应 Kotlin 默认值：steps=emptyList(), singleAction=null, responseTemplate=""
     */
    public DslExecuteConfig(List<DslStep> steps, DslAction singleAction, String responseTemplate,
                            int mask, DefaultConstructorMarker marker) {
        // Each set bit selects a default: bit 1 for steps, bit 2 for singleAction, bit 4 for
        // responseTemplate. For example, mask 5 keeps the passed singleAction but empties both
        // steps and the template.
        this(
                (mask & 1) != 0 ? CollectionsKt.emptyList() : steps,
                (mask & 2) != 0 ? null : singleAction,
                (mask & 4) != 0 ? "" : responseTemplate
        );
    }

    public String getResponseTemplate() {
        return responseTemplate;
    }

    public DslAction getSingleAction() {
        return singleAction;
    }

    public List<DslStep> getSteps() {
        return steps;
    }

    // ---- equals / hashCode / toString ----

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DslExecuteConfig other)) return false;
        if (!Intrinsics.areEqual(steps, other.steps)) return false;
        if (!Intrinsics.areEqual(singleAction, other.singleAction)) return false;
        if (!Intrinsics.areEqual(responseTemplate, other.responseTemplate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = steps.hashCode();
        h = h * 31 + (singleAction == null ? 0 : singleAction.hashCode());
        h = h * 31 + responseTemplate.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DslExecuteConfig(steps=" + steps + ", singleAction=" + singleAction
                + ", responseTemplate=" + responseTemplate + ")";
    }
}
