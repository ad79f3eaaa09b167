/*
 * Holds a planned proactive action tied to a persona: a target time, an executed flag, an optional
 * execution time and a creation time. Equality, hashing and printing all cover the same eight
 * fields, so two plans are equal exactly when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProactivePlanEntity {
    public static final int $stable = 0;

    private String id;

    private String personaId;

    private String type;

    private String triggerReason;

    private long targetTime;

    private boolean executed;

    /**
     * This is the only field allowed to be null; equals and hashCode both handle null here.
     */
    private Long executedAt;

    private long createdAt;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProactivePlanEntity)) {
            return false;
        }
        ProactivePlanEntity that = (ProactivePlanEntity) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so a null field
        // matches only another null.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personaId, that.personaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.triggerReason, that.triggerReason) || this.targetTime != that.targetTime || this.executed != that.executed || !Intrinsics.areEqual(this.executedAt, that.executedAt)) {
            return false;
        }
        return this.createdAt == that.createdAt;
    }

    public int hashCode() {
        // A 31-multiplier chain in field order. id, personaId, type and triggerReason are
        // dereferenced directly, so they must be non-null before hashing, while a null executedAt
        // adds 0.
        int result = ((((((((((this.id.hashCode() * 31) + this.personaId.hashCode()) * 31) + this.type.hashCode()) * 31) + this.triggerReason.hashCode()) * 31) + Long.hashCode(this.targetTime)) * 31) + Boolean.hashCode(this.executed)) * 31;
        Long executedAt = this.executedAt;
        return ((result + (executedAt == null ? 0 : executedAt.hashCode())) * 31) + Long.hashCode(this.createdAt);
    }

    public String toString() {
        String id = this.id;
        String personaId = this.personaId;
        String type = this.type;
        String triggerReason = this.triggerReason;
        long targetTime = this.targetTime;
        boolean executed = this.executed;
        Long executedAt = this.executedAt;
        long createdAt = this.createdAt;
        return "ProactivePlanEntity(id=" + id + ", personaId=" + personaId + ", type=" + type + ", triggerReason=" + triggerReason + ", targetTime=" + targetTime + ", executed=" + executed + ", executedAt=" + executedAt + ", createdAt=" + createdAt + ")";
    }
}
