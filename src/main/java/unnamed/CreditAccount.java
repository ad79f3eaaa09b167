/*
 * Immutable snapshot of a points balance split into plan and top-up points, plus the current plan
 * id, its expiry and the last sync time as epoch milliseconds. The total adds both point pools.
 * Plan activity compares the expiry with the system clock at call time, so the same instance can
 * become inactive later without changing. Equality and hashing cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.datetime.Clock;

public final class CreditAccount {
   private final int planPoints;
   private final int topUpPoints;
   private final String currentPlanId;
   private final long planExpiresAt;
   private final long lastSyncAt;

   public CreditAccount(int planPoints, int topUpPoints, String currentPlanId, long planExpiresAt, long lastSyncAt) {
      Intrinsics.checkNotNullParameter(currentPlanId, "currentPlanId");
      this.planPoints = planPoints;
      this.topUpPoints = topUpPoints;
      this.currentPlanId = currentPlanId;
      this.planExpiresAt = planExpiresAt;
      this.lastSyncAt = lastSyncAt;
   }

   // Each set bit in the mask replaces the matching argument with its default.
   public CreditAccount(int planPoints, int topUpPoints, String currentPlanId, long planExpiresAt, long lastSyncAt, int mask, DefaultConstructorMarker marker) {
      // For example, mask 5 (bits 1 and 4) gives planPoints 0 and currentPlanId "" while the other
      // three arguments are kept; the marker parameter only tells this overload apart.
      this((mask & 1) != 0 ? 0 : planPoints, (mask & 2) == 0 ? topUpPoints : 0, (mask & 4) != 0 ? "" : currentPlanId, (mask & 8) != 0 ? 0L : planExpiresAt, (mask & 16) != 0 ? 0L : lastSyncAt);
   }

   public final int getPlanPoints() {
      return this.planPoints;
   }

   public final int getTopUpPoints() {
      return this.topUpPoints;
   }

   public final String getCurrentPlanId() {
      return this.currentPlanId;
   }

   public final long getLastSyncAt() {
      return this.lastSyncAt;
   }

   public final long getPlanExpiresAt() {
      return this.planExpiresAt;
   }

   /**
    * Sums both pools, e.g. 30 plan points plus 20 top-up points gives 50.
    */
   public final int getTotalPoints() {
      return this.planPoints + this.topUpPoints;
   }

   /**
    * Needs a non-blank plan id and an expiry strictly later than now, so with the default expiry
    * of 0, or an id made only of spaces, the plan is never active.
    */
   public final boolean isPlanActive() {
      return !StringsKt.isBlank(this.currentPlanId) && this.planExpiresAt > Clock.System.INSTANCE.now().toEpochMilliseconds();
   }

   /**
    * True only for a positive total, so a total of zero or below counts as having no points.
    */
   public final boolean hasPoints() {
      return this.getTotalPoints() > 0;
   }

   @Override
   public String toString() {
      return "CreditAccount(planPoints=" + this.planPoints + ", topUpPoints=" + this.topUpPoints + ", currentPlanId=" + this.currentPlanId + ", planExpiresAt=" + this.planExpiresAt + ", lastSyncAt=" + this.lastSyncAt + ")";
   }

   @Override
   public int hashCode() {
      // Uses the usual 31-multiplier chain over the same fields that equals compares, so equal
      // accounts hash alike.
      return (((Integer.hashCode(this.planPoints) * 31 + Integer.hashCode(this.topUpPoints)) * 31 + this.currentPlanId.hashCode()) * 31 + Long.hashCode(this.planExpiresAt)) * 31 + Long.hashCode(this.lastSyncAt);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreditAccount)) {
         return false;
      } else {
         CreditAccount account = (CreditAccount)other;
         if (this.planPoints != account.planPoints) {
            return false;
         } else if (this.topUpPoints != account.topUpPoints) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentPlanId, account.currentPlanId)) {
            return false;
         } else if (this.planExpiresAt != account.planExpiresAt) {
            return false;
         } else {
            return this.lastSyncAt == account.lastSyncAt;
         }
      }
   }
}
