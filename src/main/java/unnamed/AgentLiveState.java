/*
 * Immutable snapshot of an agent's current condition and its relation to the user: ten required
 * strings, an intimacy score and two optional strings. A second constructor takes a bit mask that
 * swaps selected arguments for defaults before it delegates to the first one. equals, hashCode and
 * toString cover every field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AgentLiveState {
    public final String moodWord;
    public final String mentalStatus;
    public final String currentNeed;
    public final String timeContext;
    public final String locationName;
    public final String selfTraits;
    public final String selfStyle;
    public final String userBond;
    public final String userAlias;
    public final String userRelationshipStage;
    /**
     * Stored as given with no range check, so any int is accepted, including negatives.
     */
    public final int userIntimacyScore;
    /**
     * These last two fields are the only ones allowed to be null; the constructor does not check
     * them, and equals and hashCode handle null explicitly.
     */
    public final String latestUserMemoryFragment;
    public final String userNearbyLocation;

    public AgentLiveState(String moodWord, String mentalStatus, String currentNeed, String timeContext, String locationName, String selfTraits, String selfStyle, String userBond, String userAlias, String userRelationshipStage,
            int userIntimacyScore, String latestUserMemoryFragment, String userNearbyLocation) {
        // The ten required strings are checked in parameter order, and a null one throws before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(moodWord, "moodWord");
        Intrinsics.checkNotNullParameter(mentalStatus, "mentalStatus");
        Intrinsics.checkNotNullParameter(currentNeed, "currentNeed");
        Intrinsics.checkNotNullParameter(timeContext, "timeContext");
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        Intrinsics.checkNotNullParameter(selfTraits, "selfTraits");
        Intrinsics.checkNotNullParameter(selfStyle, "selfStyle");
        Intrinsics.checkNotNullParameter(userBond, "userBond");
        Intrinsics.checkNotNullParameter(userAlias, "userAlias");
        Intrinsics.checkNotNullParameter(userRelationshipStage, "userRelationshipStage");
        this.moodWord = moodWord;
        this.mentalStatus = mentalStatus;
        this.currentNeed = currentNeed;
        this.timeContext = timeContext;
        this.locationName = locationName;
        this.selfTraits = selfTraits;
        this.selfStyle = selfStyle;
        this.userBond = userBond;
        this.userAlias = userAlias;
        this.userRelationshipStage = userRelationshipStage;
        this.userIntimacyScore = userIntimacyScore;
        this.latestUserMemoryFragment = latestUserMemoryFragment;
        this.userNearbyLocation = userNearbyLocation;
    }

    // Default-argument constructor: each set bit in mask substitutes the default value of that parameter
    public AgentLiveState(String moodWord, String mentalStatus, String currentNeed, String timeContext, String locationName, String selfTraits, String selfStyle, String userBond, String userAlias, String userRelationshipStage,
            int userIntimacyScore, String latestUserMemoryFragment, String userNearbyLocation, int mask, DefaultConstructorMarker marker) {
        // Mask bits map to the parameters in order: bit 1 is moodWord, bit 2 mentalStatus, and so
        // on up to bit 4096 for userNearbyLocation. For example, mask 1024 | 2048 = 3072 keeps
        // every string but sets userIntimacyScore to 0 and latestUserMemoryFragment to null. Bits
        // 512 and 4096 are tested with == 0 and have their two values swapped, which gives the
        // same result as the other tests. The marker argument is never read.
        this((mask & 1) != 0 ? "" : moodWord,
                (mask & 2) != 0 ? "" : mentalStatus,
                (mask & 4) != 0 ? "" : currentNeed,
                (mask & 8) != 0 ? "" : timeContext,
                (mask & 16) != 0 ? "" : locationName,
                (mask & 32) != 0 ? "" : selfTraits,
                (mask & 64) != 0 ? "" : selfStyle,
                (mask & 128) != 0 ? "" : userBond,
                (mask & 256) != 0 ? "" : userAlias,
                (mask & 512) == 0 ? userRelationshipStage : "",
                (mask & 1024) != 0 ? 0 : userIntimacyScore,
                (mask & 2048) != 0 ? null : latestUserMemoryFragment,
                (mask & 4096) == 0 ? userNearbyLocation : null);
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AgentLiveState))
            return false;
        AgentLiveState agentLiveState = (AgentLiveState) obj;
        // Intrinsics.areEqual is null-safe; that only matters for the two nullable fields compared
        // at the end.
        if (!Intrinsics.areEqual(moodWord, agentLiveState.moodWord))
            return false;
        if (!Intrinsics.areEqual(mentalStatus, agentLiveState.mentalStatus))
            return false;
        if (!Intrinsics.areEqual(currentNeed, agentLiveState.currentNeed))
            return false;
        if (!Intrinsics.areEqual(timeContext, agentLiveState.timeContext))
            return false;
        if (!Intrinsics.areEqual(locationName, agentLiveState.locationName))
            return false;
        if (!Intrinsics.areEqual(selfTraits, agentLiveState.selfTraits))
            return false;
        if (!Intrinsics.areEqual(selfStyle, agentLiveState.selfStyle))
            return false;
        if (!Intrinsics.areEqual(userBond, agentLiveState.userBond))
            return false;
        if (!Intrinsics.areEqual(userAlias, agentLiveState.userAlias))
            return false;
        if (!Intrinsics.areEqual(userRelationshipStage, agentLiveState.userRelationshipStage))
            return false;
        if (userIntimacyScore != agentLiveState.userIntimacyScore)
            return false;
        if (!Intrinsics.areEqual(latestUserMemoryFragment, agentLiveState.latestUserMemoryFragment))
            return false;
        if (!Intrinsics.areEqual(userNearbyLocation, agentLiveState.userNearbyLocation))
            return false;
        return true;
    }

    public int hashCode() {
        // The same 31-multiplier fold, split into hash and hash2 only because of its length; hash2
        // already includes the multiply by 31 that comes before userRelationshipStage is added.
        int hash = (((moodWord.hashCode() * 31 + mentalStatus.hashCode()) * 31 + currentNeed.hashCode()) * 31 + timeContext.hashCode()) * 31
                + locationName.hashCode();
        int hash2 = ((((hash * 31 + selfTraits.hashCode()) * 31 + selfStyle.hashCode()) * 31 + userBond.hashCode()) * 31 + this.userAlias.hashCode()) * 31;
        // A null optional field contributes 0, which matches equals treating two nulls as equal.
        return ((((hash2 + userRelationshipStage.hashCode()) * 31 + Integer.hashCode(userIntimacyScore)) * 31
                + (latestUserMemoryFragment == null ? 0 : latestUserMemoryFragment.hashCode())) * 31)
                + (userNearbyLocation != null ? userNearbyLocation.hashCode() : 0);
    }

    public String toString() {
        // Every field is printed with its name; null optional fields print as null.
        return ("AgentLiveState(moodWord=" + moodWord + ", mentalStatus=" + mentalStatus + ", currentNeed=" + currentNeed + ", timeContext=" + timeContext + ", locationName=" + locationName + ", selfTraits=" + selfTraits + ", selfStyle=" + selfStyle + ", userBond=" + userBond + ", userAlias=" + userAlias + ", userRelationshipStage=" + userRelationshipStage + ", userIntimacyScore=" + userIntimacyScore + ", latestUserMemoryFragment=" + latestUserMemoryFragment + ", userNearbyLocation=" + userNearbyLocation + ")");
    }

}
