/*
 * Immutable record of one logged event: six required strings plus a long timestamp. Instances
 * compare by value, so two entries with identical fields are equal and hash alike. That makes them
 * usable as set members or map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EventLogEntity {
    public static final int VERSION = 0;
    private final String id;
    private final String personaId;
    private final String type;
    private final String trigger;
    private final String delta;
    private final String source;
    private final long timestamp;

    /**
     * Each string is checked by Intrinsics.checkNotNullParameter in order, so a null throws before
     * any field is set. The primitive timestamp needs no check.
     */
    public EventLogEntity(String id, String personaId, String type, String trigger, String delta, String source, long timestamp) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(delta, "delta");
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.personaId = personaId;
        this.type = type;
        this.trigger = trigger;
        this.delta = delta;
        this.source = source;
        this.timestamp = timestamp;
    }

    public final String getDelta() {
        return this.delta;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    public final String getSource() {
        return this.source;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTrigger() {
        return this.trigger;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventLogEntity)) {
            return false;
        }
        EventLogEntity eventLogEntity = (EventLogEntity) other;
        // All seven fields must match, with timestamp compared as a primitive long using ==.
        return Intrinsics.areEqual(this.id, eventLogEntity.id) && Intrinsics.areEqual(this.personaId, eventLogEntity.personaId) && Intrinsics.areEqual(this.type, eventLogEntity.type) && Intrinsics.areEqual(this.trigger, eventLogEntity.trigger) && Intrinsics.areEqual(this.delta, eventLogEntity.delta) && Intrinsics.areEqual(this.source, eventLogEntity.source) && this.timestamp == eventLogEntity.timestamp;
    }

    public int hashCode() {
        // Folds the six string hashes and Long.hashCode of timestamp with multiplier 31 in
        // declaration order. It covers the same fields as equals, so the two agree.
        return (((((((((((this.id.hashCode() * 31) + this.personaId.hashCode()) * 31) + this.type.hashCode()) * 31) + this.trigger.hashCode()) * 31) + this.delta.hashCode()) * 31) + this.source.hashCode()) * 31) + Long.hashCode(this.timestamp);
    }

    public String toString() {
        // Prints every field in full, including delta and source, with no truncation.
        return "EventLogEntity(id=" + this.id + ", personaId=" + this.personaId + ", type=" + this.type + ", trigger=" + this.trigger + ", delta=" + this.delta + ", source=" + this.source + ", timestamp=" + this.timestamp + ")";
    }
}
