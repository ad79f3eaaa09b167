/*
 * Holds three in-memory queues of pending archive writes, one each for memory, diary and mood
 * entries. Each queue is a MutableStateFlow whose value is replaced by a new list on every change
 * instead of being mutated in place. Callers append entries with the add methods, and consumers
 * later drain the entries that match one persona and turn, which both returns them and removes
 * them from the queue. removeOtherTurns discards a persona's entries from other turns,
 * removeByTurnId discards one turn across all personas, and countByTurnId reports how many entries
 * a turn still has. The three nested value classes carry the written data and compare by all of
 * their fields.
 */
package chat.anai.app.domain.skill.shared;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


// 暂存 LLM 工具调用产生的记忆、日记、心情写入，按 persona 与 turn 取出或清除。
public final class ArchiveToolPending {
    /**
     * Shared instance used by callers. The queues themselves are static, so every caller works on
     * the same pending lists.
     */
    public static final ArchiveToolPending INSTANCE = new ArchiveToolPending();
    private ArchiveToolPending() {}

    /**
     * Pending MemoryWrite entries in insertion order. It starts empty, and the code here only ever
     * replaces it with a new list.
     */
    public static final MutableStateFlow memoryWrites = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /**
     * Pending DiaryWrite entries in insertion order, kept the same way as the memory queue.
     */
    public static final MutableStateFlow diaryWrites = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /**
     * Pending MoodWrite entries in insertion order, kept the same way as the memory queue.
     */
    public static final MutableStateFlow moodWrites = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /**
     * Builds a new list from the current value plus w, then sets it. A reader that already holds
     * the old list does not see the new entry appear in it.
     */
    public final void addMemoryWrite(MemoryWrite w) {
        Intrinsics.checkNotNullParameter(w, "w");
        memoryWrites.setValue(CollectionsKt.plus((Collection) memoryWrites.getValue(), w));
    }

    public final void addDiaryWrite(DiaryWrite w) {
        Intrinsics.checkNotNullParameter(w, "w");
        diaryWrites.setValue(CollectionsKt.plus((Collection) diaryWrites.getValue(), w));
    }

    public final void addMoodWrite(MoodWrite w) {
        Intrinsics.checkNotNullParameter(w, "w");
        moodWrites.setValue(CollectionsKt.plus((Collection) moodWrites.getValue(), w));
    }

    /**
     * Returns, in queue order, each memory write whose persona and turn both equal the arguments,
     * and removes those writes from the queue. turnId may be null, and then it matches writes that
     * were queued without a turn. Example: with queue [A(p1,t1), B(p1,t2), C(p1,t1)], the call
     * (p1,t1) returns [A, C] and leaves [B].
     */
    public final List<MemoryWrite> drainMemoryWrites(String personaId, String turnId) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        List<MemoryWrite> all = (List) memoryWrites.getValue();
        Iterable<MemoryWrite> pending = (Iterable) all;
        Collection matched = new ArrayList();
        for (Object element : pending) {
            MemoryWrite it = (MemoryWrite) element;
            if (Intrinsics.areEqual(it.getPersonaId(), personaId) && Intrinsics.areEqual(it.getTurnId(), turnId)) {
                matched.add(element);
            }
        }
        List drained = (List) matched;
        // When nothing matched, the stored list is left as it is.
        if (!drained.isEmpty()) {
            // Equal writes always share a persona and turn, so removing by the set of drained
            // entries takes out exactly the matched entries. Duplicates of a matched entry are
            // removed as well.
            memoryWrites.setValue(CollectionsKt.minus(pending, (Iterable) CollectionsKt.toSet(drained)));
        }
        return drained;
    }

    /**
     * Same drain as for memory writes, applied to the diary queue.
     */
    public final List<DiaryWrite> drainDiaryWrites(String personaId, String turnId) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        List<DiaryWrite> all = (List) diaryWrites.getValue();
        Iterable<DiaryWrite> pending = (Iterable) all;
        Collection matched = new ArrayList();
        for (Object element : pending) {
            DiaryWrite it = (DiaryWrite) element;
            if (Intrinsics.areEqual(it.getPersonaId(), personaId) && Intrinsics.areEqual(it.getTurnId(), turnId)) {
                matched.add(element);
            }
        }
        List drained = (List) matched;
        if (!drained.isEmpty()) {
            diaryWrites.setValue(CollectionsKt.minus(pending, (Iterable) CollectionsKt.toSet(drained)));
        }
        return drained;
    }

    /**
     * Same drain as for memory writes, applied to the mood queue.
     */
    public final List<MoodWrite> drainMoodWrites(String personaId, String turnId) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        List<MoodWrite> all = (List) moodWrites.getValue();
        Iterable<MoodWrite> pending = (Iterable) all;
        Collection matched = new ArrayList();
        for (Object element : pending) {
            MoodWrite it = (MoodWrite) element;
            if (Intrinsics.areEqual(it.getPersonaId(), personaId) && Intrinsics.areEqual(it.getTurnId(), turnId)) {
                matched.add(element);
            }
        }
        List drained = (List) matched;
        if (!drained.isEmpty()) {
            moodWrites.setValue(CollectionsKt.minus(pending, (Iterable) CollectionsKt.toSet(drained)));
        }
        return drained;
    }

    // 清除同 persona 下非当前 turn 的暂存，返回清除的条数
    public final int removeOtherTurns(String personaId, String turnId) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        int removed = 0;
        List memories = (List) memoryWrites.getValue();
        Iterable memoryItems = (Iterable) memories;
        Collection keptMemories = new ArrayList();
        for (Object element : memoryItems) {
            MemoryWrite it = (MemoryWrite) element;
            // Keeps an entry unless it belongs to personaId and carries a different turn, so other
            // personas are untouched. With a null turnId, this persona's entries that do have a
            // turn are dropped. Example: persona p1, turn t3 with [p1/t1, p2/t1, p1/t3] keeps
            // [p2/t1, p1/t3] and removes 1.
            if (!(Intrinsics.areEqual(it.getPersonaId(), personaId) && !Intrinsics.areEqual(it.getTurnId(), turnId))) {
                keptMemories.add(element);
            }
        }
        List others = (List) keptMemories;
        // The size difference is the count dropped from this queue. The differences from all three
        // queues add up to the return value.
        removed = removed + (memories.size() - others.size());
        // A new list is published only when something was dropped.
        if (others.size() != memories.size()) memoryWrites.setValue(others);

        List diaries = (List) diaryWrites.getValue();
        Iterable diaryItems = (Iterable) diaries;
        Collection keptDiaries = new ArrayList();
        for (Object element : diaryItems) {
            DiaryWrite it = (DiaryWrite) element;
            // Same keep rule as for memories, applied to diary entries.
            if (!(Intrinsics.areEqual(it.getPersonaId(), personaId) && !Intrinsics.areEqual(it.getTurnId(), turnId))) {
                keptDiaries.add(element);
            }
        }
        List others2 = (List) keptDiaries;
        removed = removed + (diaries.size() - others2.size());
        if (others2.size() != diaries.size()) diaryWrites.setValue(others2);

        List moods = (List) moodWrites.getValue();
        Iterable moodItems = (Iterable) moods;
        Collection keptMoods = new ArrayList();
        for (Object element : moodItems) {
            MoodWrite it = (MoodWrite) element;
            // Same keep rule as for memories, applied to mood entries.
            if (!(Intrinsics.areEqual(it.getPersonaId(), personaId) && !Intrinsics.areEqual(it.getTurnId(), turnId))) {
                keptMoods.add(element);
            }
        }
        List others3 = (List) keptMoods;
        removed = removed + (moods.size() - others3.size());
        if (others3.size() != moods.size()) moodWrites.setValue(others3);

        return removed;
    }

    // 清除指定 turn 的全部暂存；turnId 为 null 时不做处理
    public final void removeByTurnId(String turnId) {
        if (turnId == null) return;
        Collection keptMemories = new ArrayList();
        for (Object element : (Iterable) memoryWrites.getValue()) {
            // Matches on turn only, across every persona. turnId is non-null at this point, so
            // entries queued with a null turn are never removed here.
            if (!Intrinsics.areEqual(((MemoryWrite) element).getTurnId(), turnId)) {
                keptMemories.add(element);
            }
        }
        // The filtered list is set even when nothing was removed.
        memoryWrites.setValue(keptMemories);
        Collection keptDiaries = new ArrayList();
        for (Object element : (Iterable) diaryWrites.getValue()) {
            if (!Intrinsics.areEqual(((DiaryWrite) element).getTurnId(), turnId)) {
                keptDiaries.add(element);
            }
        }
        diaryWrites.setValue(keptDiaries);
        Collection keptMoods = new ArrayList();
        for (Object element : (Iterable) moodWrites.getValue()) {
            if (!Intrinsics.areEqual(((MoodWrite) element).getTurnId(), turnId)) {
                keptMoods.add(element);
            }
        }
        moodWrites.setValue(keptMoods);
    }

    /**
     * Counts the entries in all three queues whose turn equals turnId. A null turnId returns 0
     * without scanning, so entries that have no turn are never counted. Example: two memories and
     * one mood under t1 give 3.
     */
    public final int countByTurnId(String turnId) {
        if (turnId == null) return 0;
        Iterable memories = (Iterable) memoryWrites.getValue();
        int memCount = 0;
        // The empty check only skips the loop, and the count stays 0.
        if (!(memories instanceof Collection) || !((Collection) memories).isEmpty()) {
            for (Object element : memories) {
                // If the counter wraps past Integer.MAX_VALUE it throws instead of continuing with
                // a negative count.
                if (Intrinsics.areEqual(((MemoryWrite) element).getTurnId(), turnId) && (memCount = memCount + 1) < 0) CollectionsKt.throwCountOverflow();
            }
        }
        Iterable diaries = (Iterable) diaryWrites.getValue();
        int diaryCount = 0;
        if (!(diaries instanceof Collection) || !((Collection) diaries).isEmpty()) {
            for (Object element : diaries) {
                if (Intrinsics.areEqual(((DiaryWrite) element).getTurnId(), turnId) && (diaryCount = diaryCount + 1) < 0) CollectionsKt.throwCountOverflow();
            }
        }
        Iterable moods = (Iterable) moodWrites.getValue();
        int moodCount = 0;
        if (!(moods instanceof Collection) || !((Collection) moods).isEmpty()) {
            for (Object element : moods) {
                if (Intrinsics.areEqual(((MoodWrite) element).getTurnId(), turnId) && (moodCount = moodCount + 1) < 0) CollectionsKt.throwCountOverflow();
            }
        }
        return memCount + diaryCount + moodCount;
    }

    /**
     * A pending long-term memory entry. The constructor rejects null for every field except
     * turnId.
     */
    public static final class MemoryWrite {
        public final String personaId;
        public final String content;
        public final String type;
        public final List<String> tags;
        public final String turnId;

        public MemoryWrite(String personaId, String content, String type, List<String> tags, String turnId) {
            Intrinsics.checkNotNullParameter(personaId, "personaId");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(tags, "tags");
            this.personaId = personaId;
            this.content = content;
            this.type = type;
            this.tags = tags;
            this.turnId = turnId;
        }

        /**
         * Constructor used for default arguments. When bit 16 of mask is set, the given turnId is
         * ignored and null is used instead.
         */
        public MemoryWrite(String personaId, String content, String type, List tags, String turnId, int mask, DefaultConstructorMarker marker) {
            this(personaId, content, type, tags, (mask & 16) != 0 ? null : turnId);
        }

        public final String getContent() {
            return this.content;
        }

        public final String getPersonaId() {
            return this.personaId;
        }

        public final List getTags() {
            return this.tags;
        }

        public final String getTurnId() {
            return this.turnId;
        }

        public final String getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MemoryWrite)) {
                return false;
            }
            MemoryWrite write = (MemoryWrite) o;
            if (!Intrinsics.areEqual(personaId, write.personaId)) {
                return false;
            }
            if (!Intrinsics.areEqual(content, write.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(type, write.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(tags, write.tags)) {
                return false;
            }
            if (!Intrinsics.areEqual(turnId, write.turnId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the hashes of all five fields with multiplier 31. A null turnId adds 0,
            // which keeps the hash consistent with equals.
            int i = (((personaId.hashCode() * 31 + content.hashCode()) * 31 + type.hashCode()) * 31 + tags.hashCode()) * 31;
            return i + (turnId == null ? 0 : turnId.hashCode());
        }

        @Override
        public String toString() {
            return "MemoryWrite(personaId=" + personaId + ", content=" + content + ", type=" + type + ", tags=" + tags
                    + ", turnId=" + turnId + ")";
        }
    }

    /**
     * A pending diary entry. personaId and content must be non-null, while mood and turnId may be
     * null.
     */
    public static final class DiaryWrite {
        public final String personaId;
        public final String content;
        public final String mood;
        public final String turnId;

        public DiaryWrite(String personaId, String content, String mood, String turnId) {
            Intrinsics.checkNotNullParameter(personaId, "personaId");
            Intrinsics.checkNotNullParameter(content, "content");
            this.personaId = personaId;
            this.content = content;
            this.mood = mood;
            this.turnId = turnId;
        }

        /**
         * Constructor used for default arguments. When bit 8 of mask is set, turnId becomes null.
         */
        public DiaryWrite(String personaId, String content, String mood, String turnId, int mask, DefaultConstructorMarker marker) {
            this(personaId, content, mood, (mask & 8) != 0 ? null : turnId);
        }

        public final String getContent() {
            return this.content;
        }

        public final String getMood() {
            return this.mood;
        }

        public final String getPersonaId() {
            return this.personaId;
        }

        public final String getTurnId() {
            return this.turnId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DiaryWrite)) {
                return false;
            }
            DiaryWrite write = (DiaryWrite) o;
            if (!Intrinsics.areEqual(personaId, write.personaId)) {
                return false;
            }
            if (!Intrinsics.areEqual(content, write.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(mood, write.mood)) {
                return false;
            }
            if (!Intrinsics.areEqual(turnId, write.turnId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null mood or turnId adds 0 at its step, so the hash matches the equals check field
            // for field.
            int i = (personaId.hashCode() * 31 + content.hashCode()) * 31;
            int i1 = (i + (mood == null ? 0 : mood.hashCode())) * 31;
            return i1 + (turnId != null ? turnId.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DiaryWrite(personaId=" + personaId + ", content=" + content + ", mood=" + mood + ", turnId=" + turnId + ")";
        }
    }

    /**
     * A pending mood update holding a mood word and an integer intensity. Only turnId may be null,
     * and the constructor puts no bounds on intensity.
     */
    public static final class MoodWrite {
        public final String personaId;
        public final String current;
        public final int intensity;
        public final String turnId;

        public MoodWrite(String personaId, String current, int intensity, String turnId) {
            Intrinsics.checkNotNullParameter(personaId, "personaId");
            Intrinsics.checkNotNullParameter(current, "current");
            this.personaId = personaId;
            this.current = current;
            this.intensity = intensity;
            this.turnId = turnId;
        }

        /**
         * Constructor used for default arguments. When bit 8 of mask is set, turnId becomes null.
         */
        public MoodWrite(String personaId, String current, int intensity, String turnId, int mask, DefaultConstructorMarker marker) {
            this(personaId, current, intensity, (mask & 8) != 0 ? null : turnId);
        }

        public final String getCurrent() {
            return this.current;
        }

        public final int getIntensity() {
            return this.intensity;
        }

        public final String getPersonaId() {
            return this.personaId;
        }

        public final String getTurnId() {
            return this.turnId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MoodWrite)) {
                return false;
            }
            MoodWrite write = (MoodWrite) o;
            if (!Intrinsics.areEqual(personaId, write.personaId)) {
                return false;
            }
            if (!Intrinsics.areEqual(current, write.current)) {
                return false;
            }
            if (intensity != write.intensity) {
                return false;
            }
            if (!Intrinsics.areEqual(turnId, write.turnId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = ((personaId.hashCode() * 31 + current.hashCode()) * 31 + Integer.hashCode(intensity)) * 31;
            return i + (turnId == null ? 0 : turnId.hashCode());
        }

        @Override
        public String toString() {
            return "MoodWrite(personaId=" + personaId + ", current=" + current + ", intensity=" + intensity + ", turnId=" + turnId + ")";
        }
    }
}
