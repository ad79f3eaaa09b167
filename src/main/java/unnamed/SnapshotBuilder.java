/*
 * Condenses an ascending list of CityEvents into a Snapshot of current state: a pending move, the
 * newest status and mood notes, up to 48 recent describable events, meals eaten today, sleep start
 * and an active arc. Most fields come from separate backward scans that stop at the newest event
 * of the wanted kind, so the newest match wins and the list must be ordered oldest-first for that
 * to hold. classifyEvent is shared with EventMapper, which uses it to set each recent record's
 * scale.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.SequencesKt;
import kotlin.Pair;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZoneKt;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.LocalDate;
import kotlin.ResultKt;
import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class SnapshotBuilder {
    public static final SnapshotBuilder INSTANCE = new SnapshotBuilder();

    /**
     * Mask bit 2 replaces nowMs with -1, which empties mealsToday and suppresses the arc; bit 4
     * uses the system default time zone.
     */
    public static Snapshot buildDefault(SnapshotBuilder snapshotBuilder, List list, long nowMs, TimeZone tz, int mask, Object marker) {
        if ((mask & 2) != 0) {
            nowMs = -1;
        }
        if ((mask & 4) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return snapshotBuilder.build(list, nowMs, tz);
    }

    /**
     * nowMs at or below 0 disables both date-based results; the time zone affects only the meals
     * check.
     */
    public final Snapshot build(List<? extends CityEvent> eventsAsc, long nowMs, TimeZone tz) {
        Intrinsics.checkNotNullParameter(eventsAsc, "eventsAsc");
        Intrinsics.checkNotNullParameter(tz, "tz");
        // A move counts as pending only if no arrival follows it
        PageMeta pendingMove = null;
        ListIterator<? extends CityEvent> listIterator = eventsAsc.listIterator(eventsAsc.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            CityEvent previous = listIterator.previous();
            // An Arrive newer than every MoveStart ends the scan with no pending move; events of
            // other kinds are skipped over.
            if (previous instanceof CityEvent.Arrive) {
                break;
            }
            if (previous instanceof CityEvent.MoveStart) {
                CityEvent.MoveStart moveStart = (CityEvent.MoveStart) previous;
                // The arrival time is start plus ETA, so a move at 1,000,000 ms with a 90 s ETA is
                // due at 1,090,000 ms. The remaining fields are filled with empty strings, NaN,
                // zero and an empty list.
                pendingMove = new PageMeta(moveStart.getToAoi(), moveStart.getAt() + moveStart.getEtaSec() * 1000L, "", Double.NaN, Double.NaN, moveStart.getMode(), moveStart.getFromAoi(), 0L, "", "", CollectionsKt.emptyList());
                break;
            }
        }
        CityEvent lastStatus = null;
        ListIterator<? extends CityEvent> listIterator2 = eventsAsc.listIterator(eventsAsc.size());
        while (listIterator2.hasPrevious()) {
            CityEvent previous2 = listIterator2.previous();
            if (previous2 instanceof CityEvent.StatusNote) {
                lastStatus = previous2;
                break;
            }
        }
        CityEvent.StatusNote statusNote = lastStatus instanceof CityEvent.StatusNote ? (CityEvent.StatusNote) lastStatus : null;
        CityEvent lastMood = null;
        ListIterator<? extends CityEvent> listIterator3 = eventsAsc.listIterator(eventsAsc.size());
        while (listIterator3.hasPrevious()) {
            CityEvent previous3 = listIterator3.previous();
            if (previous3 instanceof CityEvent.MoodNote) {
                lastMood = previous3;
                break;
            }
        }
        CityEvent.MoodNote moodNote = lastMood instanceof CityEvent.MoodNote ? (CityEvent.MoodNote) lastMood : null;
        // With no status or mood note the text becomes empty, and the matching timestamp in the
        // Snapshot becomes -1.
        String status = statusNote != null ? statusNote.getText() : null;
        if (status == null) {
            status = "";
        }
        String mood = moodNote != null ? moodNote.getText() : null;
        String str = mood == null ? "" : mood;
        // The newest 48 describable events, kept in ascending order
        List recentEvents = CollectionsKt.asReversed(SequencesKt.toList(SequencesKt.take(SequencesKt.mapNotNull(CollectionsKt.asSequence((Iterable) CollectionsKt.asReversed(eventsAsc)), EventMapper.INSTANCE), 48)));
        Set mealsToday;
        if (nowMs > 0L) {
            // Today is the local date of nowMs in tz, so the same instant can count as a different
            // day in another zone.
            LocalDate today = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(nowMs), tz).getDate();
            Collection collection = new ArrayList<>();
            for (CityEvent ev : eventsAsc) {
                Meal.MealInfo mealInfo;
                if (ev instanceof CityEvent.CashDelta) {
                    // A CashDelta counts only if its own local date matches today and its reason
                    // parses as a meal; the first element of the parsed pair is the meal.
                    if (Intrinsics.areEqual(TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(ev.getAt()), tz).getDate(), today)) {
                        Pair parsed = Meal.INSTANCE.parse(((CityEvent.CashDelta) ev).getReason());
                        if (parsed != null) {
                            mealInfo = (Meal.MealInfo) parsed.getFirst();
                        } else {
                            mealInfo = null;
                        }
                    } else {
                        mealInfo = null;
                    }
                } else if (ev instanceof CityEvent.MealEaten && Intrinsics.areEqual(((CityEvent.MealEaten) ev).getDay(), today.toString())) {
                    Object result;
                    try {
                        result = Meal.MealInfo.valueOf(((CityEvent.MealEaten) ev).getSlot());
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // A slot that is not a valid MealInfo name makes valueOf throw; the failure is
                    // turned into null and the event is ignored.
                    if ((result instanceof Result.Failure)) {
                        result = null;
                    }
                    mealInfo = (Meal.MealInfo) result;
                } else {
                    mealInfo = null;
                }
                if (mealInfo != null) {
                    collection.add(mealInfo);
                }
            }
            // The set removes duplicates, so two lunch records on the same day count once.
            mealsToday = CollectionsKt.toSet(collection);
        } else {
            mealsToday = SetsKt.emptySet();
        }
        CityEvent lastPresence = null;
        ListIterator<? extends CityEvent> listIterator4 = eventsAsc.listIterator(eventsAsc.size());
        while (listIterator4.hasPrevious()) {
            CityEvent previous4 = listIterator4.previous();
            if (previous4 instanceof CityEvent.PresenceChange) {
                lastPresence = previous4;
                break;
            }
        }
        CityEvent.PresenceChange presenceChange2 = lastPresence instanceof CityEvent.PresenceChange ? (CityEvent.PresenceChange) lastPresence : null;
        Object to = presenceChange2 != null ? presenceChange2.getTo() : null;
        // Only a newest presence change to SLEEPING gives a start time; no change at all, or a
        // change to any other state, gives -1.
        long at = to == PresenceState.SLEEPING ? presenceChange2.getAt() : -1L;
        CityEvent lastArc = null;
        ListIterator<? extends CityEvent> listIterator5 = eventsAsc.listIterator(eventsAsc.size());
        while (listIterator5.hasPrevious()) {
            CityEvent previous5 = listIterator5.previous();
            if (previous5 instanceof CityEvent.ArcStart) {
                lastArc = previous5;
                break;
            }
        }
        CityEvent.ArcStart arcStart = lastArc instanceof CityEvent.ArcStart ? (CityEvent.ArcStart) lastArc : null;
        ArcSpan arcSpan = null;
        if (arcStart != null) {
            // Duration days are turned into milliseconds, so an arc starting at 0 ms lasting 3
            // days ends at 259,200,000 ms.
            long arcEndMs = arcStart.getAt() + arcStart.getDurationDays() * 86400000L;
            // The arc is kept only while now is before its end; at exactly the end time it is
            // already dropped.
            if (nowMs > 0L && nowMs < arcEndMs) {
                arcSpan = new ArcSpan(arcStart.getKind(), arcStart.getName(), arcEndMs);
            }
        }
        return new Snapshot(pendingMove, status, str, recentEvents, mealsToday, at, arcSpan, statusNote != null ? statusNote.getAt() : -1L, moodNote != null ? moodNote.getAt() : -1L);
    }

    /**
     * Looks up a template whose id equals the event id up to its first hyphen and returns that
     * template's tier; without a match, positive income cash events are MESO and all others are
     * MICRO.
     */
    public final EventScale classifyEvent(CityEvent ev) {
        Object obj = null;
        Intrinsics.checkNotNullParameter(ev, "ev");
        // With no hyphen the whole id is used, so rain-42 matches template rain and storm matches
        // storm.
        String str = StringsKt.substringBefore(ev.getId(), "-", ev.getId());
        for (Object candidate : LifeEventTemplates.INSTANCE.all()) {
            if (Intrinsics.areEqual(((LifeEventTemplate) candidate).getId(), str)) {
                obj = candidate;
                break;
            }
        }
        LifeEventTemplate lifeEventTemplate = (LifeEventTemplate) obj;
        if (lifeEventTemplate != null) {
            return lifeEventTemplate.getTier();
        }
        // A positive delta is needed as well as one of the three reasons, so a negative income
        // entry stays MICRO.
        return (((ev instanceof CityEvent.CashDelta) && ((CityEvent.CashDelta) ev).getDelta() > 0L) && (Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "income") || Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "payroll:income") || Intrinsics.areEqual(((CityEvent.CashDelta) ev).getReason(), "payroll:bonus"))) ? EventScale.MESO : EventScale.MICRO;
    }

    /**
     * Value holder for build's result; equals and hashCode cover all nine fields, with pendingMove
     * and arc allowed to be null.
     */
    public static final class Snapshot {
        public final ArcSpan arc;
        public final String mood;
        public final long moodAtMs;
        public final PageMeta pendingMove;
        public final List<EventRecord> recentEvents;
        public final long sleepStartMs;
        public final String status;
        public final long statusAtMs;
        public final Set<Meal.MealInfo> mealsToday;

        public Snapshot(PageMeta pageMeta, String status, String mood, List<EventRecord> recentEvents, Set<Meal.MealInfo> mealsToday, long sleepStartMs, ArcSpan arcSpan, long statusAtMs, long moodAtMs) {
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(mood, "mood");
            Intrinsics.checkNotNullParameter(recentEvents, "recentEvents");
            Intrinsics.checkNotNullParameter(mealsToday, "mealsToday");
            this.pendingMove = pageMeta;
            this.status = status;
            this.mood = mood;
            this.recentEvents = recentEvents;
            this.mealsToday = mealsToday;
            this.sleepStartMs = sleepStartMs;
            this.arc = arcSpan;
            this.statusAtMs = statusAtMs;
            this.moodAtMs = moodAtMs;
        }

        public final ArcSpan getArc() {
            return this.arc;
        }

        public final String getMood() {
            return this.mood;
        }

        public final long getMoodAtMs() {
            return this.moodAtMs;
        }

        public final PageMeta getPendingMove() {
            return this.pendingMove;
        }

        public final List<EventRecord> getRecentEvents() {
            return this.recentEvents;
        }

        public final long getSleepStartMs() {
            return this.sleepStartMs;
        }

        public final String getStatus() {
            return this.status;
        }

        public final long getStatusAtMs() {
            return this.statusAtMs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Snapshot)) {
                return false;
            }
            Snapshot snapshot = (Snapshot) obj;
            if (Intrinsics.areEqual(this.pendingMove, snapshot.pendingMove) && Intrinsics.areEqual(this.status, snapshot.status) && Intrinsics.areEqual(this.mood, snapshot.mood) && Intrinsics.areEqual(this.recentEvents, snapshot.recentEvents) && Intrinsics.areEqual(this.mealsToday, snapshot.mealsToday) && this.sleepStartMs == snapshot.sleepStartMs && Intrinsics.areEqual(this.arc, snapshot.arc) && this.statusAtMs == snapshot.statusAtMs && this.moodAtMs == snapshot.moodAtMs) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            PageMeta pageMeta = this.pendingMove;
            int hashCode = (((((((((((pageMeta == null ? 0 : pageMeta.hashCode()) * 31) + this.status.hashCode()) * 31) + this.mood.hashCode()) * 31) + this.recentEvents.hashCode()) * 31) + this.mealsToday.hashCode()) * 31) + Long.hashCode(this.sleepStartMs)) * 31;
            ArcSpan arcSpan = this.arc;
            return ((((hashCode + (arcSpan != null ? arcSpan.hashCode() : 0)) * 31) + Long.hashCode(this.statusAtMs)) * 31) + Long.hashCode(this.moodAtMs);
        }

        @Override
        public String toString() {
            PageMeta pageMeta = this.pendingMove;
            String status = this.status;
            String mood = this.mood;
            List<EventRecord> list = this.recentEvents;
            Set<Meal.MealInfo> set = this.mealsToday;
            long sleepStart = this.sleepStartMs;
            return "Snapshot(pendingMove=" + pageMeta + ", status=" + status + ", mood=" + mood + ", recentEvents=" + list + ", mealsToday=" + set + ", sleepStartMs=" + sleepStart + ", arc=" + this.arc + ", statusAtMs=" + this.statusAtMs + ", moodAtMs=" + this.moodAtMs + ")";
        }
    }
}
