/*
 * Immutable snapshot of a status string, a mood string and a millisecond timestamp for that
 * status. Equality and hashing cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MentalSnapshot {

    public final String mood;

    public final String status;

    /**
     * Set to -1 when the masked constructor fills in the default.
     */
    public final long statusAtMs;

    public MentalSnapshot(String status, String mood, long statusAtMs) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(mood, "mood");
        this.status = status;
        this.mood = mood;
        this.statusAtMs = statusAtMs;
    }

    /**
     * Each set bit in mask replaces its argument with a default: bit 1 makes status "", bit 2
     * makes mood "", and bit 4 makes statusAtMs -1. For example, mask 5 keeps mood but sets status
     * to "" and statusAtMs to -1. The marker is ignored.
     */
    public MentalSnapshot(String status, String mood, long statusAtMs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? "" : mood, (mask & 4) != 0 ? -1L : statusAtMs);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MentalSnapshot)) {
            return false;
        }
        MentalSnapshot mentalSnapshot = (MentalSnapshot) obj;
        return Intrinsics.areEqual(this.status, mentalSnapshot.status) && Intrinsics.areEqual(this.mood, mentalSnapshot.mood) && this.statusAtMs == mentalSnapshot.statusAtMs;
    }

    @Override
    public int hashCode() {
        return (((this.status.hashCode() * 31) + this.mood.hashCode()) * 31) + Long.hashCode(this.statusAtMs);
    }

    @Override
    public String toString() {
        return "MentalSnapshot(status=" + this.status + ", mood=" + this.mood + ", statusAtMs=" + this.statusAtMs + ')';
    }
}
