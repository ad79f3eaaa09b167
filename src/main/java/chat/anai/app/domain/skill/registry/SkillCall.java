/*
 * Holds one parsed tool call as an immutable value: the skill or tool name, its argument map, and
 * optional tool-call, persona and turn ids. The primary constructor requires non-null skill and
 * args. copy builds a new instance, and copy$default reuses the current value of each field whose
 * mask bit is set. equals and hashCode cover all five fields, so two calls match only when every
 * field matches.
 */
package chat.anai.app.domain.skill.registry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;


/** A skill call parsed from a tool call. */
public final class SkillCall {
    public final String skill;
    /**
     * Values are strings, with non-string JSON kept as JSON text.
     */
    public final Map<String, String> args;
    public final String toolCallId;
    public final String personaId;
    public final String turnId;

    public SkillCall(String skill, Map<String, String> args,
                     String toolCallId, String personaId, String turnId) {
        Intrinsics.checkNotNullParameter(skill, "skill");
        Intrinsics.checkNotNullParameter(args, "args");
        this.skill = skill;
        this.args = args;
        this.toolCallId = toolCallId;
        this.personaId = personaId;
        this.turnId = turnId;
    }

    /** Default-argument constructor: bits in mask mark the omitted optional arguments. */
    public SkillCall(String skill, Map args, String toolCallId, String personaId, String turnId,
                     int mask, DefaultConstructorMarker marker) {
        // Bits 4, 8 and 0x10 null out toolCallId, personaId and turnId. Skill and args have no bit
        // here because they are required; mask 24, for example, nulls the last two.
        this(skill, args, (mask & 4) != 0 ? null : toolCallId, (mask & 8) != 0 ? null : personaId,
                (mask & 0x10) != 0 ? null : turnId);
    }

    public static SkillCall copy$default(SkillCall call, String skill, Map args, String toolCallId, String personaId,
                                         String turnId, int mask, Object marker) {
        // Bits 1 through 0x10 stand for the five fields in order, and a set bit keeps the existing
        // value. For example, mask 0x1E keeps everything except skill, giving a renamed copy.
        return call.copy((mask & 1) != 0 ? call.skill : skill, (mask & 2) != 0 ? call.args : args,
                (mask & 4) != 0 ? call.toolCallId : toolCallId, (mask & 8) != 0 ? call.personaId : personaId,
                (mask & 0x10) != 0 ? call.turnId : turnId);
    }

    public final SkillCall copy(String skill, Map args, String toolCallId, String personaId, String turnId) {
        Intrinsics.checkNotNullParameter(skill, "skill");
        Intrinsics.checkNotNullParameter(args, "args");
        // The args map is passed by reference, so a copy shares it with the original.
        return new SkillCall(skill, args, toolCallId, personaId, turnId);
    }

    public final Map<String, String> getArgs() {
        return args;
    }

    public final String getPersonaId() {
        return personaId;
    }

    public final String getSkill() {
        return skill;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SkillCall)) {
            return false;
        }
        SkillCall call = (SkillCall) o;
        if (!Intrinsics.areEqual(skill, call.skill)) {
            return false;
        }
        // Map equality compares entries, so two LinkedHashMaps with the same pairs in a different
        // order are equal.
        if (!Intrinsics.areEqual(args, call.args)) {
            return false;
        }
        if (!Intrinsics.areEqual(toolCallId, call.toolCallId)) {
            return false;
        }
        if (!Intrinsics.areEqual(personaId, call.personaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(turnId, call.turnId)) {
            return false;
        }
        return true;
    }

    public final String getToolCallId() {
        return toolCallId;
    }

    public final String getTurnId() {
        return turnId;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier; a null optional field adds 0, which
        // matches how equals treats null.
        int result = (skill.hashCode() * 31 + args.hashCode()) * 31;
        result = (result + (toolCallId == null ? 0 : toolCallId.hashCode())) * 31;
        result = (result + (personaId == null ? 0 : personaId.hashCode())) * 31;
        return result + (turnId != null ? turnId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SkillCall(skill=" + skill + ", args=" + args + ", toolCallId=" + toolCallId + ", personaId="
                + personaId + ", turnId=" + turnId + ")";
    }
}
