/*
 * Immutable value record for a stage summary: an id, a persona id, text, a timestamp and a diary
 * count base. It has value-based equals, hashCode and toString over all five fields. A second
 * constructor fills in defaults for the last two fields according to bit flags.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StageSummaryEntity {
    /**
     * Default for diaryCountBase; the defaulting constructor uses the same value 0 as a literal.
     */
    public static final int DEFAULT_DIARY_COUNT_BASE = 0;
    private final String id;
    private final String personaId;
    private final String text;
    private final long timestamp;

    private final int diaryCountBase;

    /**
     * The three strings must not be null; the timestamp and the count are not checked.
     */
    public StageSummaryEntity(String id, String personaId, String text, long timestamp, int diaryCountBase) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.personaId = personaId;
        this.text = text;
        this.timestamp = timestamp;
        this.diaryCountBase = diaryCountBase;
    }

    public StageSummaryEntity(String id, String personaId, String text, long timestamp, int diaryCountBase, int mask, DefaultConstructorMarker marker) {
        // Bit 8 replaces the timestamp with the current time and bit 16 replaces the count with 0.
        // For example, mask 24 ignores both passed values, while mask 0 keeps both. Other bits and
        // the marker are ignored.
        this(id, personaId, text, (mask & 8) != 0 ? System.currentTimeMillis() : timestamp, (mask & 16) != 0 ? 0 : diaryCountBase);
    }

    public final int getDiaryCountBase() {
        return this.diaryCountBase;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    public final String getText() {
        return this.text;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StageSummaryEntity)) {
            return false;
        }
        StageSummaryEntity stageSummaryEntity = (StageSummaryEntity) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, stageSummaryEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personaId, stageSummaryEntity.personaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, stageSummaryEntity.text)) {
            return false;
        }
        if (this.timestamp != stageSummaryEntity.timestamp) {
            return false;
        }
        return this.diaryCountBase == stageSummaryEntity.diaryCountBase;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field in declaration
        // order; overflow wraps. It uses the same five fields as equals, so equal records have
        // equal hashes.
        return (((((((this.id.hashCode() * 31) + this.personaId.hashCode()) * 31) + this.text.hashCode()) * 31) + Long.hashCode(this.timestamp)) * 31) + Integer.hashCode(this.diaryCountBase);
    }

    @Override
    public String toString() {
        // The text is printed in full.
        return "StageSummaryEntity(id=" + this.id + ", personaId=" + this.personaId + ", text=" + this.text + ", timestamp=" + this.timestamp + ", diaryCountBase=" + this.diaryCountBase + ")";
    }
}
