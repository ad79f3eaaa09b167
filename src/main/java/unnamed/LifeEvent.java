/*
 * Defines the event values of a simulated daily life. LifeEvent itself declares no methods, and
 * each nested final class records one outcome: something that happened, such as arriving, eating,
 * spending or a trip starting, or why a request did not go ahead, such as a failed deposit, an
 * unknown place or a price out of range. Each payload class follows one pattern. Public final
 * fields are set once by the constructor, getters return them, equals compares every field in
 * declaration order, hashCode folds the same fields with a multiplier of 31, and toString prints
 * Name(field=value, ...). Classes without fields expose a shared INSTANCE and treat all their
 * instances as equal. Success and failure variants are separate classes that often share field
 * names such as amountCents, so code telling them apart must test the concrete class, for example
 * with instanceof.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 生活事件：每个子类型都是一个不可变的值对象，描述发生了什么（或者为什么没成功）.
 */
public interface LifeEvent {
  /**
   * Records arrival at the area named by aoiId. With a single field, equality and hashing reduce
   * to those of that string, so two Arrived events for the same id behave as one key in a HashMap
   * or HashSet.
   */
  public static final class Arrived implements LifeEvent {
    public final @NotNull String aoiId;

    /**
     * The constructor stores its argument without any check of its own. equals and hashCode call
     * methods on the field, so a null that got in here would throw a NullPointerException there
     * rather than at construction.
     */
    public Arrived(@NotNull final String aoiId) {
      this.aoiId = aoiId;
    }

    public @NotNull String getAoiId() {
      return this.aoiId;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      // The identity shortcut returns before any field is read, which matters most for classes
      // with several string fields.
      if (this == other) {
        return true;
      }
      // instanceof is false for null, so this test also covers equals(null). Because the class is
      // final, no subclass can make the comparison asymmetric.
      if (!(other instanceof Arrived)) {
        return false;
      }
      Arrived o = (Arrived) other;
      if (!aoiId.equals(o.aoiId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes exactly the one field equals compares, so equal ids always give equal hashes, which
      // keeps the equals/hashCode contract.
      return aoiId.hashCode();
    }

    @Override
    public @NotNull String toString() {
      // Strings are printed unquoted, so an id of home prints as Arrived(aoiId=home). An id
      // containing ")" or ", " makes the text ambiguous to parse back, so treat this output as
      // display only.
      return "Arrived(aoiId=" + aoiId + ")";
    }
  }

  /**
   * Reports an asset received: its kind label, its name, its value in cents, the label of the
   * place and whether it is the home. All five fields take part in equals and hashCode, so a
   * difference in any one of them, even isHome alone, makes two events unequal.
   */
  public static final class AssetReceived implements LifeEvent {
    public final @NotNull String kindZh;

    public final @NotNull String name;

    /**
     * Held as a long count of cents, so amounts stay exact integers with no floating-point
     * rounding. For example, 12345 cents is 123.45 in whole units.
     */
    public final long valueCents;

    public final @NotNull String placeLabel;

    /**
     * Read through isHome() rather than a getIsHome() method. Java allows the field and the method
     * to share a name because they live in separate namespaces.
     */
    public final boolean isHome;

    /**
     * Three strings are accepted in the order kindZh, name, placeLabel. Swapping any two of them
     * at a call site still compiles and silently changes the event's meaning.
     */
    public AssetReceived(@NotNull final String kindZh, @NotNull final String name,
        final long valueCents, @NotNull final String placeLabel, final boolean isHome) {
      this.kindZh = kindZh;
      this.name = name;
      this.valueCents = valueCents;
      this.placeLabel = placeLabel;
      this.isHome = isHome;
    }

    public @NotNull String getKindZh() {
      return this.kindZh;
    }

    public @NotNull String getName() {
      return this.name;
    }

    public @NotNull String getPlaceLabel() {
      return this.placeLabel;
    }

    public long getValueCents() {
      return this.valueCents;
    }

    public boolean isHome() {
      return this.isHome;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof AssetReceived)) {
        return false;
      }
      AssetReceived o = (AssetReceived) other;
      // Fields are compared in declaration order and the method returns at the first mismatch.
      // Cheap long and boolean checks come after the string checks, so the order affects only
      // speed, not the result.
      if (!kindZh.equals(o.kindZh)) {
        return false;
      }
      if (!name.equals(o.name)) {
        return false;
      }
      if (valueCents != o.valueCents) {
        return false;
      }
      if (!placeLabel.equals(o.placeLabel)) {
        return false;
      }
      if (isHome != o.isHome) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running int by 31 and adds the next field's hash, following the
      // same field order as equals. Overflow wraps silently. Long.valueOf(v).hashCode() is (int)(v
      // ^ (v >>> 32)), so a value of 150 cents contributes 150. Boolean hashes are 1231 for true
      // and 1237 for false.
      return (((kindZh.hashCode() * 31 + name.hashCode()) * 31
          + Long.valueOf(valueCents).hashCode()) * 31 + placeLabel.hashCode()) * 31
          + Boolean.valueOf(isHome).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "AssetReceived(kindZh=" + kindZh + ", name=" + name + ", valueCents=" + valueCents + ", placeLabel=" + placeLabel + ", isHome=" + isHome + ")";
    }
  }

  /**
   * Records a meal eaten in a time slot: the slot label, the place, the cost in cents, whether it
   * was paid and whether it was takeout.
   */
  public static final class Ate implements LifeEvent {
    public final @NotNull String slotLabel;

    public final @NotNull String place;

    public final long costCents;

    /**
     * Readable through both getPaid() and isPaid(). Both return this same field, so if one
     * accessor ever computes something else, the two will disagree.
     */
    public final boolean paid;

    public final boolean isTakeout;

    /**
     * paid and isTakeout are adjacent boolean parameters. Passing them in the wrong order compiles
     * without complaint and records the opposite facts.
     */
    public Ate(@NotNull final String slotLabel, @NotNull final String place, final long costCents,
        final boolean paid, final boolean isTakeout) {
      this.slotLabel = slotLabel;
      this.place = place;
      this.costCents = costCents;
      this.paid = paid;
      this.isTakeout = isTakeout;
    }

    public long getCostCents() {
      return this.costCents;
    }

    public boolean getPaid() {
      return this.paid;
    }

    public boolean isPaid() {
      return this.paid;
    }

    public @NotNull String getPlace() {
      return this.place;
    }

    public @NotNull String getSlotLabel() {
      return this.slotLabel;
    }

    public boolean isTakeout() {
      return this.isTakeout;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Ate)) {
        return false;
      }
      Ate o = (Ate) other;
      if (!slotLabel.equals(o.slotLabel)) {
        return false;
      }
      if (!place.equals(o.place)) {
        return false;
      }
      // costCents is compared with != as a primitive long, so 0 and any other value are simply
      // different. There is no tolerance, unlike a comparison on amounts held as doubles.
      if (costCents != o.costCents) {
        return false;
      }
      if (paid != o.paid) {
        return false;
      }
      if (isTakeout != o.isTakeout) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The fold follows the field order of equals. Flipping isTakeout changes the hash by 6, the
      // gap between 1237 and 1231. Flipping paid changes it by 6 * 31 = 186, because one more
      // multiplication by 31 follows it.
      return (((slotLabel.hashCode() * 31 + place.hashCode()) * 31
          + Long.valueOf(costCents).hashCode()) * 31 + Boolean.valueOf(paid).hashCode()) * 31
          + Boolean.valueOf(isTakeout).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "Ate(slotLabel=" + slotLabel + ", place=" + place + ", costCents=" + costCents + ", paid=" + paid + ", isTakeout=" + isTakeout + ")";
    }
  }

  /**
   * Carries only the destination id named in the request. Nothing in this event records which move
   * was already under way.
   */
  public static final class CommuteAlreadyMoving implements LifeEvent {
    public final @NotNull String toAoiId;

    public CommuteAlreadyMoving(@NotNull final String toAoiId) {
      this.toAoiId = toAoiId;
    }

    public @NotNull String getToAoiId() {
      return this.toAoiId;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CommuteAlreadyMoving)) {
        return false;
      }
      CommuteAlreadyMoving o = (CommuteAlreadyMoving) other;
      if (!toAoiId.equals(o.toAoiId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Equal to the destination string's hash, so this event hashes the same as an Arrived for
      // the same id. The two never compare equal, because each equals first checks its own class.
      return toAoiId.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "CommuteAlreadyMoving(toAoiId=" + toAoiId + ")";
    }
  }

  /**
   * Pairs the raw query with a reason string. Only reason has a getter; query is read through its
   * public final field.
   */
  public static final class CommuteRejected implements LifeEvent {
    public final @NotNull String query;

    public final @NotNull String reason;

    public CommuteRejected(@NotNull final String query, @NotNull final String reason) {
      this.query = query;
      this.reason = reason;
    }

    public @NotNull String getReason() {
      return this.reason;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CommuteRejected)) {
        return false;
      }
      CommuteRejected o = (CommuteRejected) other;
      if (!query.equals(o.query)) {
        return false;
      }
      if (!reason.equals(o.reason)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: a query "a" (hash 97) with reason "b" (hash 98) gives 97 * 31 + 98 = 3105.
      // Swapping the two strings gives 98 * 31 + 97 = 3135, so the field order carries into the
      // hash.
      return query.hashCode() * 31 + reason.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "CommuteRejected(query=" + query + ", reason=" + reason + ")";
    }
  }

  /**
   * Describes a commute that began: the destination id, an estimate in seconds and a display
   * label.
   */
  public static final class CommuteStarted implements LifeEvent {
    public final @NotNull String toAoiId;

    /**
     * The class imposes no range on this value, so zero or negative estimates pass through
     * unchanged to whoever reads the event.
     */
    public final long etaSec;

    public final @NotNull String label;

    public CommuteStarted(@NotNull final String toAoiId, final long etaSec,
        @NotNull final String label) {
      this.toAoiId = toAoiId;
      this.etaSec = etaSec;
      this.label = label;
    }

    public long getEtaSec() {
      return this.etaSec;
    }

    public @NotNull String getLabel() {
      return this.label;
    }

    public @NotNull String getToAoiId() {
      return this.toAoiId;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CommuteStarted)) {
        return false;
      }
      CommuteStarted o = (CommuteStarted) other;
      if (!toAoiId.equals(o.toAoiId)) {
        return false;
      }
      // etaSec is a primitive long compared with !=, placed between the two string comparisons to
      // follow the declaration order.
      if (etaSec != o.etaSec) {
        return false;
      }
      if (!label.equals(o.label)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: an etaSec of 600 hashes to 600. That value is added to 31 times the destination's
      // hash, and the sum is multiplied by 31 before the label's hash is added.
      return (toAoiId.hashCode() * 31 + Long.valueOf(etaSec).hashCode()) * 31
          + label.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "CommuteStarted(toAoiId=" + toAoiId + ", etaSec=" + etaSec + ", label=" + label + ")";
    }
  }

  /**
   * Carries the query text that did not match a known place. Equality is an exact String.equals,
   * so a difference in letter case or surrounding spaces produces a distinct event.
   */
  public static final class CommuteUnknownPlace implements LifeEvent {
    public final @NotNull String query;

    public CommuteUnknownPlace(@NotNull final String query) {
      this.query = query;
    }

    public @NotNull String getQuery() {
      return this.query;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CommuteUnknownPlace)) {
        return false;
      }
      CommuteUnknownPlace o = (CommuteUnknownPlace) other;
      if (!query.equals(o.query)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return query.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "CommuteUnknownPlace(query=" + query + ")";
    }
  }

  /**
   * Holds the requested amount and the cash figure passed in by the caller, both as long cents.
   * Unlike Deposited, it records cashNow instead of a balance after the operation.
   */
  public static final class DepositFailed implements LifeEvent {
    public final long amountCents;

    public final long cashNow;

    public DepositFailed(final long amountCents, final long cashNow) {
      this.amountCents = amountCents;
      this.cashNow = cashNow;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getCashNow() {
      return this.cashNow;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof DepositFailed)) {
        return false;
      }
      DepositFailed o = (DepositFailed) other;
      if (amountCents != o.amountCents) {
        return false;
      }
      if (cashNow != o.cashNow) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: amountCents 500 and cashNow 300 give 500 * 31 + 300 = 15800. Reversed,
      // DepositFailed(300, 500) gives 300 * 31 + 500 = 9800, so swapped constructor arguments
      // produce a different hash as well as an unequal event.
      return Long.valueOf(amountCents).hashCode() * 31
          + Long.valueOf(cashNow).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "DepositFailed(amountCents=" + amountCents + ", cashNow=" + cashNow + ")";
    }
  }

  /**
   * The success counterpart to DepositFailed: the amount moved and the savings balance afterwards.
   */
  public static final class Deposited implements LifeEvent {
    public final long amountCents;

    public final long savingsAfter;

    public Deposited(final long amountCents, final long savingsAfter) {
      this.amountCents = amountCents;
      this.savingsAfter = savingsAfter;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getSavingsAfter() {
      return this.savingsAfter;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Deposited)) {
        return false;
      }
      Deposited o = (Deposited) other;
      if (amountCents != o.amountCents) {
        return false;
      }
      if (savingsAfter != o.savingsAfter) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The same formula as DepositFailed, SpendFailed and WithdrawFailed. Events of these classes
      // with the same two numbers hash alike, but they never compare equal, because each equals
      // checks its own class first.
      return Long.valueOf(amountCents).hashCode() * 31 + Long.valueOf(savingsAfter).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "Deposited(amountCents=" + amountCents + ", savingsAfter=" + savingsAfter + ")";
    }
  }

  /**
   * Records a planned dinner at the given place. Only the place string is stored; no slot, time or
   * cost travels with this event.
   */
  public static final class DinnerOutPlanned implements LifeEvent {
    public final @NotNull String place;

    public DinnerOutPlanned(@NotNull final String place) {
      this.place = place;
    }

    public @NotNull String getPlace() {
      return this.place;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof DinnerOutPlanned)) {
        return false;
      }
      DinnerOutPlanned o = (DinnerOutPlanned) other;
      if (!place.equals(o.place)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return place.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "DinnerOutPlanned(place=" + place + ")";
    }
  }

  /**
   * Pairs a description of the activity with a whole number of minutes held as an int.
   */
  public static final class Exercised implements LifeEvent {
    public final @NotNull String what;

    public final int minutes;

    public Exercised(@NotNull final String what, final int minutes) {
      this.what = what;
      this.minutes = minutes;
    }

    public int getMinutes() {
      return this.minutes;
    }

    public @NotNull String getWhat() {
      return this.what;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Exercised)) {
        return false;
      }
      Exercised o = (Exercised) other;
      if (!what.equals(o.what)) {
        return false;
      }
      if (minutes != o.minutes) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Integer.valueOf(m).hashCode() is m itself, so Exercised with minutes 30 hashes to
      // what.hashCode() * 31 + 30.
      return what.hashCode() * 31 + Integer.valueOf(minutes).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "Exercised(what=" + what + ", minutes=" + minutes + ")";
    }
  }

  /**
   * Reports progress on a goal as two doubles, progress and target. Nothing here ties them
   * together, so progress can exceed target, be negative or be NaN.
   */
  public static final class GoalAdvanced implements LifeEvent {
    public final @NotNull String goalTitle;

    public final double progress;

    public final double target;

    public GoalAdvanced(@NotNull final String goalTitle, final double progress,
        final double target) {
      this.goalTitle = goalTitle;
      this.progress = progress;
      this.target = target;
    }

    public @NotNull String getGoalTitle() {
      return this.goalTitle;
    }

    public double getProgress() {
      return this.progress;
    }

    public double getTarget() {
      return this.target;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GoalAdvanced)) {
        return false;
      }
      GoalAdvanced o = (GoalAdvanced) other;
      if (!goalTitle.equals(o.goalTitle)) {
        return false;
      }
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. This
      // matches Double.hashCode, which hashes the canonical bit pattern, so objects that compare
      // equal also hash alike.
      if (Double.compare(progress, o.progress) != 0) {
        return false;
      }
      if (Double.compare(target, o.target) != 0) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Double.valueOf(x).hashCode() folds the 64-bit pattern of x. Progress values of 0.0 and
      // -0.0 therefore usually hash differently, in line with their being unequal above.
      return (goalTitle.hashCode() * 31 + Double.valueOf(progress).hashCode()) * 31
          + Double.valueOf(target).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "GoalAdvanced(goalTitle=" + goalTitle + ", progress=" + progress + ", target=" + target + ")";
    }
  }

  /**
   * A payload-free event with a shared INSTANCE. The implicit public constructor still allows
   * other instances to be created, and equals treats all of them as the same event.
   */
  public static final class GoalCapReached implements LifeEvent {
    public static final GoalCapReached INSTANCE = new GoalCapReached();

    @Override
    public boolean equals(@Nullable final Object other) {
      // The null test comes first, so equals(null) returns false. After that, either identity or
      // the class test decides.
      return other != null && (this == other || other instanceof GoalCapReached);
    }

    @Override
    public int hashCode() {
      // A fixed constant keeps hashCode consistent with equals, because every GoalCapReached
      // equals every other one.
      return -1207176050;
    }

    @Override
    public @NotNull String toString() {
      return "GoalCapReached";
    }
  }

  /**
   * Carries the title of the created goal. Equality and the hash are those of the title string
   * alone.
   */
  public static final class GoalCreated implements LifeEvent {
    public final @NotNull String title;

    public GoalCreated(@NotNull final String title) {
      this.title = title;
    }

    public @NotNull String getTitle() {
      return this.title;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GoalCreated)) {
        return false;
      }
      GoalCreated o = (GoalCreated) other;
      if (!title.equals(o.title)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return title.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "GoalCreated(title=" + title + ")";
    }
  }

  /**
   * Pairs the goal's title with a free-text reason. Two endings of the same goal with different
   * reason strings are distinct events.
   */
  public static final class GoalEnded implements LifeEvent {
    public final @NotNull String title;

    public final @NotNull String reason;

    public GoalEnded(@NotNull final String title, @NotNull final String reason) {
      this.title = title;
      this.reason = reason;
    }

    public @NotNull String getReason() {
      return this.reason;
    }

    public @NotNull String getTitle() {
      return this.title;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GoalEnded)) {
        return false;
      }
      GoalEnded o = (GoalEnded) other;
      if (!title.equals(o.title)) {
        return false;
      }
      if (!reason.equals(o.reason)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The reason's hash is added last, so changing only the reason text changes only the final
      // addend.
      return title.hashCode() * 31 + reason.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "GoalEnded(title=" + title + ", reason=" + reason + ")";
    }
  }

  /**
   * Carries only the goal title. No count or limit value travels with this event, so anything that
   * reports the limit has to get it elsewhere.
   */
  public static final class GoalPostponeLimit implements LifeEvent {
    public final @NotNull String title;

    public GoalPostponeLimit(@NotNull final String title) {
      this.title = title;
    }

    public @NotNull String getTitle() {
      return this.title;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GoalPostponeLimit)) {
        return false;
      }
      GoalPostponeLimit o = (GoalPostponeLimit) other;
      if (!title.equals(o.title)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return title.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "GoalPostponeLimit(title=" + title + ")";
    }
  }

  /**
   * Pairs the title with the new due day, kept as a string. Equality compares the text, not a
   * parsed date, so two spellings of the same day are unequal events.
   */
  public static final class GoalPostponed implements LifeEvent {
    public final @NotNull String title;

    public final @NotNull String newDueDay;

    public GoalPostponed(@NotNull final String title, @NotNull final String newDueDay) {
      this.title = title;
      this.newDueDay = newDueDay;
    }

    public @NotNull String getNewDueDay() {
      return this.newDueDay;
    }

    public @NotNull String getTitle() {
      return this.title;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GoalPostponed)) {
        return false;
      }
      GoalPostponed o = (GoalPostponed) other;
      if (!title.equals(o.title)) {
        return false;
      }
      if (!newDueDay.equals(o.newDueDay)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return title.hashCode() * 31 + newDueDay.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "GoalPostponed(title=" + title + ", newDueDay=" + newDueDay + ")";
    }
  }

  /**
   * Carries the query that matched no goal, compared by exact string equality.
   */
  public static final class GoalUnknown implements LifeEvent {
    public final @NotNull String query;

    public GoalUnknown(@NotNull final String query) {
      this.query = query;
    }

    public @NotNull String getQuery() {
      return this.query;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GoalUnknown)) {
        return false;
      }
      GoalUnknown o = (GoalUnknown) other;
      if (!query.equals(o.query)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return query.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "GoalUnknown(query=" + query + ")";
    }
  }

  /**
   * Pairs the name of the tool that received the amount with the amount text, kept as a raw,
   * unparsed string.
   */
  public static final class InvalidAmount implements LifeEvent {
    public final @NotNull String tool;

    public final @NotNull String raw;

    public InvalidAmount(@NotNull final String tool, @NotNull final String raw) {
      this.tool = tool;
      this.raw = raw;
    }

    public @NotNull String getRaw() {
      return this.raw;
    }

    public @NotNull String getTool() {
      return this.tool;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof InvalidAmount)) {
        return false;
      }
      InvalidAmount o = (InvalidAmount) other;
      if (!tool.equals(o.tool)) {
        return false;
      }
      if (!raw.equals(o.raw)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example with single-letter strings: tool "a" (97) and raw "b" (98) hash to 3105, the same
      // as a CommuteRejected built from the same two strings. The class check in equals keeps them
      // apart.
      return tool.hashCode() * 31 + raw.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "InvalidAmount(tool=" + tool + ", raw=" + raw + ")";
    }
  }

  /**
   * Records a completed meal: the slot, what was eaten, the cost in cents and the stoodUp flag.
   */
  public static final class MealEaten implements LifeEvent {
    public final @NotNull String slot;

    public final @NotNull String what;

    public final long costCents;

    /**
     * Readable through both getStoodUp() and isStoodUp(), which return this same field.
     */
    public final boolean stoodUp;

    public MealEaten(@NotNull final String slot, @NotNull final String what,
        final long costCents, final boolean stoodUp) {
      this.slot = slot;
      this.what = what;
      this.costCents = costCents;
      this.stoodUp = stoodUp;
    }

    public long getCostCents() {
      return this.costCents;
    }

    public @NotNull String getSlot() {
      return this.slot;
    }

    public boolean getStoodUp() {
      return this.stoodUp;
    }

    public boolean isStoodUp() {
      return this.stoodUp;
    }

    public @NotNull String getWhat() {
      return this.what;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MealEaten)) {
        return false;
      }
      MealEaten o = (MealEaten) other;
      if (!slot.equals(o.slot)) {
        return false;
      }
      if (!what.equals(o.what)) {
        return false;
      }
      if (costCents != o.costCents) {
        return false;
      }
      if (stoodUp != o.stoodUp) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Four fields are folded in the order of equals, so flipping stoodUp alone changes the hash
      // by 6, and a costCents that differs by 1 changes it by 31.
      return ((slot.hashCode() * 31 + what.hashCode()) * 31
          + Long.valueOf(costCents).hashCode()) * 31
          + Boolean.valueOf(stoodUp).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "MealEaten(slot=" + slot + ", what=" + what + ", costCents=" + costCents + ", stoodUp=" + stoodUp + ")";
    }
  }

  /**
   * Pairs the slot with the cash on hand in cents. There is no amount field, so the event does not
   * say what the meal would have cost.
   */
  public static final class MealEatenFailed implements LifeEvent {
    public final @NotNull String slot;

    public final long cashNow;

    public MealEatenFailed(@NotNull final String slot, final long cashNow) {
      this.slot = slot;
      this.cashNow = cashNow;
    }

    public long getCashNow() {
      return this.cashNow;
    }

    public @NotNull String getSlot() {
      return this.slot;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MealEatenFailed)) {
        return false;
      }
      MealEatenFailed o = (MealEatenFailed) other;
      if (!slot.equals(o.slot)) {
        return false;
      }
      if (cashNow != o.cashNow) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: a cashNow of -1 hashes to 0, the same as a cashNow of 0, because (-1 ^ (-1 >>>
      // 32)) keeps only the high 32 bits set, and casting to int leaves 0. equals still tells the
      // two apart.
      return slot.hashCode() * 31 + Long.valueOf(cashNow).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "MealEatenFailed(slot=" + slot + ", cashNow=" + cashNow + ")";
    }
  }

  /**
   * Carries the slot text exactly as given, kept raw because it was not an accepted slot.
   */
  public static final class MealInvalidSlot implements LifeEvent {
    public final @NotNull String raw;

    public MealInvalidSlot(@NotNull final String raw) {
      this.raw = raw;
    }

    public @NotNull String getRaw() {
      return this.raw;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MealInvalidSlot)) {
        return false;
      }
      MealInvalidSlot o = (MealInvalidSlot) other;
      if (!raw.equals(o.raw)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return raw.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "MealInvalidSlot(raw=" + raw + ")";
    }
  }

  /**
   * Carries only the slot that produced the conflict, not the plan already held for it.
   */
  public static final class MealPlanConflict implements LifeEvent {
    public final @NotNull String slot;

    public MealPlanConflict(@NotNull final String slot) {
      this.slot = slot;
    }

    public @NotNull String getSlot() {
      return this.slot;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MealPlanConflict)) {
        return false;
      }
      MealPlanConflict o = (MealPlanConflict) other;
      if (!slot.equals(o.slot)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return slot.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "MealPlanConflict(slot=" + slot + ")";
    }
  }

  /**
   * Pairs a slot with a place; the constructor takes the slot first. Both parameters are String,
   * so a swapped call compiles and yields an event that is unequal to the intended one.
   */
  public static final class MealPlanned implements LifeEvent {
    public final @NotNull String slot;

    public final @NotNull String place;

    public MealPlanned(@NotNull final String slot, @NotNull final String place) {
      this.slot = slot;
      this.place = place;
    }

    public @NotNull String getPlace() {
      return this.place;
    }

    public @NotNull String getSlot() {
      return this.slot;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MealPlanned)) {
        return false;
      }
      MealPlanned o = (MealPlanned) other;
      if (!slot.equals(o.slot)) {
        return false;
      }
      if (!place.equals(o.place)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: slot "a" (97) and place "b" (98) give 3105. The swapped pair gives 3135, so
      // slot/place mix-ups show up in hashes too.
      return slot.hashCode() * 31 + place.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "MealPlanned(slot=" + slot + ", place=" + place + ")";
    }
  }

  /**
   * Carries a mood as free text. Equality is an exact match on the whole string.
   */
  public static final class MoodSet implements LifeEvent {
    public final @NotNull String text;

    public MoodSet(@NotNull final String text) {
      this.text = text;
    }

    public @NotNull String getText() {
      return this.text;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MoodSet)) {
        return false;
      }
      MoodSet o = (MoodSet) other;
      if (!text.equals(o.text)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return text.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "MoodSet(text=" + text + ")";
    }
  }

  /**
   * Describes a move that was stopped: the intended destination, how far it had got as a double,
   * the area it is in now, and a label.
   */
  public static final class MoveCanceled implements LifeEvent {
    public final @NotNull String wasGoingTo;

    /**
     * progress has no getter and is read through the public field. It is compared with
     * Double.compare, so NaN equals NaN, while 0.0 and -0.0 differ.
     */
    public final double progress;

    public final @NotNull String currentAoi;

    public final @NotNull String label;

    /**
     * wasGoingTo and currentAoi are both strings, separated by the double progress. Swapping them
     * at a call site still compiles and records the move backwards.
     */
    public MoveCanceled(@NotNull final String wasGoingTo, final double progress,
        @NotNull final String currentAoi, @NotNull final String label) {
      this.wasGoingTo = wasGoingTo;
      this.progress = progress;
      this.currentAoi = currentAoi;
      this.label = label;
    }

    public @NotNull String getCurrentAoi() {
      return this.currentAoi;
    }

    public @NotNull String getLabel() {
      return this.label;
    }

    public @NotNull String getWasGoingTo() {
      return this.wasGoingTo;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MoveCanceled)) {
        return false;
      }
      MoveCanceled o = (MoveCanceled) other;
      if (!wasGoingTo.equals(o.wasGoingTo)) {
        return false;
      }
      if (Double.compare(progress, o.progress) != 0) {
        return false;
      }
      if (!currentAoi.equals(o.currentAoi)) {
        return false;
      }
      if (!label.equals(o.label)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // progress enters via Double.valueOf(progress).hashCode(), which XORs the two 32-bit halves
      // of its bit pattern, the same way the long fields elsewhere are hashed.
      return ((wasGoingTo.hashCode() * 31 + Double.valueOf(progress).hashCode()) * 31
          + currentAoi.hashCode()) * 31 + label.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "MoveCanceled(wasGoingTo=" + wasGoingTo + ", progress=" + progress + ", currentAoi=" + currentAoi + ", label=" + label + ")";
    }
  }

  /**
   * Reports a price refused for an item: the amount offered and the allowed bounds.
   */
  public static final class PriceRejected implements LifeEvent {
    public final @NotNull String item;

    public final long amountCents;

    /**
     * The field names put the bounds in whole yuan as ints and the amount in cents as a long.
     * Nothing in the class converts between the two units or checks that minYuan <= maxYuan.
     */
    public final int minYuan;

    public final int maxYuan;

    public PriceRejected(@NotNull final String item, final long amountCents, final int minYuan,
        final int maxYuan) {
      this.item = item;
      this.amountCents = amountCents;
      this.minYuan = minYuan;
      this.maxYuan = maxYuan;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public @NotNull String getItem() {
      return this.item;
    }

    public int getMaxYuan() {
      return this.maxYuan;
    }

    public int getMinYuan() {
      return this.minYuan;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof PriceRejected)) {
        return false;
      }
      PriceRejected o = (PriceRejected) other;
      if (!item.equals(o.item)) {
        return false;
      }
      if (amountCents != o.amountCents) {
        return false;
      }
      if (minYuan != o.minYuan) {
        return false;
      }
      if (maxYuan != o.maxYuan) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Integer bounds hash to their own values, so minYuan 10 and maxYuan 50 contribute 10 and 50
      // at their steps, after the item and amountCents terms.
      return ((item.hashCode() * 31 + Long.valueOf(amountCents).hashCode()) * 31
          + Integer.valueOf(minYuan).hashCode()) * 31
          + Integer.valueOf(maxYuan).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "PriceRejected(item=" + item + ", amountCents=" + amountCents + ", minYuan=" + minYuan + ", maxYuan=" + maxYuan + ")";
    }
  }

  /**
   * Carries the text of the fulfilled promise, compared by exact string equality.
   */
  public static final class PromiseFulfilled implements LifeEvent {
    public final @NotNull String text;

    public PromiseFulfilled(@NotNull final String text) {
      this.text = text;
    }

    public @NotNull String getText() {
      return this.text;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof PromiseFulfilled)) {
        return false;
      }
      PromiseFulfilled o = (PromiseFulfilled) other;
      if (!text.equals(o.text)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return text.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "PromiseFulfilled(text=" + text + ")";
    }
  }

  /**
   * A payload-free event with one shared INSTANCE. Any two PromiseFull objects compare equal, so
   * code may test for it with equals or instanceof; only the identity check == depends on every
   * sender using INSTANCE.
   */
  public static final class PromiseFull implements LifeEvent {
    public static final PromiseFull INSTANCE = new PromiseFull();

    @Override
    public boolean equals(@Nullable final Object other) {
      return other != null && (this == other || other instanceof PromiseFull);
    }

    @Override
    public int hashCode() {
      // A constant hash is required here, because equality does not depend on identity.
      return 1669532719;
    }

    @Override
    public @NotNull String toString() {
      return "PromiseFull";
    }
  }

  /**
   * Pairs the promise text with its due day as a string. Both fields must match for equality, so
   * the same text with another due day is a different event.
   */
  public static final class PromiseMade implements LifeEvent {
    public final @NotNull String text;

    public final @NotNull String dueDay;

    public PromiseMade(@NotNull final String text, @NotNull final String dueDay) {
      this.text = text;
      this.dueDay = dueDay;
    }

    public @NotNull String getDueDay() {
      return this.dueDay;
    }

    public @NotNull String getText() {
      return this.text;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof PromiseMade)) {
        return false;
      }
      PromiseMade o = (PromiseMade) other;
      if (!text.equals(o.text)) {
        return false;
      }
      if (!dueDay.equals(o.dueDay)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return text.hashCode() * 31 + dueDay.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "PromiseMade(text=" + text + ", dueDay=" + dueDay + ")";
    }
  }

  /**
   * Carries the query that matched no promise.
   */
  public static final class PromiseUnknown implements LifeEvent {
    public final @NotNull String query;

    public PromiseUnknown(@NotNull final String query) {
      this.query = query;
    }

    public @NotNull String getQuery() {
      return this.query;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof PromiseUnknown)) {
        return false;
      }
      PromiseUnknown o = (PromiseUnknown) other;
      if (!query.equals(o.query)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return query.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "PromiseUnknown(query=" + query + ")";
    }
  }

  /**
   * Reports a purchase that failed: the item, the amount in cents, the source string and the
   * balance figure supplied by the caller.
   */
  public static final class PurchaseFailed implements LifeEvent {
    public final @NotNull String item;

    public final long amountCents;

    public final @NotNull String source;

    /**
     * Paired with Purchased.balanceAfter. The two fields share a position and a type but not a
     * name, so code reading both classes must pick the right field per type.
     */
    public final long balanceNow;

    /**
     * amountCents and balanceNow are both long, on either side of source. Swapping them compiles,
     * and nothing checks that the amount exceeds the balance.
     */
    public PurchaseFailed(@NotNull final String item, final long amountCents,
        @NotNull final String source, final long balanceNow) {
      this.item = item;
      this.amountCents = amountCents;
      this.source = source;
      this.balanceNow = balanceNow;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getBalanceNow() {
      return this.balanceNow;
    }

    public @NotNull String getItem() {
      return this.item;
    }

    public @NotNull String getSource() {
      return this.source;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof PurchaseFailed)) {
        return false;
      }
      PurchaseFailed o = (PurchaseFailed) other;
      if (!item.equals(o.item)) {
        return false;
      }
      if (amountCents != o.amountCents) {
        return false;
      }
      if (!source.equals(o.source)) {
        return false;
      }
      if (balanceNow != o.balanceNow) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The same four-field formula as Purchased, so a failed and a successful purchase with
      // identical values hash alike. Only the class test in equals separates them.
      return ((item.hashCode() * 31 + Long.valueOf(amountCents).hashCode()) * 31
          + source.hashCode()) * 31 + Long.valueOf(balanceNow).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "PurchaseFailed(item=" + item + ", amountCents=" + amountCents + ", source=" + source + ", balanceNow=" + balanceNow + ")";
    }
  }

  /**
   * Records a completed purchase: item, amount in cents, source string and the balance after the
   * purchase.
   */
  public static final class Purchased implements LifeEvent {
    public final @NotNull String item;

    public final long amountCents;

    public final @NotNull String source;

    public final long balanceAfter;

    public Purchased(@NotNull final String item, final long amountCents,
        @NotNull final String source, final long balanceAfter) {
      this.item = item;
      this.amountCents = amountCents;
      this.source = source;
      this.balanceAfter = balanceAfter;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getBalanceAfter() {
      return this.balanceAfter;
    }

    public @NotNull String getItem() {
      return this.item;
    }

    public @NotNull String getSource() {
      return this.source;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Purchased)) {
        return false;
      }
      Purchased o = (Purchased) other;
      if (!item.equals(o.item)) {
        return false;
      }
      if (amountCents != o.amountCents) {
        return false;
      }
      if (!source.equals(o.source)) {
        return false;
      }
      if (balanceAfter != o.balanceAfter) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return ((item.hashCode() * 31 + Long.valueOf(amountCents).hashCode()) * 31
          + source.hashCode()) * 31 + Long.valueOf(balanceAfter).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "Purchased(item=" + item + ", amountCents=" + amountCents + ", source=" + source + ", balanceAfter=" + balanceAfter + ")";
    }
  }

  /**
   * Records money received: the amount, whether it went to the bank, who it came from, and the
   * cash and savings figures afterwards.
   */
  public static final class Received implements LifeEvent {
    public final long amountCents;

    /**
     * Read through getToBank(), not isToBank(). Both balances are carried whichever way this flag
     * points, so a reader never has to look the other one up.
     */
    public final boolean toBank;

    public final @NotNull String from;

    public final long cashAfter;

    public final long savingsAfter;

    /**
     * Five parameters with four numeric ones (long, boolean, then two longs after from). cashAfter
     * and savingsAfter are adjacent longs, so an order mistake there compiles silently.
     */
    public Received(final long amountCents, final boolean toBank, @NotNull final String from,
        final long cashAfter, final long savingsAfter) {
      this.amountCents = amountCents;
      this.toBank = toBank;
      this.from = from;
      this.cashAfter = cashAfter;
      this.savingsAfter = savingsAfter;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getCashAfter() {
      return this.cashAfter;
    }

    public @NotNull String getFrom() {
      return this.from;
    }

    public long getSavingsAfter() {
      return this.savingsAfter;
    }

    public boolean getToBank() {
      return this.toBank;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Received)) {
        return false;
      }
      Received o = (Received) other;
      if (amountCents != o.amountCents) {
        return false;
      }
      if (toBank != o.toBank) {
        return false;
      }
      if (!from.equals(o.from)) {
        return false;
      }
      if (cashAfter != o.cashAfter) {
        return false;
      }
      if (savingsAfter != o.savingsAfter) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Five fields are folded in the order of equals, starting from amountCents. Example: an
      // amount of 4294967296 cents contributes 1, because the high and low 32-bit halves are XORed
      // before the cast to int.
      return (((Long.valueOf(amountCents).hashCode() * 31
          + Boolean.valueOf(toBank).hashCode()) * 31 + from.hashCode()) * 31
          + Long.valueOf(cashAfter).hashCode()) * 31
          + Long.valueOf(savingsAfter).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "Received(amountCents=" + amountCents + ", toBank=" + toBank + ", from=" + from + ", cashAfter=" + cashAfter + ", savingsAfter=" + savingsAfter + ")";
    }
  }

  /**
   * Describes an illness: an int severity, a label and a duration in whole days. The class
   * enforces no range on either number.
   */
  public static final class SickToday implements LifeEvent {
    public final int severity;

    public final @NotNull String label;

    public final int durationDays;

    /**
     * severity comes first and durationDays last, both as int, so swapping them compiles and
     * produces a different, unequal event.
     */
    public SickToday(final int severity, @NotNull final String label, final int durationDays) {
      this.severity = severity;
      this.label = label;
      this.durationDays = durationDays;
    }

    public int getDurationDays() {
      return this.durationDays;
    }

    public @NotNull String getLabel() {
      return this.label;
    }

    public int getSeverity() {
      return this.severity;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SickToday)) {
        return false;
      }
      SickToday o = (SickToday) other;
      if (severity != o.severity) {
        return false;
      }
      if (!label.equals(o.label)) {
        return false;
      }
      if (durationDays != o.durationDays) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Both ints hash to themselves. For example, severity 2 and durationDays 3 contribute 2 * 31
      // * 31 and 3, with the label's hash times 31 between them.
      return (Integer.valueOf(severity).hashCode() * 31 + label.hashCode()) * 31
          + Integer.valueOf(durationDays).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "SickToday(severity=" + severity + ", label=" + label + ", durationDays=" + durationDays + ")";
    }
  }

  /**
   * A payload-free marker with a shared INSTANCE. Equality is by class, not identity, so
   * separately created Slept objects are interchangeable.
   */
  public static final class Slept implements LifeEvent {
    public static final Slept INSTANCE = new Slept();

    @Override
    public boolean equals(@Nullable final Object other) {
      return other != null && (this == other || other instanceof Slept);
    }

    @Override
    public int hashCode() {
      // The constant hash agrees with the class-based equals above.
      return 574325205;
    }

    @Override
    public @NotNull String toString() {
      return "Slept";
    }
  }

  /**
   * Holds the amount asked for and the cash figure at the time, both in cents. It shares its
   * layout and hash formula with DepositFailed, but the two never compare equal.
   */
  public static final class SpendFailed implements LifeEvent {
    public final long amountCents;

    public final long cashNow;

    public SpendFailed(final long amountCents, final long cashNow) {
      this.amountCents = amountCents;
      this.cashNow = cashNow;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getCashNow() {
      return this.cashNow;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SpendFailed)) {
        return false;
      }
      SpendFailed o = (SpendFailed) other;
      if (amountCents != o.amountCents) {
        return false;
      }
      if (cashNow != o.cashNow) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return Long.valueOf(amountCents).hashCode() * 31
          + Long.valueOf(cashNow).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "SpendFailed(amountCents=" + amountCents + ", cashNow=" + cashNow + ")";
    }
  }

  /**
   * Records money spent: the amount in cents, a category string and the cash left afterwards.
   */
  public static final class Spent implements LifeEvent {
    public final long amountCents;

    /**
     * category takes part in equals, hashCode and toString but has no getter, so readers use the
     * public field.
     */
    public final @NotNull String category;

    public final long cashAfter;

    public Spent(final long amountCents, @NotNull final String category, final long cashAfter) {
      this.amountCents = amountCents;
      this.category = category;
      this.cashAfter = cashAfter;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getCashAfter() {
      return this.cashAfter;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Spent)) {
        return false;
      }
      Spent o = (Spent) other;
      if (amountCents != o.amountCents) {
        return false;
      }
      if (!category.equals(o.category)) {
        return false;
      }
      if (cashAfter != o.cashAfter) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: amount 200, category "a" (97) and cashAfter 800 give (200 * 31 + 97) * 31 + 800 =
      // 197,607.
      return (Long.valueOf(amountCents).hashCode() * 31 + category.hashCode()) * 31
          + Long.valueOf(cashAfter).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "Spent(amountCents=" + amountCents + ", category=" + category + ", cashAfter=" + cashAfter + ")";
    }
  }

  /**
   * Carries a status as free text. Equality is an exact match, so a trailing space makes a
   * different event.
   */
  public static final class StatusSet implements LifeEvent {
    public final @NotNull String text;

    public StatusSet(@NotNull final String text) {
      this.text = text;
    }

    public @NotNull String getText() {
      return this.text;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof StatusSet)) {
        return false;
      }
      StatusSet o = (StatusSet) other;
      if (!text.equals(o.text)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return text.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "StatusSet(text=" + text + ")";
    }
  }

  /**
   * Pairs what gave the lift with a boost as a double. No range is checked, so zero, negative or
   * NaN values pass through.
   */
  public static final class Stimulated implements LifeEvent {
    public final @NotNull String what;

    public final double boost;

    public Stimulated(@NotNull final String what, final double boost) {
      this.what = what;
      this.boost = boost;
    }

    public double getBoost() {
      return this.boost;
    }

    public @NotNull String getWhat() {
      return this.what;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Stimulated)) {
        return false;
      }
      Stimulated o = (Stimulated) other;
      if (!what.equals(o.what)) {
        return false;
      }
      // Double.compare is used rather than ==, so two events with NaN boosts compare equal, which
      // keeps equals reflexive for NaN.
      if (Double.compare(boost, o.boost) != 0) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return what.hashCode() * 31 + Double.valueOf(boost).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "Stimulated(what=" + what + ", boost=" + boost + ")";
    }
  }

  /**
   * Carries free text; two nudges with the same text are equal, so a Set of them would keep only
   * one.
   */
  public static final class SystemNudge implements LifeEvent {
    public final @NotNull String text;

    public SystemNudge(@NotNull final String text) {
      this.text = text;
    }

    public @NotNull String getText() {
      return this.text;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SystemNudge)) {
        return false;
      }
      SystemNudge o = (SystemNudge) other;
      if (!text.equals(o.text)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return text.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "SystemNudge(text=" + text + ")";
    }
  }

  /**
   * Carries only the destination given with the request, not the trip already in progress.
   */
  public static final class TripAlready implements LifeEvent {
    public final @NotNull String dest;

    public TripAlready(@NotNull final String dest) {
      this.dest = dest;
    }

    public @NotNull String getDest() {
      return this.dest;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof TripAlready)) {
        return false;
      }
      TripAlready o = (TripAlready) other;
      if (!dest.equals(o.dest)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return dest.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "TripAlready(dest=" + dest + ")";
    }
  }

  /**
   * A payload-free marker with a shared INSTANCE, equal to any other TripNotAway.
   */
  public static final class TripNotAway implements LifeEvent {
    public static final TripNotAway INSTANCE = new TripNotAway();

    @Override
    public boolean equals(@Nullable final Object other) {
      return other != null && (this == other || other instanceof TripNotAway);
    }

    @Override
    public int hashCode() {
      return -623623583;
    }

    @Override
    public @NotNull String toString() {
      return "TripNotAway";
    }
  }

  /**
   * Carries only the return estimate in seconds. No destination or distance is stored.
   */
  public static final class TripReturnStarted implements LifeEvent {
    public final long etaSec;

    public TripReturnStarted(final long etaSec) {
      this.etaSec = etaSec;
    }

    public long getEtaSec() {
      return this.etaSec;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof TripReturnStarted)) {
        return false;
      }
      TripReturnStarted o = (TripReturnStarted) other;
      if (etaSec != o.etaSec) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Equal to the long's hash. An etaSec of 3600 hashes to 3600, and values below 2^31 that are
      // not negative hash to themselves.
      return Long.valueOf(etaSec).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "TripReturnStarted(etaSec=" + etaSec + ")";
    }
  }

  /**
   * Describes a trip that began: destination, length in days, estimate in seconds, distance in
   * kilometres and a label for the mode of travel.
   */
  public static final class TripStarted implements LifeEvent {
    public final @NotNull String dest;

    public final int days;

    public final long etaSec;

    public final int distanceKm;

    public final @NotNull String modeLabel;

    /**
     * days (int), etaSec (long) and distanceKm (int) are adjacent. Passing days where distanceKm
     * belongs still compiles, because both are int.
     */
    public TripStarted(@NotNull final String dest, final int days, final long etaSec,
        final int distanceKm, @NotNull final String modeLabel) {
      this.dest = dest;
      this.days = days;
      this.etaSec = etaSec;
      this.distanceKm = distanceKm;
      this.modeLabel = modeLabel;
    }

    public int getDays() {
      return this.days;
    }

    public @NotNull String getDest() {
      return this.dest;
    }

    public int getDistanceKm() {
      return this.distanceKm;
    }

    public long getEtaSec() {
      return this.etaSec;
    }

    public @NotNull String getModeLabel() {
      return this.modeLabel;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof TripStarted)) {
        return false;
      }
      TripStarted o = (TripStarted) other;
      if (!dest.equals(o.dest)) {
        return false;
      }
      if (days != o.days) {
        return false;
      }
      if (etaSec != o.etaSec) {
        return false;
      }
      if (distanceKm != o.distanceKm) {
        return false;
      }
      if (!modeLabel.equals(o.modeLabel)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Five fields are folded in the order of equals. The int fields hash to their own values, so
      // a 3-day trip adds 3 at the second step, before multiplying by 31 three more times.
      return (((dest.hashCode() * 31 + Integer.valueOf(days).hashCode()) * 31
          + Long.valueOf(etaSec).hashCode()) * 31 + Integer.valueOf(distanceKm).hashCode()) * 31
          + modeLabel.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "TripStarted(dest=" + dest + ", days=" + days + ", etaSec=" + etaSec + ", distanceKm=" + distanceKm + ", modeLabel=" + modeLabel + ")";
    }
  }

  /**
   * Holds the fare and the cash available, both in cents. The class does not check that the fare
   * exceeds the cash; it only stores what the caller passed.
   */
  public static final class TripUnaffordable implements LifeEvent {
    public final @NotNull String dest;

    public final long fareCents;

    public final long cashCents;

    public TripUnaffordable(@NotNull final String dest, final long fareCents,
        final long cashCents) {
      this.dest = dest;
      this.fareCents = fareCents;
      this.cashCents = cashCents;
    }

    public long getCashCents() {
      return this.cashCents;
    }

    public @NotNull String getDest() {
      return this.dest;
    }

    public long getFareCents() {
      return this.fareCents;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof TripUnaffordable)) {
        return false;
      }
      TripUnaffordable o = (TripUnaffordable) other;
      if (!dest.equals(o.dest)) {
        return false;
      }
      if (fareCents != o.fareCents) {
        return false;
      }
      if (cashCents != o.cashCents) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: dest "a" (97), fareCents 5000 and cashCents 1000 give (97 * 31 + 5000) * 31 +
      // 1000 = 249,217.
      return (dest.hashCode() * 31 + Long.valueOf(fareCents).hashCode()) * 31
          + Long.valueOf(cashCents).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "TripUnaffordable(dest=" + dest + ", fareCents=" + fareCents + ", cashCents=" + cashCents + ")";
    }
  }

  /**
   * Carries the tool name exactly as given, compared by exact string equality.
   */
  public static final class UnknownTool implements LifeEvent {
    public final @NotNull String tool;

    public UnknownTool(@NotNull final String tool) {
      this.tool = tool;
    }

    public @NotNull String getTool() {
      return this.tool;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof UnknownTool)) {
        return false;
      }
      UnknownTool o = (UnknownTool) other;
      if (!tool.equals(o.tool)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return tool.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "UnknownTool(tool=" + tool + ")";
    }
  }

  /**
   * Records a finished visit: the point's id, its name, the zh string and the duration in whole
   * minutes.
   */
  public static final class VisitDone implements LifeEvent {
    /**
     * poiId takes part in equals and hashCode but has no getter, so readers use the public field.
     */
    public final @NotNull String poiId;

    public final @NotNull String poiName;

    public final @NotNull String zh;

    public final int durationMin;

    public VisitDone(@NotNull final String poiId, @NotNull final String poiName,
        @NotNull final String zh, final int durationMin) {
      this.poiId = poiId;
      this.poiName = poiName;
      this.zh = zh;
      this.durationMin = durationMin;
    }

    public int getDurationMin() {
      return this.durationMin;
    }

    public @NotNull String getPoiName() {
      return this.poiName;
    }

    public @NotNull String getZh() {
      return this.zh;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof VisitDone)) {
        return false;
      }
      VisitDone o = (VisitDone) other;
      if (!poiId.equals(o.poiId)) {
        return false;
      }
      if (!poiName.equals(o.poiName)) {
        return false;
      }
      if (!zh.equals(o.zh)) {
        return false;
      }
      if (durationMin != o.durationMin) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The same formula and field order as VisitStarted, so a start and a finish for the same
      // visit hash alike while never comparing equal.
      return ((poiId.hashCode() * 31 + poiName.hashCode()) * 31 + zh.hashCode()) * 31
          + Integer.valueOf(durationMin).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "VisitDone(poiId=" + poiId + ", poiName=" + poiName + ", zh=" + zh + ", durationMin=" + durationMin + ")";
    }
  }

  /**
   * Carries the id and the zh string of a point already visited. Both must match for two events to
   * be equal.
   */
  public static final class VisitDuplicate implements LifeEvent {
    public final @NotNull String poiId;

    public final @NotNull String zh;

    public VisitDuplicate(@NotNull final String poiId, @NotNull final String zh) {
      this.poiId = poiId;
      this.zh = zh;
    }

    public @NotNull String getZh() {
      return this.zh;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof VisitDuplicate)) {
        return false;
      }
      VisitDuplicate o = (VisitDuplicate) other;
      if (!poiId.equals(o.poiId)) {
        return false;
      }
      if (!zh.equals(o.zh)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return poiId.hashCode() * 31 + zh.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "VisitDuplicate(poiId=" + poiId + ", zh=" + zh + ")";
    }
  }

  /**
   * Pairs the point's id and zh string with a free-text reason. The reason is the last field
   * folded into the hash.
   */
  public static final class VisitRejected implements LifeEvent {
    public final @NotNull String poiId;

    public final @NotNull String zh;

    public final @NotNull String reason;

    public VisitRejected(@NotNull final String poiId, @NotNull final String zh,
        @NotNull final String reason) {
      this.poiId = poiId;
      this.zh = zh;
      this.reason = reason;
    }

    public @NotNull String getReason() {
      return this.reason;
    }

    public @NotNull String getZh() {
      return this.zh;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof VisitRejected)) {
        return false;
      }
      VisitRejected o = (VisitRejected) other;
      if (!poiId.equals(o.poiId)) {
        return false;
      }
      if (!zh.equals(o.zh)) {
        return false;
      }
      if (!reason.equals(o.reason)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return (poiId.hashCode() * 31 + zh.hashCode()) * 31 + reason.hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "VisitRejected(poiId=" + poiId + ", zh=" + zh + ", reason=" + reason + ")";
    }
  }

  /**
   * Records a visit that began, with the same four fields as VisitDone. The two classes must be
   * told apart by type, not by their data.
   */
  public static final class VisitStarted implements LifeEvent {
    public final @NotNull String poiId;

    public final @NotNull String poiName;

    public final @NotNull String zh;

    public final int durationMin;

    /**
     * poiId, poiName and zh are three consecutive strings, so a mix-up in their order compiles and
     * goes unnoticed until the values are read.
     */
    public VisitStarted(@NotNull final String poiId, @NotNull final String poiName,
        @NotNull final String zh, final int durationMin) {
      this.poiId = poiId;
      this.poiName = poiName;
      this.zh = zh;
      this.durationMin = durationMin;
    }

    public int getDurationMin() {
      return this.durationMin;
    }

    public @NotNull String getPoiName() {
      return this.poiName;
    }

    public @NotNull String getZh() {
      return this.zh;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof VisitStarted)) {
        return false;
      }
      VisitStarted o = (VisitStarted) other;
      if (!poiId.equals(o.poiId)) {
        return false;
      }
      if (!poiName.equals(o.poiName)) {
        return false;
      }
      if (!zh.equals(o.zh)) {
        return false;
      }
      if (durationMin != o.durationMin) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return ((poiId.hashCode() * 31 + poiName.hashCode()) * 31 + zh.hashCode()) * 31
          + Integer.valueOf(durationMin).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "VisitStarted(poiId=" + poiId + ", poiName=" + poiName + ", zh=" + zh + ", durationMin=" + durationMin + ")";
    }
  }

  /**
   * Holds the amount asked for and the savings figure at the time, both in cents. It sits beside
   * Withdrawn, whose balances are after the operation.
   */
  public static final class WithdrawFailed implements LifeEvent {
    public final long amountCents;

    public final long savingsNow;

    public WithdrawFailed(final long amountCents, final long savingsNow) {
      this.amountCents = amountCents;
      this.savingsNow = savingsNow;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getSavingsNow() {
      return this.savingsNow;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof WithdrawFailed)) {
        return false;
      }
      WithdrawFailed o = (WithdrawFailed) other;
      if (amountCents != o.amountCents) {
        return false;
      }
      if (savingsNow != o.savingsNow) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The same two-long formula as DepositFailed and SpendFailed, for example 500 and 300 giving
      // 15800. Only the class check in equals distinguishes them.
      return Long.valueOf(amountCents).hashCode() * 31
          + Long.valueOf(savingsNow).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "WithdrawFailed(amountCents=" + amountCents + ", savingsNow=" + savingsNow + ")";
    }
  }

  /**
   * Records money moved out of savings: the amount and both the cash and savings balances
   * afterwards.
   */
  public static final class Withdrawn implements LifeEvent {
    public final long amountCents;

    public final long cashAfter;

    public final long savingsAfter;

    /**
     * cashAfter and savingsAfter are adjacent long parameters. Swapping them compiles, and nothing
     * here checks that the figures add up.
     */
    public Withdrawn(final long amountCents, final long cashAfter, final long savingsAfter) {
      this.amountCents = amountCents;
      this.cashAfter = cashAfter;
      this.savingsAfter = savingsAfter;
    }

    public long getAmountCents() {
      return this.amountCents;
    }

    public long getCashAfter() {
      return this.cashAfter;
    }

    public long getSavingsAfter() {
      return this.savingsAfter;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Withdrawn)) {
        return false;
      }
      Withdrawn o = (Withdrawn) other;
      if (amountCents != o.amountCents) {
        return false;
      }
      if (cashAfter != o.cashAfter) {
        return false;
      }
      if (savingsAfter != o.savingsAfter) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: amount 100, cashAfter 200 and savingsAfter 300 give (100 * 31 + 200) * 31 + 300 =
      // 102,600.
      return (Long.valueOf(amountCents).hashCode() * 31 + Long.valueOf(cashAfter).hashCode()) * 31
          + Long.valueOf(savingsAfter).hashCode();
    }

    @Override
    public @NotNull String toString() {
      return "Withdrawn(amountCents=" + amountCents + ", cashAfter=" + cashAfter + ", savingsAfter=" + savingsAfter + ")";
    }
  }

  /**
   * A payload-free marker with a shared INSTANCE. Like Slept, equality is by class alone.
   */
  public static final class Woke implements LifeEvent {
    public static final Woke INSTANCE = new Woke();

    @Override
    public boolean equals(@Nullable final Object other) {
      return other != null && (this == other || other instanceof Woke);
    }

    @Override
    public int hashCode() {
      // The constant hash matches the class-based equals, so every Woke lands in the same hash
      // bucket.
      return -812635155;
    }

    @Override
    public @NotNull String toString() {
      return "Woke";
    }
  }
}
