package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.random.RandomKt;

public final class EventProcessor {
    public static final Companion Companion = new Companion(null);
    public final long windowSize;
    public LifeState state;
    public final Random stateFlow;
    public final EventDeque recentEvents;
    public final Set<String> appliedIds;

    public EventProcessor(LifeState initial, long windowSize) {
        Intrinsics.checkNotNullParameter(initial, "initial");
        this.windowSize = windowSize;
        this.state = initial;
        this.stateFlow = RandomKt.Random(windowSize);
        this.recentEvents = new EventDeque();
        this.appliedIds = new LinkedHashSet<>();
    }

    /**
     * All or nothing. State, applied ids and recent events change only if every non-skipped event
     * reduces to a non-null state; a rejection commits nothing.
     */
    public final SubmitResult processEvents(List<? extends CityEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        LifeState lifeState = this.state;
        ArrayList<CityEvent> arrayList = new ArrayList<>(events.size());
        // Ids are recorded only after the whole batch succeeds, so a repeated id within one batch
        // is applied each time.
        for (CityEvent event : events) {
            // Events whose id was already applied are skipped
            if (event.getId().length() > 0 && this.appliedIds.contains(event.getId())) {
                continue;
            }
            lifeState = StateReducer.INSTANCE.reduce(lifeState, event);
            if (lifeState == null) {
                return new SubmitResult.Rejected(event, "invariant_violation");
            }
            arrayList.add(event);
        }
        this.state = lifeState;
        for (CityEvent lifeEvent2 : arrayList) {
            // Events with an empty id are never recorded and never skipped.
            if (lifeEvent2.getId().length() > 0) {
                this.appliedIds.add(lifeEvent2.getId());
            }
            this.recentEvents.addLast(lifeEvent2);
        }
        // Keeps only the 64 newest events and drops the oldest first.
        while (this.recentEvents.size() > 64) {
            this.recentEvents.removeFirst();
        }
        return new SubmitResult.Accepted(arrayList.size(), arrayList);
    }

    public final LifeState getState() {
        return this.state;
    }

    public final void addAppliedIds(Set<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.appliedIds.addAll(ids);
    }

    public final void setVoiceAndDate(String innerVoice, String targetDate) {
        Intrinsics.checkNotNullParameter(innerVoice, "innerVoice");
        Intrinsics.checkNotNullParameter(targetDate, "targetDate");
        // Replaces the state with a copy that carries the new innerVoice and targetDate.
        this.state = LifeState.copy$default(this.state, 0L, 0L, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, null, null, 0L, null, 0.0d, null, null, null, 0, null, 0, 0, 0.0d, 0.0d, 0, 0, null, null, null, 0L, false, 0.0d, null, null, 0, innerVoice, targetDate, -1, 7, null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
