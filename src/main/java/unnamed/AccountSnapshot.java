/*
 * Holds an immutable record of account state: login and subscription flags, three int point
 * counts, a non-null plan id, two longs and two API flags. An instance is built directly, through
 * a constructor whose bit mask fills unset arguments with false, 0, the empty string or 0L, or
 * through copy$default, whose mask instead keeps the source instance's values. equals, hashCode
 * and toString all cover the same ten fields, so two snapshots are equal exactly when every field
 * matches.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSnapshot {
    public final boolean isLoggedIn;
    public final boolean isSubscribed;
    public final int currentPoints;
    public final int planPoints;
    public final int topUpPoints;
    public final String currentPlanId;
    public final long planExpiresAt;
    public final long lastSyncAt;
    public final boolean useSelfHostedApi;
    public final boolean hasApiKey;

    /**
     * Stores the ten arguments in the order given; numbers are taken as they are with no range
     * checks, so a negative point count is kept.
     */
    public AccountSnapshot(boolean z, boolean z2, int i, int i2, int i3, String currentPlanId, long j, long j2, boolean z3, boolean z4) {
        // currentPlanId must be non-null; a null makes this check throw before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(currentPlanId, "currentPlanId");
        this.isLoggedIn = z;
        this.isSubscribed = z2;
        this.currentPoints = i;
        this.planPoints = i2;
        this.topUpPoints = i3;
        this.currentPlanId = currentPlanId;
        this.planExpiresAt = j;
        this.lastSyncAt = j2;
        this.useSelfHostedApi = z3;
        this.hasApiKey = z4;
    }

    /**
     * Each set bit of i4 replaces the matching argument with its default, from bit 0 for the first
     * argument up to bit 9 (512) for the last. Example: i4 = 36 sets bits 2 and 5, so
     * currentPoints becomes 0 and currentPlanId becomes the empty string whatever i and str hold.
     * The marker argument is never read.
     */
    public AccountSnapshot(boolean z, boolean z2, int i, int i2, int i3, String str, long j, long j2, boolean z3, boolean z4, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this((i4 & 1) != 0 ? false : z, (i4 & 2) != 0 ? false : z2, (i4 & 4) != 0 ? 0 : i, (i4 & 8) != 0 ? 0 : i2, (i4 & 16) != 0 ? 0 : i3, (i4 & 32) != 0 ? "" : str, (i4 & 64) != 0 ? 0L : j, (i4 & 128) == 0 ? j2 : 0L, (i4 & 256) != 0 ? false : z3, (i4 & 512) == 0 ? z4 : false);
    }

    /**
     * A set bit keeps the field of accountSnapshot and a clear bit takes the passed value, the
     * reverse of the constructor above. Example: i4 = 1019 has every bit but 4 set, so it copies
     * everything except currentPoints, which comes from i; obj is never read.
     */
    public static AccountSnapshot copy$default(AccountSnapshot accountSnapshot, boolean z, boolean z2, int i, int i2, int i3, String str, long j, long j2, boolean z3, boolean z4, int i4, Object obj) {
        return accountSnapshot.copy((i4 & 1) != 0 ? accountSnapshot.isLoggedIn : z, (i4 & 2) != 0 ? accountSnapshot.isSubscribed : z2, (i4 & 4) != 0 ? accountSnapshot.currentPoints : i, (i4 & 8) != 0 ? accountSnapshot.planPoints : i2, (i4 & 16) != 0 ? accountSnapshot.topUpPoints : i3, (i4 & 32) != 0 ? accountSnapshot.currentPlanId : str, (i4 & 64) != 0 ? accountSnapshot.planExpiresAt : j, (i4 & 128) != 0 ? accountSnapshot.lastSyncAt : j2, (i4 & 256) != 0 ? accountSnapshot.useSelfHostedApi : z3, (i4 & 512) != 0 ? accountSnapshot.hasApiKey : z4);
    }

    /**
     * Returns a new instance and leaves this one unchanged; the null check on currentPlanId runs
     * again.
     */
    public final AccountSnapshot copy(boolean z, boolean z2, int i, int i2, int i3, String currentPlanId, long j, long j2, boolean z3, boolean z4) {
        Intrinsics.checkNotNullParameter(currentPlanId, "currentPlanId");
        return new AccountSnapshot(z, z2, i, i2, i3, currentPlanId, j, j2, z3, z4);
    }

    public final int getCurrentPoints() {
        return this.currentPoints;
    }

    public final boolean getHasApiKey() {
        return this.hasApiKey;
    }

    public final int getPlanPoints() {
        return this.planPoints;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all ten fields one by one and stops at the first difference; the plan id string
        // goes through Intrinsics.areEqual, the other fields through ==.
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountSnapshot)) {
            return false;
        }
        AccountSnapshot other = (AccountSnapshot) o;
        if (this.isLoggedIn != other.isLoggedIn) {
            return false;
        }
        if (this.isSubscribed != other.isSubscribed) {
            return false;
        }
        if (this.currentPoints != other.currentPoints) {
            return false;
        }
        if (this.planPoints != other.planPoints) {
            return false;
        }
        if (this.topUpPoints != other.topUpPoints) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPlanId, other.currentPlanId)) {
            return false;
        }
        if (this.planExpiresAt != other.planExpiresAt) {
            return false;
        }
        if (this.lastSyncAt != other.lastSyncAt) {
            return false;
        }
        if (this.useSelfHostedApi != other.useSelfHostedApi) {
            return false;
        }
        return this.hasApiKey == other.hasApiKey;
    }

    public final int getTopUpPoints() {
        return this.topUpPoints;
    }

    public final boolean getUseSelfHostedApi() {
        return this.useSelfHostedApi;
    }

    public final boolean isLoggedIn() {
        return this.isLoggedIn;
    }

    @Override
    public int hashCode() {
        // Folds the ten fields in declaration order as h * 31 + fieldHash, over the same fields
        // equals compares, so equal snapshots hash alike.
        return ((((((((Boolean.hashCode(this.isLoggedIn) * 31 + Boolean.hashCode(this.isSubscribed)) * 31 + Integer.hashCode(this.currentPoints)) * 31
                + Integer.hashCode(this.planPoints)) * 31 + Integer.hashCode(this.topUpPoints)) * 31 + this.currentPlanId.hashCode()) * 31 + Long.hashCode(this.planExpiresAt)) * 31
                + Long.hashCode(this.lastSyncAt)) * 31 + Boolean.hashCode(this.useSelfHostedApi)) * 31 + Boolean.hashCode(this.hasApiKey);
    }

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    @Override
    public String toString() {
        boolean z = this.isLoggedIn;
        boolean z2 = this.isSubscribed;
        int i = this.currentPoints;
        int i2 = this.planPoints;
        int i3 = this.topUpPoints;
        String str = this.currentPlanId;
        long j = this.planExpiresAt;
        long j2 = this.lastSyncAt;
        return "AccountSnapshot(isLoggedIn=" + z + ", isSubscribed=" + z2 + ", currentPoints=" + i + ", planPoints=" + i2 + ", topUpPoints=" + i3 + ", currentPlanId=" + str + ", planExpiresAt=" + j + ", lastSyncAt=" + j2 + ", useSelfHostedApi=" + this.useSelfHostedApi + ", hasApiKey=" + this.hasApiKey + ")";
    }
}
