/*
 * An immutable value holding a device id and a long sequence number. Two cursors are equal only
 * when both fields match. The hash combines them as deviceId.hashCode() * 31 +
 * Long.hashCode(ackedSeq).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SyncCursor {
    public final long ackedSeq;

    public final String deviceId;

    public SyncCursor(String deviceId, long ackedSeq) {
        this.deviceId = deviceId;
        this.ackedSeq = ackedSeq;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final long getAckedSeq() {
        return this.ackedSeq;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncCursor)) {
            return false;
        }
        SyncCursor syncCursor = (SyncCursor) obj;
        // areEqual accepts nulls here, but hashCode calls deviceId.hashCode(), so deviceId must be
        // non-null.
        if (!Intrinsics.areEqual(this.deviceId, syncCursor.deviceId)) {
            return false;
        }
        return this.ackedSeq == syncCursor.ackedSeq;
    }

    public int hashCode() {
        int result = this.deviceId.hashCode();
        // Long.hashCode folds the high and low 32 bits together, so a small value such as 5 hashes
        // to 5.
        return (result * 31) + Long.hashCode(this.ackedSeq);
    }

    public String toString() {
        return "SyncCursor(deviceId=" + this.deviceId + ", ackedSeq=" + this.ackedSeq + ")";
    }
}
