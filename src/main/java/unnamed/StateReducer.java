/*
 * Applies one city event at a time to an immutable LifeState and returns the next state, the
 * unchanged state, or null. reduce picks a branch by the event's subtype. Each branch builds the
 * next state by copying s and replacing only the fields that event touches, then passes the result
 * through normalize. normalize clears a pending meal plan once that meal is eaten, or once a daily
 * roll arrives for a different day. A null result marks an event reduce refuses, such as one that
 * would push cash or savings below zero, add an asset id twice, or move progress on a missing
 * goal. Events that simply do not apply, such as a duplicate goal or promise, return s after
 * normalize.
 */
package unnamed;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlinx.datetime.LocalDate;
import kotlin.ResultKt;
import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder for the reducer; all state lives in the LifeState values passed in and
 * returned, so the same instance can serve any number of states.
 */
public final class StateReducer {
    /**
     * Shared instance through which reduce reaches normalize on every path that does not return
     * null.
     */
    public static final StateReducer INSTANCE = new StateReducer();

    /**
     * The reducer names the city events' classes LifeEvent.X: this class makes LifeEvent.CashDelta
     * and the rest the nested classes of CityEvent, which it inherits.
     */
    private abstract static class LifeEvent extends CityEvent {
    }

    /**
     * Used on event deltas so that a NaN neither poisons a need level nor a goal's progress, since
     * NaN plus anything stays NaN and coerceIn would keep it.
     */
    public final double nanToZero(double x) {
        return Double.isNaN(x) ? 0.0d : x;
    }

    /**
     * Runs after every accepted event, including no-op ones, so a meal plan is dropped whenever
     * its end condition appears. It leaves s as is for every other event. It does not check for
     * null, so it is only called with a real state.
     */
    public final LifeState normalize(LifeState s, CityEvent e) {
        if (e instanceof LifeEvent.MealEaten) {
            // The plan ends only when both the eaten meal's slot and its day match the planned
            // ones; eating in a different slot keeps the plan.
            if (Intrinsics.areEqual(((LifeEvent.MealEaten) e).getSlot(), s.getMealPlanSlot()) && Intrinsics.areEqual(((LifeEvent.MealEaten) e).getDay(), s.getMealPlanDay())) {
                // In each copy$default call, the argument after the field values is a bit mask
                // over field positions. A set bit keeps the field from s; a clear bit takes the
                // passed argument. Here -2080374785 is 0x83FFFFFF, whose clear bits 26 to 30 set
                // the plan slot, place and day to "", the plan time to 0 and the joined flag to
                // false. The trailing 31 keeps every field from position 32 on.
                return LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, "", "", "", 0L, false, 0.0d, null, null, 0, null, null, -2080374785, 31, null);
            }
            return s;
        } else if ((e instanceof LifeEvent.DailyRoll) && s.getMealPlanDay().length() > 0 && !Intrinsics.areEqual(((LifeEvent.DailyRoll) e).getRollDay(), s.getMealPlanDay())) {
            // Clears a leftover plan when a new day rolls over. For example, a plan for one day
            // meets a roll for the next, so the days differ and the plan fields are emptied the
            // same way as above. An empty plan day means no plan, so that case skips the copy.
            return LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, "", "", "", 0L, false, 0.0d, null, null, 0, null, null, -2080374785, 31, null);
        } else {
            return s;
        }
    }

    /**
     * Returns null to refuse an event, and otherwise a normalized state. Callers must treat null
     * as "keep the previous state". The refused cases are negative cash or savings, a duplicate
     * asset, a missing or non-property home, a missing goal for progress, and a positive visit
     * delta. Every other event type either changes fields or returns s normalized. An event type
     * with no branch throws.
     */
    public final LifeState reduce(LifeState s, CityEvent e) {
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(e, "e");
        // Starts as s so that branches which change nothing, such as an unknown need name or a NaN
        // health value, still reach the final normalize.
        LifeState next = s;
        if (e instanceof LifeEvent.CashDelta) {
            long newCash = s.getCash() + ((LifeEvent.CashDelta) e).getDelta();
            // Cash may reach exactly 0 but not below. For example, cash 100 with delta -150 gives
            // -50, so reduce returns null and nothing is copied.
            if (newCash < 0) {
                return null;
            }
            // Mask -2 clears only bit 0, so only cash is replaced.
            next = LifeState.copy$default(s, newCash, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -2, 31, null);
        } else if (e instanceof LifeEvent.SavingsDelta) {
            long newSavings = s.getSavings() + ((LifeEvent.SavingsDelta) e).getDelta();
            // Savings follow the same floor as cash: zero is allowed and any negative total is
            // refused.
            if (newSavings < 0) {
                return null;
            }
            // Mask -3 clears only bit 1, so only savings is replaced.
            next = LifeState.copy$default(s, 0L, newSavings, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -3, 31, null);
        } else if (e instanceof LifeEvent.SpendRejected) {
            // A rejected spend leaves money untouched; only normalize runs.
            return INSTANCE.normalize(s, e);
        } else if (e instanceof LifeEvent.PresenceChange) {
            // Mask -5 clears bit 2, so only the presence state changes, to the event's target.
            next = LifeState.copy$default(s, 0L, 0L, ((LifeEvent.PresenceChange) e).getTo(), null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -5, 31, null);
        } else if (e instanceof LifeEvent.MoveStart) {
            // Starting a move sets presence to MOVING but keeps the current area, so the place
            // left behind stays recorded until arrival or cancel.
            next = LifeState.copy$default(s, 0L, 0L, PresenceState.MOVING, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -5, 31, null);
        } else if (e instanceof LifeEvent.Arrive) {
            // Mask -13 clears bits 2 and 3, so presence becomes IDLE and the area becomes the
            // arrival area in one copy.
            next = LifeState.copy$default(s, 0L, 0L, PresenceState.IDLE, ((LifeEvent.Arrive) e).getAtAoi(), 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -13, 31, null);
        } else if (e instanceof LifeEvent.MoveCanceled) {
            // A canceled move ends exactly like an arrival: idle at the area named by the event.
            next = LifeState.copy$default(s, 0L, 0L, PresenceState.IDLE, ((LifeEvent.MoveCanceled) e).getAtAoi(), 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -13, 31, null);
        } else if (e instanceof LifeEvent.NeedSatisfy) {
            LifeEvent.NeedSatisfy satisfy = (LifeEvent.NeedSatisfy) e;
            // NaN deltas count as 0, so such an event still returns a normalized state rather than
            // a corrupted level.
            double d = nanToZero(satisfy.getDelta());
            switch (satisfy.getNeed()) {
                case "hunger":
                    // Each need level is clamped to 0..1. For example, hunger 0.8 with delta 0.5
                    // becomes 1.0, and 0.2 with delta -0.5 becomes 0.0. Masks -17, -33, -65 and
                    // -129 clear bits 4 to 7 for hunger, energy, safety and social.
                    next = LifeState.copy$default(s, 0L, 0L, null, null, RangesKt.coerceIn(s.getHunger() + d, 0.0d, 1.0d), 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -17, 31, null);
                    break;
                case "energy":
                    next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, RangesKt.coerceIn(s.getEnergy() + d, 0.0d, 1.0d), 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -33, 31, null);
                    break;
                case "safety":
                    next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, RangesKt.coerceIn(s.getSafety() + d, 0.0d, 1.0d), 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -65, 31, null);
                    break;
                case "social":
                    next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, RangesKt.coerceIn(s.getSocial() + d, 0.0d, 1.0d), null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -129, 31, null);
                    break;
                // An unrecognized need name leaves next equal to s.
                default:
                    break;
            }
        } else if (e instanceof LifeEvent.AssetAcquired) {
            // An asset id already held makes the whole event refused, so ids stay unique in the
            // list.
            for (AssetItem asset : s.getAssets()) {
                if (Intrinsics.areEqual(asset.getId(), ((LifeEvent.AssetAcquired) e).getAsset().getId())) {
                    return null;
                }
            }
            List<AssetItem> updatedAssets;
            // The new asset itself keeps whatever home flag it arrived with; only the existing
            // ones are reset here.
            if (((LifeEvent.AssetAcquired) e).getAsset().isHome()) {
                // only one asset may be selected, so clear the flag on the others
                updatedAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.getAssets(), 10));
                for (AssetItem asset : s.getAssets()) {
                    updatedAssets.add(asset.copy(asset.getId(), asset.getKind(), asset.getName(), asset.getValue(), asset.getTenure(), false, asset.getAoi()));
                }
            } else {
                updatedAssets = s.getAssets();
            }
            // The new asset is appended at the end; mask -257 clears bit 8, the asset list.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, CollectionsKt.plus(updatedAssets, ((LifeEvent.AssetAcquired) e).getAsset()), null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -257, 31, null);
        } else if (e instanceof LifeEvent.AssetSold) {
            List<AssetItem> remaining = new ArrayList<>();
            for (AssetItem asset : s.getAssets()) {
                // Every asset with the sold id is dropped. An unknown id yields an equal list, not
                // null, so selling something not owned is accepted silently.
                if (!Intrinsics.areEqual(asset.getId(), ((LifeEvent.AssetSold) e).getAssetId())) {
                    remaining.add(asset);
                }
            }
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, remaining, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -257, 31, null);
        } else if (e instanceof LifeEvent.AssetSetHome) {
            AssetItem target = null;
            for (AssetItem asset : s.getAssets()) {
                if (Intrinsics.areEqual(asset.getId(), ((LifeEvent.AssetSetHome) e).getAssetId())) {
                    target = asset;
                    break;
                }
            }
            // A home can only be set on an asset that is held and is a PROPERTY; anything else is
            // refused with null.
            if (target == null) {
                return null;
            }
            if (target.getKind() != ItemKind.PROPERTY) {
                return null;
            }
            List<AssetItem> updatedAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.getAssets(), 10));
            for (AssetItem asset : s.getAssets()) {
                // Rebuilds every asset, so the home flag ends true on the asset with the given id
                // and false on all others, whatever they were before.
                updatedAssets.add(asset.copy(asset.getId(), asset.getKind(), asset.getName(), asset.getValue(), asset.getTenure(), Intrinsics.areEqual(asset.getId(), ((LifeEvent.AssetSetHome) e).getAssetId()), asset.getAoi()));
            }
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, updatedAssets, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -257, 31, null);
        } else if (e instanceof LifeEvent.GoalProgress) {
            GoalEntry target = null;
            for (GoalEntry goal : s.getGoals()) {
                if (Intrinsics.areEqual(goal.getId(), ((LifeEvent.GoalProgress) e).getGoalId())) {
                    target = goal;
                    break;
                }
            }
            if (target == null) {
                // Progress on an unknown goal is refused, unlike retire and postpone, which ignore
                // unknown ids.
                return null;
            }
            // Clamped to 0..target. For example, progress 3, target 5 and delta 4 give 5. A
            // negative target makes an empty range, which coerceIn rejects by throwing
            // IllegalArgumentException.
            double newProgress = RangesKt.coerceIn(target.getProgress() + nanToZero(((LifeEvent.GoalProgress) e).getDelta()), 0.0d, target.getTarget());
            List<GoalEntry> updatedGoals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.getGoals(), 10));
            for (GoalEntry goal : s.getGoals()) {
                // Only the matching goal is copied with the new progress; others are reused
                // unchanged, and list order is kept.
                updatedGoals.add(Intrinsics.areEqual(goal.getId(), ((LifeEvent.GoalProgress) e).getGoalId()) ? goal.copy(goal.getId(), goal.getTitle(), goal.getTarget(), newProgress, goal.getDueDay(), goal.getPostponeCount()) : goal);
            }
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, updatedGoals, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -513, 31, null);
        } else if (e instanceof LifeEvent.GoalAdded) {
            for (GoalEntry goal : s.getGoals()) {
                if (Intrinsics.areEqual(goal.getId(), ((LifeEvent.GoalAdded) e).getGoal().getId())) {
                    // Ids are checked against both active and retired goals, so a retired id can
                    // never be added again; a duplicate leaves the state as is.
                    return INSTANCE.normalize(s, e);
                }
            }
            for (GoalEntry goal : s.getRetiredGoals()) {
                if (Intrinsics.areEqual(goal.getId(), ((LifeEvent.GoalAdded) e).getGoal().getId())) {
                    return INSTANCE.normalize(s, e);
                }
            }
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, CollectionsKt.plus(s.getGoals(), ((LifeEvent.GoalAdded) e).getGoal()), null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -513, 31, null);
        } else if (e instanceof LifeEvent.GoalRetired) {
            GoalEntry target = null;
            for (GoalEntry goal : s.getGoals()) {
                if (Intrinsics.areEqual(goal.getId(), ((LifeEvent.GoalRetired) e).getGoalId())) {
                    target = goal;
                    break;
                }
            }
            if (target == null) {
                // Retiring an unknown goal is not an error; the state is returned normalized.
                return INSTANCE.normalize(s, e);
            }
            List<GoalEntry> remaining = new ArrayList<>();
            for (GoalEntry goal : s.getGoals()) {
                if (!Intrinsics.areEqual(goal.getId(), ((LifeEvent.GoalRetired) e).getGoalId())) {
                    remaining.add(goal);
                }
            }
            // Mask -1537 clears bits 9 and 10, so the goal leaves the active list and is appended
            // to the retired list in one step.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, remaining, CollectionsKt.plus(s.getRetiredGoals(), target), null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -1537, 31, null);
        } else if (e instanceof LifeEvent.GoalPostponed) {
            GoalEntry target = null;
            for (GoalEntry goal : s.getGoals()) {
                if (Intrinsics.areEqual(goal.getId(), ((LifeEvent.GoalPostponed) e).getGoalId())) {
                    target = goal;
                    break;
                }
            }
            if (target == null) {
                return INSTANCE.normalize(s, e);
            }
            List<GoalEntry> updatedGoals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.getGoals(), 10));
            for (GoalEntry goal : s.getGoals()) {
                // Postponing replaces the due day with the event's and adds one to the postpone
                // count; progress and target are kept.
                updatedGoals.add(Intrinsics.areEqual(goal.getId(), ((LifeEvent.GoalPostponed) e).getGoalId()) ? goal.copy(goal.getId(), goal.getTitle(), goal.getTarget(), goal.getProgress(), ((LifeEvent.GoalPostponed) e).getNewDueDay(), goal.getPostponeCount() + 1) : goal);
            }
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, updatedGoals, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -513, 31, null);
        } else if (e instanceof LifeEvent.PromiseAdded) {
            for (PromiseEntry promise : s.getPromises()) {
                if (Intrinsics.areEqual(promise.getId(), ((LifeEvent.PromiseAdded) e).getPromise().getId())) {
                    // A promise id already present, open or done, leaves the state as is.
                    return INSTANCE.normalize(s, e);
                }
            }
            List<PromiseEntry> updated = CollectionsKt.plus(s.getPromises(), ((LifeEvent.PromiseAdded) e).getPromise());
            // Trimming only starts above 40 entries. For example, 41 promises with 30 done and 11
            // open become the 11 open ones followed by the 20 most recent done ones, 31 in all.
            // Open promises move ahead of done ones, and their count is never capped.
            if (updated.size() > 40) {
                // keep every open promise but only the last 20 finished ones
                List<PromiseEntry> open = new ArrayList<>();
                for (PromiseEntry promise : updated) {
                    if (!promise.isDone()) {
                        open.add(promise);
                    }
                }
                List<PromiseEntry> done = new ArrayList<>();
                for (PromiseEntry promise : updated) {
                    if (promise.isDone()) {
                        done.add(promise);
                    }
                }
                updated = CollectionsKt.plus(open, CollectionsKt.takeLast(done, 20));
            }
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, updated, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -2049, 31, null);
        } else if (e instanceof LifeEvent.PromiseDone) {
            PromiseEntry target = null;
            for (PromiseEntry promise : s.getPromises()) {
                if (Intrinsics.areEqual(promise.getId(), ((LifeEvent.PromiseDone) e).getPromiseId())) {
                    target = promise;
                    break;
                }
            }
            // Completing an unknown or already finished promise changes nothing, so repeating the
            // event is harmless.
            if (target == null || target.isDone()) {
                return INSTANCE.normalize(s, e);
            }
            List<PromiseEntry> updatedPromises = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.getPromises(), 10));
            for (PromiseEntry promise : s.getPromises()) {
                // Marks only the matching promise done, keeping its text, due day and creation
                // time.
                updatedPromises.add(Intrinsics.areEqual(promise.getId(), ((LifeEvent.PromiseDone) e).getPromiseId()) ? promise.copy(promise.getId(), promise.getText(), promise.getDueDay(), promise.getCreatedAt(), true) : promise);
            }
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, updatedPromises, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -2049, 31, null);
        } else if (e instanceof LifeEvent.StatusNote || e instanceof LifeEvent.MoodNote || e instanceof LifeEvent.MoodImpulse || e instanceof LifeEvent.ArcStart) {
            // These note and impulse events carry nothing the state stores, so only normalize
            // runs.
            return INSTANCE.normalize(s, e);
        } else if (e instanceof LifeEvent.BusyStart) {
            long busyUntil;
            // The cap applies only when the event has a positive timestamp; otherwise the
            // requested end is used as given.
            if (e.getAt() > 0) {
                // busy time is capped at one week after the event
                busyUntil = Math.min(((LifeEvent.BusyStart) e).getUntilMs(), e.getAt() + 604800000L);
            } else {
                busyUntil = ((LifeEvent.BusyStart) e).getUntilMs();
            }
            // Mask -12289 clears bits 12 and 13, so the busy end and its label are set together.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, busyUntil, ((LifeEvent.BusyStart) e).getLabel(), 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -12289, 31, null);
        } else if (e instanceof LifeEvent.HealthEval) {
            // A NaN health value is ignored entirely, so neither the health value nor its
            // evaluation day changes.
            if (!Double.isNaN(((LifeEvent.HealthEval) e).getHealthValue())) {
                // Health is clamped to 0..1, and the evaluation day is recorded with it via bits
                // 14 and 15.
                next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, RangesKt.coerceIn(((LifeEvent.HealthEval) e).getHealthValue(), 0.0d, 1.0d), ((LifeEvent.HealthEval) e).getEvalDay(), null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -49153, 31, null);
            }
        } else if (e instanceof LifeEvent.SickStart) {
            // Severity is clamped to 1..3, so 0 becomes 1 and 5 becomes 3. Start day and end day
            // are stored as given.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, ((LifeEvent.SickStart) e).getStartDay(), RangesKt.coerceIn(((LifeEvent.SickStart) e).getSeverity(), 1, 3), ((LifeEvent.SickStart) e).getUntilDay(), 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -917505, 31, null);
        } else if (e instanceof LifeEvent.DailyRoll) {
            // Mask -65044481 (0xFC1F7FFF) with 30 replaces positions 15, 21 to 25 and 32. It
            // clears the health evaluation day to "". It stores yesterday's meals clamped to 0..3,
            // with walk and exercise floored at 0. It resets today's walk and exercise to 0 and
            // empties today's eaten places. normalize then drops a plan made for another day.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, "", null, null, 0, null, 0, RangesKt.coerceIn(((LifeEvent.DailyRoll) e).getYesterdayMealsCount(), 0, 3), RangesKt.coerceAtLeast(((LifeEvent.DailyRoll) e).getYesterdayWalkMeters(), 0.0d), 0.0d, RangesKt.coerceAtLeast(((LifeEvent.DailyRoll) e).getYesterdayExerciseMinutes(), 0), 0, null, null, null, 0L, false, 0.0d, SetsKt.emptySet(), null, 0, null, null, -65044481, 30, null);
        } else if (e instanceof LifeEvent.MealStreakRoll) {
            // Sets the roll day at position 16 and the streak at position 20. A negative streak is
            // stored as 0.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, ((LifeEvent.MealStreakRoll) e).getRollDay(), null, 0, null, RangesKt.coerceAtLeast(((LifeEvent.MealStreakRoll) e).getNewStreak(), 0), 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -1114113, 31, null);
        } else if (e instanceof LifeEvent.WalkAdd) {
            // Adds to today's walk, which DailyRoll resets. Negative meters count as 0, so the
            // total never decreases.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, s.getTodayWalkMeters() + RangesKt.coerceAtLeast(((LifeEvent.WalkAdd) e).getMeters(), 0.0d), 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -8388609, 31, null);
        } else if (e instanceof LifeEvent.VisitPoi) {
            // Visits may only cost money. A positive delta is refused outright, and a cost larger
            // than current cash is refused below.
            if (((LifeEvent.VisitPoi) e).getCashDelta() > 0) {
                return null;
            }
            long newCash = s.getCash() + ((LifeEvent.VisitPoi) e).getCashDelta();
            if (newCash < 0) {
                return null;
            }
            next = LifeState.copy$default(s, newCash, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -2, 31, null);
        } else if (e instanceof LifeEvent.ExerciseDone) {
            // Adds to today's exercise minutes, flooring negative input at 0.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, s.getTodayExerciseMinutes() + RangesKt.coerceAtLeast(((LifeEvent.ExerciseDone) e).getMinutes(), 0), null, null, null, 0L, false, 0.0d, null, null, 0, null, null, -33554433, 31, null);
        } else if (e instanceof LifeEvent.MealPlanned) {
            // Replaces the plan slot, place and day. It records the event time only when a slot is
            // given, else 0. It also resets the joined flag to false, so joining must follow the
            // latest plan.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, ((LifeEvent.MealPlanned) e).getSlot(), ((LifeEvent.MealPlanned) e).getPlace(), ((LifeEvent.MealPlanned) e).getDay(), ((LifeEvent.MealPlanned) e).getSlot().length() != 0 ? e.getAt() : 0L, false, 0.0d, null, null, 0, null, null, -2080374785, 31, null);
        } else if (e instanceof LifeEvent.MealEaten) {
            // A meal with no slot or no place records nothing, but still goes through normalize.
            if (((LifeEvent.MealEaten) e).getSlot().length() == 0 || ((LifeEvent.MealEaten) e).getPlace().length() == 0) {
                return INSTANCE.normalize(s, e);
            }
            Object epochDay;
            try {
                // Parses the meal day as an ISO date into a day count. Any parse failure is caught
                // and turned into a failure value instead of propagating.
                epochDay = LocalDate.Companion.parse(((LifeEvent.MealEaten) e).getDay(), LocalDate.Formats.INSTANCE.getISO()).toEpochDays();
            } catch (Throwable th) {
                epochDay = ResultKt.createFailure(th);
            }
            // A failed parse leaves day null, so the recent places map is left alone while today's
            // places still gain the place.
            Integer day = (Integer) ((epochDay instanceof Result.Failure) ? null : epochDay);
            // Mask -1 keeps all of positions 0 to 31; the second mask 28 clears bits 0 and 1,
            // replacing positions 32 and 33. The map entry for a place is overwritten with the
            // latest day. normalize then clears the plan if this meal matches it.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, SetsKt.plus(s.getTodayEatenPlaces(), ((LifeEvent.MealEaten) e).getPlace()), day != null ? MapsKt.plus(s.getRecentEatenPlaces(), TuplesKt.to(((LifeEvent.MealEaten) e).getPlace(), day)) : s.getRecentEatenPlaces(), 0, null, null, -1, 28, null);
        } else if (e instanceof LifeEvent.MealJoined) {
            // Joining counts only for the currently planned slot and day; any other join leaves
            // the state as is.
            if (Intrinsics.areEqual(((LifeEvent.MealJoined) e).getSlot(), s.getMealPlanSlot()) && Intrinsics.areEqual(((LifeEvent.MealJoined) e).getDay(), s.getMealPlanDay())) {
                // Mask -1073741825 clears only bit 30, setting the joined flag to true.
                next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, true, 0.0d, null, null, 0, null, null, -1073741825, 31, null);
            } else {
                return INSTANCE.normalize(s, e);
            }
        } else if ((e instanceof LifeEvent.SocialEncounter) || (e instanceof LifeEvent.Eavesdropped)) {
            // Encounters and overheard talk change no stored field here.
            return INSTANCE.normalize(s, e);
        } else if (e instanceof LifeEvent.Stimulant) {
            // The boost accumulates but is clamped to 0..0.3. For example, 0.25 plus 0.1 gives
            // 0.3. Integer.MAX_VALUE clears only bit 31, the boost position.
            next = LifeState.copy$default(s, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, RangesKt.coerceIn(s.getEnergyBoost() + ((LifeEvent.Stimulant) e).getBoost(), 0.0d, 0.3d), null, null, 0, null, null, Integer.MAX_VALUE, 31, null);
        } else {
            // Reached only by a CityEvent subtype with no branch above; adding a subtype needs a
            // branch here or reduce throws.
            throw new NoWhenBranchMatchedException();
        }
        // The single exit for events that changed fields, so normalize sees every new state and
        // can clear a plan this event completed or outdated.
        return INSTANCE.normalize(next, e);
    }
}
