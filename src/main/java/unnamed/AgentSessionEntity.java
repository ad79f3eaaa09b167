/*
 * Holds one agent session record (ids, status, title, goal text, three JSON text fields, a token
 * budget with its usage, and three timestamps) and gives it value semantics. equals, hashCode and
 * toString each cover all thirteen instance fields in the same order. Two instances are equal only
 * when every field matches. Null string fields count as equal to each other.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AgentSessionEntity {
    public static final int $stable = 0;

    private String id;
    private String personaId;
    private String status;
    private String title;
    private String goalText;
    /**
     * planJson, stepsJson and checkpointJson are compared as plain text, so the same JSON with
     * different whitespace or key order makes two entities unequal.
     */
    private String planJson;
    private String stepsJson;
    private String checkpointJson;
    private int totalTokenBudget;
    private int tokensUsed;
    private long createdAt;
    private long updatedAt;
    private long expiresAt;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentSessionEntity)) {
            return false;
        }
        AgentSessionEntity agentSessionEntity = (AgentSessionEntity) other;
        // Intrinsics.areEqual is null-safe: two nulls are equal, and one null against a non-null
        // value is unequal.
        if (!Intrinsics.areEqual(this.id, agentSessionEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personaId, agentSessionEntity.personaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, agentSessionEntity.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, agentSessionEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goalText, agentSessionEntity.goalText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planJson, agentSessionEntity.planJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stepsJson, agentSessionEntity.stepsJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkpointJson, agentSessionEntity.checkpointJson)) {
            return false;
        }
        if (this.totalTokenBudget != agentSessionEntity.totalTokenBudget) {
            return false;
        }
        if (this.tokensUsed != agentSessionEntity.tokensUsed) {
            return false;
        }
        if (this.createdAt != agentSessionEntity.createdAt) {
            return false;
        }
        if (this.updatedAt != agentSessionEntity.updatedAt) {
            return false;
        }
        return this.expiresAt == agentSessionEntity.expiresAt;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier polynomial hash in field order, with a null string adding 0. An
        // entity whose strings are all null and whose numbers are all zero hashes to 0.
        int result = ((((((((((((Objects.hashCode(this.id) * 31) + Objects.hashCode(this.personaId)) * 31) + Objects.hashCode(this.status)) * 31) + Objects.hashCode(this.title)) * 31) + Objects.hashCode(this.goalText)) * 31) + Objects.hashCode(this.planJson)) * 31) + Objects.hashCode(this.stepsJson)) * 31;
        // checkpointJson is null-checked inline, which gives the same 0 for null that
        // Objects.hashCode gives the other strings.
        String checkpoint = this.checkpointJson;
        return ((((((((((result + (checkpoint == null ? 0 : checkpoint.hashCode())) * 31) + Integer.hashCode(this.totalTokenBudget)) * 31) + Integer.hashCode(this.tokensUsed)) * 31) + Long.hashCode(this.createdAt)) * 31) + Long.hashCode(this.updatedAt)) * 31) + Long.hashCode(this.expiresAt);
    }

    @Override
    public String toString() {
        // Prints every field in full, including the JSON strings, so the output can be long.
        return "AgentSessionEntity(id=" + this.id + ", personaId=" + this.personaId + ", status=" + this.status + ", title=" + this.title + ", goalText=" + this.goalText + ", planJson=" + this.planJson + ", stepsJson=" + this.stepsJson + ", checkpointJson=" + this.checkpointJson + ", totalTokenBudget=" + this.totalTokenBudget + ", tokensUsed=" + this.tokensUsed + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", expiresAt=" + this.expiresAt + ")";
    }
}
