/*
 * Immutable value for one commute: the destination and origin AOIs, the travel mode and the
 * arrival time in milliseconds. equals, hashCode and toString all cover the same four fields, so
 * equal statuses behave as the same key in maps and sets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CommuteStatus {
    public final long arriveAtMs;
    public final String fromAoi;
    public final String mode;
    public final String toAoi;

    /**
     * Parameters come in the order toAoi, arriveAtMs, mode, fromAoi, which differs from the field
     * declaration order, so positional callers must follow it.
     */
    public CommuteStatus(String toAoi, long arriveAtMs, String mode, String fromAoi) {
        this.toAoi = toAoi;
        this.arriveAtMs = arriveAtMs;
        this.mode = mode;
        this.fromAoi = fromAoi;
    }

    public final long getArriveAtMs() {
        return this.arriveAtMs;
    }

    public final String getFromAoi() {
        return this.fromAoi;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getToAoi() {
        return this.toAoi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommuteStatus)) return false;
        CommuteStatus that = (CommuteStatus) other;
        // Fields are compared in the same order hashCode combines them; Intrinsics.areEqual also
        // counts two nulls as equal.
        if (!Intrinsics.areEqual(this.toAoi, that.toAoi)) {
            return false;
        }
        if (this.arriveAtMs != that.arriveAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, that.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromAoi, that.fromAoi)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines toAoi, arriveAtMs, mode and fromAoi with multiplier 31, calling hashCode on
        // each string directly, so those three strings are expected to be non-null.
        return (((((this.toAoi.hashCode() * 31) + Long.hashCode(this.arriveAtMs)) * 31) + this.mode.hashCode()) * 31) + this.fromAoi.hashCode();
    }

    @Override
    public String toString() {
        return "CommuteStatus(toAoi=" + this.toAoi + ", arriveAtMs=" + this.arriveAtMs + ", mode=" + this.mode + ", fromAoi=" + this.fromAoi + ")";
    }
}
