/*
 * Holds one simulated person's day state in final fields: money, need levels, owned assets, goals
 * and promises, a busy block, health and sickness, meal and exercise tallies, a meal plan, eaten
 * places and a day plan. A change means building a new instance through copy or copy$default, and
 * each new instance passes the main constructor again: non-null references, non-negative cash and
 * savings, and at most one asset flagged as home. The mask constructor and the no-argument
 * constructor fill in defaults before those checks run. equals, hashCode and toString cover all 37
 * fields in declaration order, and a second group of getters at the end returns some fields under
 * other names.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances compare by value, so two states built from equal arguments are equal even when their
 * lists, set and map are different objects with the same contents.
 */
public final class LifeState {
    /**
     * Never negative in a constructed instance: the constructor throws for values below 0, so a
     * copy with a negative amount fails rather than being clamped.
     */
    public final long cash;
    /**
     * Same rule as cash; a negative value makes construction throw.
     */
    public final long savings;
    /**
     * Compared with == in equals, unlike the other reference fields, and also returned by
     * getState.
     */
    public final PresenceState presence;
    public final String positionAoi;
    public final double hunger;
    public final double energy;
    public final double safety;
    public final double social;
    /**
     * Each element is cast to AssetItem during the home check, so an element of any other type
     * makes construction fail; no more than one element may report isHome true.
     */
    public final List<AssetItem> assets;
    /**
     * These lists, like assets, are stored exactly as passed; their element types are not checked
     * when the state is built.
     */
    public final List<GoalEntry> goals;
    public final List<GoalEntry> retiredGoals;
    public final List<PromiseEntry> promises;
    /**
     * Also returned by getMeetingEnd.
     */
    public final long busyUntilMs;
    public final String busyLabel;
    /**
     * Also returned by getDayFactor, and paired with lastHealthEvalDay, which getDayFactorDate
     * returns.
     */
    public final double healthValue;
    /**
     * The day fields are plain strings that this class never parses, so their format is set
     * entirely by the code that builds the state.
     */
    public final String lastHealthEvalDay;
    public final String lastMealStreakDay;
    public final String sickDate;
    /**
     * Any int is accepted; no range is enforced here.
     */
    public final int sickSeverity;
    public final String sickUntilDay;
    public final int mealMissStreak;
    public final int yesterdayMealsCount;
    public final double yesterdayWalkMeters;
    public final double todayWalkMeters;
    public final int yesterdayExerciseMinutes;
    public final int todayExerciseMinutes;
    public final String mealPlanSlot;
    public final String mealPlanPlace;
    public final String mealPlanDay;
    public final long mealPlanMadeAtMs;
    public final boolean mealPlanUserJoined;
    public final double energyBoost;
    /**
     * Raw Set stored as passed and compared by contents in equals.
     */
    public final Set todayEatenPlaces;
    /**
     * Raw Map stored as passed and compared by contents in equals.
     */
    public final Map recentEatenPlaces;
    public final int heldCount;
    public final String dayPlanInnerVoice;
    public final String dayPlanTargetDate;

    // Bits set in mask and mask2 keep the value of the given state instead of the argument.
    public static LifeState copy$default(LifeState lifeState, long cash, long savings, PresenceState presence, String positionAoi, double hunger, double energy, double safety, double social, List assets, List goals, List retiredGoals, List promises, long busyUntilMs, String busyLabel, double healthValue, String lastHealthEvalDay, String lastMealStreakDay, String sickDate, int sickSeverity, String sickUntilDay, int mealMissStreak, int yesterdayMealsCount, double yesterdayWalkMeters, double todayWalkMeters, int yesterdayExerciseMinutes, int todayExerciseMinutes, String mealPlanSlot, String mealPlanPlace, String mealPlanDay, long mealPlanMadeAtMs, boolean mealPlanUserJoined, double energyBoost, Set todayEatenPlaces, Map recentEatenPlaces, int heldCount, String dayPlanInnerVoice, String dayPlanTargetDate, int mask, int mask2, Object unused) {
        // Example: to change only cash, pass the new cash with mask = -2 and mask2 = 31; bit 1 is
        // clear, so cash comes from the argument, while every other bit, including
        // Integer.MIN_VALUE for energyBoost and mask2 bits 1 to 16, keeps the old value. mask bits
        // 1 through 2^31 map to the first 32 fields in order and mask2 bits 1 to 16 to the last
        // five. The result goes through copy, so the new instance is validated again.
        return lifeState.copy((mask & 1) != 0 ? lifeState.cash : cash, (mask & 2) != 0 ? lifeState.savings : savings, (mask & 4) != 0 ? lifeState.presence : presence, (mask & 8) != 0 ? lifeState.positionAoi : positionAoi, (mask & 16) != 0 ? lifeState.hunger : hunger, (mask & 32) != 0 ? lifeState.energy : energy, (mask & 64) != 0 ? lifeState.safety : safety, (mask & 128) != 0 ? lifeState.social : social, (mask & 256) != 0 ? lifeState.assets : assets, (mask & 512) != 0 ? lifeState.goals : goals, (mask & 1024) != 0 ? lifeState.retiredGoals : retiredGoals, (mask & 2048) != 0 ? lifeState.promises : promises, (mask & 4096) != 0 ? lifeState.busyUntilMs : busyUntilMs, (mask & 8192) != 0 ? lifeState.busyLabel : busyLabel, (mask & 16384) != 0 ? lifeState.healthValue : healthValue, (mask & 32768) != 0 ? lifeState.lastHealthEvalDay : lastHealthEvalDay, (mask & 65536) != 0 ? lifeState.lastMealStreakDay : lastMealStreakDay, (mask & 131072) != 0 ? lifeState.sickDate : sickDate, (mask & 262144) != 0 ? lifeState.sickSeverity : sickSeverity, (mask & 524288) != 0 ? lifeState.sickUntilDay : sickUntilDay, (mask & 1048576) != 0 ? lifeState.mealMissStreak : mealMissStreak, (mask & 2097152) != 0 ? lifeState.yesterdayMealsCount : yesterdayMealsCount, (mask & 4194304) != 0 ? lifeState.yesterdayWalkMeters : yesterdayWalkMeters, (mask & 8388608) != 0 ? lifeState.todayWalkMeters : todayWalkMeters, (mask & 16777216) != 0 ? lifeState.yesterdayExerciseMinutes : yesterdayExerciseMinutes, (mask & 33554432) != 0 ? lifeState.todayExerciseMinutes : todayExerciseMinutes, (mask & 67108864) != 0 ? lifeState.mealPlanSlot : mealPlanSlot, (mask & 134217728) != 0 ? lifeState.mealPlanPlace : mealPlanPlace, (mask & 268435456) != 0 ? lifeState.mealPlanDay : mealPlanDay, (mask & 536870912) != 0 ? lifeState.mealPlanMadeAtMs : mealPlanMadeAtMs, (mask & 1073741824) != 0 ? lifeState.mealPlanUserJoined : mealPlanUserJoined, (mask & Integer.MIN_VALUE) != 0 ? lifeState.energyBoost : energyBoost, (mask2 & 1) != 0 ? lifeState.todayEatenPlaces : todayEatenPlaces, (mask2 & 2) != 0 ? lifeState.recentEatenPlaces : recentEatenPlaces, (mask2 & 4) != 0 ? lifeState.heldCount : heldCount, (mask2 & 8) != 0 ? lifeState.dayPlanInnerVoice : dayPlanInnerVoice, (mask2 & 16) != 0 ? lifeState.dayPlanTargetDate : dayPlanTargetDate);
    }

    /**
     * Builds a new instance and leaves this one unchanged. Reference arguments are null-checked
     * first, each check naming its parameter, and then the constructor repeats those checks and
     * adds the cash, savings and home rules, so an invalid copy throws and the caller keeps the
     * old state.
     */
    public final LifeState copy(long cash, long savings, PresenceState presence, String positionAoi, double hunger, double energy, double safety, double social, List assets, List goals, List retiredGoals, List promises, long busyUntilMs, String busyLabel, double healthValue, String lastHealthEvalDay, String lastMealStreakDay, String sickDate, int sickSeverity, String sickUntilDay, int mealMissStreak, int yesterdayMealsCount, double yesterdayWalkMeters, double todayWalkMeters, int yesterdayExerciseMinutes, int todayExerciseMinutes, String mealPlanSlot, String mealPlanPlace, String mealPlanDay, long mealPlanMadeAtMs, boolean mealPlanUserJoined, double energyBoost, Set todayEatenPlaces, Map recentEatenPlaces, int heldCount, String dayPlanInnerVoice, String dayPlanTargetDate) {
        Intrinsics.checkNotNullParameter(presence, "presence");
        Intrinsics.checkNotNullParameter(positionAoi, "positionAoi");
        Intrinsics.checkNotNullParameter(assets, "assets");
        Intrinsics.checkNotNullParameter(goals, "goals");
        Intrinsics.checkNotNullParameter(retiredGoals, "retiredGoals");
        Intrinsics.checkNotNullParameter(promises, "promises");
        Intrinsics.checkNotNullParameter(busyLabel, "busyLabel");
        Intrinsics.checkNotNullParameter(lastHealthEvalDay, "lastHealthEvalDay");
        Intrinsics.checkNotNullParameter(lastMealStreakDay, "lastMealStreakDay");
        Intrinsics.checkNotNullParameter(sickDate, "sickDate");
        Intrinsics.checkNotNullParameter(sickUntilDay, "sickUntilDay");
        Intrinsics.checkNotNullParameter(mealPlanSlot, "mealPlanSlot");
        Intrinsics.checkNotNullParameter(mealPlanPlace, "mealPlanPlace");
        Intrinsics.checkNotNullParameter(mealPlanDay, "mealPlanDay");
        Intrinsics.checkNotNullParameter(todayEatenPlaces, "todayEatenPlaces");
        Intrinsics.checkNotNullParameter(recentEatenPlaces, "recentEatenPlaces");
        Intrinsics.checkNotNullParameter(dayPlanInnerVoice, "dayPlanInnerVoice");
        Intrinsics.checkNotNullParameter(dayPlanTargetDate, "dayPlanTargetDate");
        // Lists, the set and the map are handed on as given, so the new state shares those objects
        // with the arguments.
        return new LifeState(cash, savings, presence, positionAoi, hunger, energy, safety, social, assets, goals, retiredGoals, promises, busyUntilMs, busyLabel, healthValue, lastHealthEvalDay, lastMealStreakDay, sickDate, sickSeverity, sickUntilDay, mealMissStreak, yesterdayMealsCount, yesterdayWalkMeters, todayWalkMeters, yesterdayExerciseMinutes, todayExerciseMinutes, mealPlanSlot, mealPlanPlace, mealPlanDay, mealPlanMadeAtMs, mealPlanUserJoined, energyBoost, todayEatenPlaces, recentEatenPlaces, heldCount, dayPlanInnerVoice, dayPlanTargetDate);
    }

    /**
     * Field-by-field comparison over all 37 fields. Doubles go through Double.compare, so NaN
     * equals NaN while 0.0 and -0.0 differ, which matches how Double.hashCode treats them in
     * hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or any other type returns false; the class is final, so no subclass instance can
        // reach the cast.
        if (!(obj instanceof LifeState)) {
            return false;
        }
        LifeState lifeState = (LifeState) obj;
        // Reference fields use Intrinsics.areEqual, which calls equals, so collections compare by
        // contents; presence uses ==, and the chain stops at the first field that differs.
        return this.cash == lifeState.cash && this.savings == lifeState.savings && this.presence == lifeState.presence && Intrinsics.areEqual(this.positionAoi, lifeState.positionAoi) && Double.compare(this.hunger, lifeState.hunger) == 0 && Double.compare(this.energy, lifeState.energy) == 0 && Double.compare(this.safety, lifeState.safety) == 0 && Double.compare(this.social, lifeState.social) == 0 && Intrinsics.areEqual(this.assets, lifeState.assets) && Intrinsics.areEqual(this.goals, lifeState.goals) && Intrinsics.areEqual(this.retiredGoals, lifeState.retiredGoals) && Intrinsics.areEqual(this.promises, lifeState.promises) && this.busyUntilMs == lifeState.busyUntilMs && Intrinsics.areEqual(this.busyLabel, lifeState.busyLabel) && Double.compare(this.healthValue, lifeState.healthValue) == 0 && Intrinsics.areEqual(this.lastHealthEvalDay, lifeState.lastHealthEvalDay) && Intrinsics.areEqual(this.lastMealStreakDay, lifeState.lastMealStreakDay) && Intrinsics.areEqual(this.sickDate, lifeState.sickDate) && this.sickSeverity == lifeState.sickSeverity && Intrinsics.areEqual(this.sickUntilDay, lifeState.sickUntilDay) && this.mealMissStreak == lifeState.mealMissStreak && this.yesterdayMealsCount == lifeState.yesterdayMealsCount && Double.compare(this.yesterdayWalkMeters, lifeState.yesterdayWalkMeters) == 0 && Double.compare(this.todayWalkMeters, lifeState.todayWalkMeters) == 0 && this.yesterdayExerciseMinutes == lifeState.yesterdayExerciseMinutes && this.todayExerciseMinutes == lifeState.todayExerciseMinutes && Intrinsics.areEqual(this.mealPlanSlot, lifeState.mealPlanSlot) && Intrinsics.areEqual(this.mealPlanPlace, lifeState.mealPlanPlace) && Intrinsics.areEqual(this.mealPlanDay, lifeState.mealPlanDay) && this.mealPlanMadeAtMs == lifeState.mealPlanMadeAtMs && this.mealPlanUserJoined == lifeState.mealPlanUserJoined && Double.compare(this.energyBoost, lifeState.energyBoost) == 0 && Intrinsics.areEqual(this.todayEatenPlaces, lifeState.todayEatenPlaces) && Intrinsics.areEqual(this.recentEatenPlaces, lifeState.recentEatenPlaces) && this.heldCount == lifeState.heldCount && Intrinsics.areEqual(this.dayPlanInnerVoice, lifeState.dayPlanInnerVoice) && Intrinsics.areEqual(this.dayPlanTargetDate, lifeState.dayPlanTargetDate);
    }

    /**
     * Folds the 37 field hashes in declaration order as h = h * 31 + fieldHash, with int overflow
     * wrapping silently. Example: cash = 1 and savings = 2 give 1 * 31 + 2 = 33 before presence is
     * folded in. No null guard is needed because the constructor rejects null references.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((Long.hashCode(this.cash) * 31) + Long.hashCode(this.savings)) * 31) + this.presence.hashCode()) * 31) + this.positionAoi.hashCode()) * 31) + Double.hashCode(this.hunger)) * 31) + Double.hashCode(this.energy)) * 31) + Double.hashCode(this.safety)) * 31) + Double.hashCode(this.social)) * 31) + this.assets.hashCode()) * 31) + this.goals.hashCode()) * 31) + this.retiredGoals.hashCode()) * 31) + this.promises.hashCode()) * 31) + Long.hashCode(this.busyUntilMs)) * 31) + this.busyLabel.hashCode()) * 31) + Double.hashCode(this.healthValue)) * 31) + this.lastHealthEvalDay.hashCode()) * 31) + this.lastMealStreakDay.hashCode()) * 31) + this.sickDate.hashCode()) * 31) + Integer.hashCode(this.sickSeverity)) * 31) + this.sickUntilDay.hashCode()) * 31) + Integer.hashCode(this.mealMissStreak)) * 31) + Integer.hashCode(this.yesterdayMealsCount)) * 31) + Double.hashCode(this.yesterdayWalkMeters)) * 31) + Double.hashCode(this.todayWalkMeters)) * 31) + Integer.hashCode(this.yesterdayExerciseMinutes)) * 31) + Integer.hashCode(this.todayExerciseMinutes)) * 31) + this.mealPlanSlot.hashCode()) * 31) + this.mealPlanPlace.hashCode()) * 31) + this.mealPlanDay.hashCode()) * 31) + Long.hashCode(this.mealPlanMadeAtMs)) * 31) + Boolean.hashCode(this.mealPlanUserJoined)) * 31) + Double.hashCode(this.energyBoost)) * 31) + this.todayEatenPlaces.hashCode()) * 31) + this.recentEatenPlaces.hashCode()) * 31) + Integer.hashCode(this.heldCount)) * 31) + this.dayPlanInnerVoice.hashCode()) * 31) + this.dayPlanTargetDate.hashCode();
    }

    /**
     * Lists every field as name=value in declaration order; collections print through their own
     * toString, so each asset, goal and promise appears inline.
     */
    @Override
    public String toString() {
        return "LifeState(cash=" + this.cash + ", savings=" + this.savings + ", presence=" + this.presence + ", positionAoi=" + this.positionAoi + ", hunger=" + this.hunger + ", energy=" + this.energy + ", safety=" + this.safety + ", social=" + this.social + ", assets=" + this.assets + ", goals=" + this.goals + ", retiredGoals=" + this.retiredGoals + ", promises=" + this.promises + ", busyUntilMs=" + this.busyUntilMs + ", busyLabel=" + this.busyLabel + ", healthValue=" + this.healthValue + ", lastHealthEvalDay=" + this.lastHealthEvalDay + ", lastMealStreakDay=" + this.lastMealStreakDay + ", sickDate=" + this.sickDate + ", sickSeverity=" + this.sickSeverity + ", sickUntilDay=" + this.sickUntilDay + ", mealMissStreak=" + this.mealMissStreak + ", yesterdayMealsCount=" + this.yesterdayMealsCount + ", yesterdayWalkMeters=" + this.yesterdayWalkMeters + ", todayWalkMeters=" + this.todayWalkMeters + ", yesterdayExerciseMinutes=" + this.yesterdayExerciseMinutes + ", todayExerciseMinutes=" + this.todayExerciseMinutes + ", mealPlanSlot=" + this.mealPlanSlot + ", mealPlanPlace=" + this.mealPlanPlace + ", mealPlanDay=" + this.mealPlanDay + ", mealPlanMadeAtMs=" + this.mealPlanMadeAtMs + ", mealPlanUserJoined=" + this.mealPlanUserJoined + ", energyBoost=" + this.energyBoost + ", todayEatenPlaces=" + this.todayEatenPlaces + ", recentEatenPlaces=" + this.recentEatenPlaces + ", heldCount=" + this.heldCount + ", dayPlanInnerVoice=" + this.dayPlanInnerVoice + ", dayPlanTargetDate=" + this.dayPlanTargetDate + ")";
    }

    /**
     * Main constructor; copy, the mask constructor and the no-argument constructor all end here.
     * Reference arguments are null-checked first, then every field is assigned, then the value
     * rules run; if a rule throws, the partly built object never reaches the caller. Only cash,
     * savings and the home count are validated, and need levels, counters and day strings are
     * stored as given.
     */
    public LifeState(long cash, long savings, PresenceState presence, String positionAoi, double hunger, double energy, double safety, double social, List assets, List goals, List retiredGoals, List promises, long busyUntilMs, String busyLabel, double healthValue, String lastHealthEvalDay, String lastMealStreakDay, String sickDate, int sickSeverity, String sickUntilDay, int mealMissStreak, int yesterdayMealsCount, double yesterdayWalkMeters, double todayWalkMeters, int yesterdayExerciseMinutes, int todayExerciseMinutes, String mealPlanSlot, String mealPlanPlace, String mealPlanDay, long mealPlanMadeAtMs, boolean mealPlanUserJoined, double energyBoost, Set todayEatenPlaces, Map recentEatenPlaces, int heldCount, String dayPlanInnerVoice, String dayPlanTargetDate) {
        Intrinsics.checkNotNullParameter(presence, "presence");
        Intrinsics.checkNotNullParameter(positionAoi, "positionAoi");
        Intrinsics.checkNotNullParameter(assets, "assets");
        Intrinsics.checkNotNullParameter(goals, "goals");
        Intrinsics.checkNotNullParameter(retiredGoals, "retiredGoals");
        Intrinsics.checkNotNullParameter(promises, "promises");
        Intrinsics.checkNotNullParameter(busyLabel, "busyLabel");
        Intrinsics.checkNotNullParameter(lastHealthEvalDay, "lastHealthEvalDay");
        Intrinsics.checkNotNullParameter(lastMealStreakDay, "lastMealStreakDay");
        Intrinsics.checkNotNullParameter(sickDate, "sickDate");
        Intrinsics.checkNotNullParameter(sickUntilDay, "sickUntilDay");
        Intrinsics.checkNotNullParameter(mealPlanSlot, "mealPlanSlot");
        Intrinsics.checkNotNullParameter(mealPlanPlace, "mealPlanPlace");
        Intrinsics.checkNotNullParameter(mealPlanDay, "mealPlanDay");
        Intrinsics.checkNotNullParameter(todayEatenPlaces, "todayEatenPlaces");
        Intrinsics.checkNotNullParameter(recentEatenPlaces, "recentEatenPlaces");
        Intrinsics.checkNotNullParameter(dayPlanInnerVoice, "dayPlanInnerVoice");
        Intrinsics.checkNotNullParameter(dayPlanTargetDate, "dayPlanTargetDate");
        this.cash = cash;
        this.savings = savings;
        this.presence = presence;
        this.positionAoi = positionAoi;
        this.hunger = hunger;
        this.energy = energy;
        this.safety = safety;
        this.social = social;
        this.assets = assets;
        this.goals = goals;
        this.retiredGoals = retiredGoals;
        this.promises = promises;
        this.busyUntilMs = busyUntilMs;
        this.busyLabel = busyLabel;
        this.healthValue = healthValue;
        this.lastHealthEvalDay = lastHealthEvalDay;
        this.lastMealStreakDay = lastMealStreakDay;
        this.sickDate = sickDate;
        this.sickSeverity = sickSeverity;
        this.sickUntilDay = sickUntilDay;
        this.mealMissStreak = mealMissStreak;
        this.yesterdayMealsCount = yesterdayMealsCount;
        this.yesterdayWalkMeters = yesterdayWalkMeters;
        this.todayWalkMeters = todayWalkMeters;
        this.yesterdayExerciseMinutes = yesterdayExerciseMinutes;
        this.todayExerciseMinutes = todayExerciseMinutes;
        this.mealPlanSlot = mealPlanSlot;
        this.mealPlanPlace = mealPlanPlace;
        this.mealPlanDay = mealPlanDay;
        this.mealPlanMadeAtMs = mealPlanMadeAtMs;
        this.mealPlanUserJoined = mealPlanUserJoined;
        this.energyBoost = energyBoost;
        this.todayEatenPlaces = todayEatenPlaces;
        this.recentEatenPlaces = recentEatenPlaces;
        this.heldCount = heldCount;
        this.dayPlanInnerVoice = dayPlanInnerVoice;
        this.dayPlanTargetDate = dayPlanTargetDate;
        // cash is checked before savings, so when both are negative the message names cash.
        if (cash < 0) {
            throw new IllegalArgumentException("cash must be >= 0");
        }
        if (savings < 0) {
            throw new IllegalArgumentException("savings must be >= 0");
        }
        // At most one asset may be marked as the home.
        Iterable iterable = assets;
        // Stays true for an empty list and for zero or one home asset; only a second home flips
        // it.
        boolean atMostOneHome = true;
        // An empty Collection skips the walk; an Iterable that is not a Collection is always
        // walked, since its size is unknown here.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            int homeCount = 0;
            while (it.hasNext()) {
                // Each home asset raises the count; a count that turns negative means int
                // overflow, which throwCountOverflow reports by throwing instead of letting the
                // count wrap.
                if (((AssetItem) it.next()).isHome() && (homeCount = homeCount + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            // Example: assets whose isHome values are true, false, true give homeCount 2, so
            // construction throws below; true, false, false gives 1 and passes. The loop counts
            // every element rather than stopping at the second home.
            if (homeCount > 1) {
                atMostOneHome = false;
            }
        }
        if (!atMostOneHome) {
            throw new IllegalArgumentException("at most one main residence (isHome)");
        }
    }

    // Bits set in mask and mask2 replace the matching argument by its default value.
    public LifeState(long cash, long savings, PresenceState presence, String positionAoi, double hunger, double energy, double safety, double social, List assets, List goals, List retiredGoals, List promises, long busyUntilMs, String busyLabel, double healthValue, String lastHealthEvalDay, String lastMealStreakDay, String sickDate, int sickSeverity, String sickUntilDay, int mealMissStreak, int yesterdayMealsCount, double yesterdayWalkMeters, double todayWalkMeters, int yesterdayExerciseMinutes, int todayExerciseMinutes, String mealPlanSlot, String mealPlanPlace, String mealPlanDay, long mealPlanMadeAtMs, boolean mealPlanUserJoined, double energyBoost, Set todayEatenPlaces, Map recentEatenPlaces, int heldCount, String dayPlanInnerVoice, String dayPlanTargetDate, int mask, int mask2, DefaultConstructorMarker marker) {
        // Defaults are 0 for cash, savings, hunger, timestamps, energyBoost and the counters, and
        // 1.0 for energy, safety, social and healthValue. yesterdayMealsCount defaults to 3,
        // presence to PresenceState.IDLE, mealPlanUserJoined to false, and text fields to empty
        // strings. Example: mask = 32 with mask2 = 0 replaces only energy, with 1.0. The defaults
        // still pass through the main constructor checks. The marker argument is not read.
        this((mask & 1) != 0 ? 0L : cash, (mask & 2) != 0 ? 0L : savings, (mask & 4) != 0 ? PresenceState.IDLE : presence, (mask & 8) != 0 ? "" : positionAoi, (mask & 16) != 0 ? 0.0d : hunger, (mask & 32) != 0 ? 1.0d : energy, (mask & 64) != 0 ? 1.0d : safety, (mask & 128) != 0 ? 1.0d : social, (mask & 256) != 0 ? CollectionsKt.emptyList() : assets, (mask & 512) != 0 ? CollectionsKt.emptyList() : goals, (mask & 1024) != 0 ? CollectionsKt.emptyList() : retiredGoals, (mask & 2048) != 0 ? CollectionsKt.emptyList() : promises, (mask & 4096) != 0 ? 0L : busyUntilMs, (mask & 8192) != 0 ? "" : busyLabel, (mask & 16384) != 0 ? 1.0d : healthValue, (mask & 32768) != 0 ? "" : lastHealthEvalDay, (mask & 65536) != 0 ? "" : lastMealStreakDay, (mask & 131072) != 0 ? "" : sickDate, (mask & 262144) != 0 ? 0 : sickSeverity, (mask & 524288) != 0 ? "" : sickUntilDay, (mask & 1048576) != 0 ? 0 : mealMissStreak, (mask & 2097152) != 0 ? 3 : yesterdayMealsCount, (mask & 4194304) != 0 ? 0.0d : yesterdayWalkMeters, (mask & 8388608) != 0 ? 0.0d : todayWalkMeters, (mask & 16777216) != 0 ? 0 : yesterdayExerciseMinutes, (mask & 33554432) != 0 ? 0 : todayExerciseMinutes, (mask & 67108864) != 0 ? "" : mealPlanSlot, (mask & 134217728) != 0 ? "" : mealPlanPlace, (mask & 268435456) != 0 ? "" : mealPlanDay, (mask & 536870912) != 0 ? 0L : mealPlanMadeAtMs, (mask & 1073741824) != 0 ? false : mealPlanUserJoined, (mask & Integer.MIN_VALUE) != 0 ? 0.0d : energyBoost, (mask2 & 1) != 0 ? SetsKt.emptySet() : todayEatenPlaces, (mask2 & 2) != 0 ? MapsKt.emptyMap() : recentEatenPlaces, (mask2 & 4) != 0 ? 0 : heldCount, (mask2 & 8) != 0 ? "" : dayPlanInnerVoice, (mask2 & 16) != 0 ? "" : dayPlanTargetDate);
    }

    /** Every field at its default, as Kotlin's LifeState() builds it. */
    public LifeState() {
        // mask = -1 sets all 32 bits and mask2 = 31 sets bits 1 to 16, so every argument, nulls
        // included, is replaced by its default before the main constructor's null checks see it.
        this(0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -1, 31, null);
    }

    /**
     * Never negative, by the constructor rule.
     */
    public final long getCash() {
        return this.cash;
    }

    public final long getSavings() {
        return this.savings;
    }

    public final PresenceState getPresence() {
        return this.presence;
    }

    public final String getPositionAoi() {
        return this.positionAoi;
    }

    public final double getHunger() {
        return this.hunger;
    }

    public final double getEnergy() {
        return this.energy;
    }

    public final double getSafety() {
        return this.safety;
    }

    public final double getSocial() {
        return this.social;
    }

    /**
     * Returns the stored list itself, so the caller sees the same object the state was built with.
     */
    public final List<AssetItem> getAssets() {
        return this.assets;
    }

    public final List<GoalEntry> getGoals() {
        return this.goals;
    }

    public final List<GoalEntry> getRetiredGoals() {
        return this.retiredGoals;
    }

    public final List<PromiseEntry> getPromises() {
        return this.promises;
    }

    /**
     * Same value as getMeetingEnd.
     */
    public final long getBusyUntilMs() {
        return this.busyUntilMs;
    }

    public final String getBusyLabel() {
        return this.busyLabel;
    }

    /**
     * Same value as getDayFactor.
     */
    public final double getHealthValue() {
        return this.healthValue;
    }

    /**
     * Same value as getDayFactorDate.
     */
    public final String getLastHealthEvalDay() {
        return this.lastHealthEvalDay;
    }

    /**
     * Same value as getMealStreakDay.
     */
    public final String getLastMealStreakDay() {
        return this.lastMealStreakDay;
    }

    public final String getSickDate() {
        return this.sickDate;
    }

    public final int getSickSeverity() {
        return this.sickSeverity;
    }

    /**
     * Same value as getSickUntil.
     */
    public final String getSickUntilDay() {
        return this.sickUntilDay;
    }

    public final int getMealMissStreak() {
        return this.mealMissStreak;
    }

    public final int getYesterdayMealsCount() {
        return this.yesterdayMealsCount;
    }

    public final double getYesterdayWalkMeters() {
        return this.yesterdayWalkMeters;
    }

    public final double getTodayWalkMeters() {
        return this.todayWalkMeters;
    }

    public final int getYesterdayExerciseMinutes() {
        return this.yesterdayExerciseMinutes;
    }

    public final int getTodayExerciseMinutes() {
        return this.todayExerciseMinutes;
    }

    public final String getMealPlanSlot() {
        return this.mealPlanSlot;
    }

    public final String getMealPlanPlace() {
        return this.mealPlanPlace;
    }

    public final String getMealPlanDay() {
        return this.mealPlanDay;
    }

    public final long getMealPlanMadeAtMs() {
        return this.mealPlanMadeAtMs;
    }

    public final boolean isMealPlanUserJoined() {
        return this.mealPlanUserJoined;
    }

    /**
     * Same value as getStimulation.
     */
    public final double getEnergyBoost() {
        return this.energyBoost;
    }

    /**
     * Returns the raw field typed as Set<String>; element types are not checked, so a wrong
     * element fails only where it is read as a String.
     */
    public final Set<String> getTodayEatenPlaces() {
        return this.todayEatenPlaces;
    }

    /**
     * Returns the raw field typed as Map<String, Integer>; as with the set, wrong key or value
     * types surface only when an entry is read.
     */
    public final Map<String, Integer> getRecentEatenPlaces() {
        return this.recentEatenPlaces;
    }

    public final int getHeldCount() {
        return this.heldCount;
    }

    public final String getDayPlanInnerVoice() {
        return this.dayPlanInnerVoice;
    }

    public final String getDayPlanTargetDate() {
        return this.dayPlanTargetDate;
    }

    // The life simulator reads some fields under these names.

    /** What she is doing (idle, asleep, eating, on the move…). */
    public final PresenceState getState() {
        // Returns the same field as getPresence.
        return this.presence;
    }

    /**
     * Returns lastMealStreakDay.
     */
    public final String getMealStreakDay() {
        return this.lastMealStreakDay;
    }

    /**
     * Returns sickUntilDay.
     */
    public final String getSickUntil() {
        return this.sickUntilDay;
    }

    /** The temporary energy boost from coffee, tea, exercise or good news. */
    public final double getStimulation() {
        // Returns energyBoost.
        return this.energyBoost;
    }

    /** When the block that keeps her busy (a meeting, an errand) ends. */
    public final long getMeetingEnd() {
        // Returns busyUntilMs.
        return this.busyUntilMs;
    }

    /**
     * Returns busyLabel, the text paired with the time from getMeetingEnd.
     */
    public final String getMeetingLabel() {
        return this.busyLabel;
    }

    /** The money she can draw on besides cash: her savings. */
    public final long getCashBalanceValue() {
        // Returns savings alone, not cash plus savings.
        return this.savings;
    }

    /** The day her health was last judged; her health that day scales the day's energy. */
    public final String getDayFactorDate() {
        // Returns lastHealthEvalDay.
        return this.lastHealthEvalDay;
    }

    /**
     * Returns healthValue unchanged; any scaling of energy by it happens in the caller.
     */
    public final double getDayFactor() {
        return this.healthValue;
    }
}
