/*
 * Immutable row for a group chat list, with equality, hashing and text form computed over all
 * seven fields in declaration order.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 多人会话列表上条目：包含群头像 URI。
 */
public final class GroupChatListItem {
    public final String ownerId;
    /**
     * Holds the caller's list instance, so later changes to that list show through this item and
     * alter its hash.
     */
    public final List personaIds;
    public final String customName;
    public final String displayName;
    public final int memberCount;

    public final long updatedAt;
    public final String groupAvatarUri;

    public GroupChatListItem(String ownerId, List personaIds, String customName, String displayName, int memberCount, long updatedAt, String groupAvatarUri) {
        // Each reference argument is null-checked before any field is set, so equals and hashCode
        // can call them directly; the int and long fields need no check.
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(personaIds, "personaIds");
        Intrinsics.checkNotNullParameter(customName, "customName");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(groupAvatarUri, "groupAvatarUri");
        this.ownerId = ownerId;
        this.personaIds = personaIds;
        this.customName = customName;
        this.displayName = displayName;
        this.memberCount = memberCount;

        this.updatedAt = updatedAt;
        this.groupAvatarUri = groupAvatarUri;
    }

    public final String getOwnerId() {
        return this.ownerId;
    }

    public final List getPersonaIds() {
        return this.personaIds;
    }

    public final String getCustomName() {
        return this.customName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getMemberCount() {
        return this.memberCount;
    }


    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getGroupAvatarUri() {
        return this.groupAvatarUri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GroupChatListItem)) {
            return false;
        } else {
            GroupChatListItem other = (GroupChatListItem)o;
            // Fields are compared in declaration order and the first difference returns false;
            // personaIds uses List equality, so the same ids in another order are unequal.
            if (!Intrinsics.areEqual(this.ownerId, other.ownerId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.personaIds, other.personaIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customName, other.customName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
                return false;
            } else if (this.memberCount != other.memberCount) {
                return false;
            } else if (this.updatedAt != other.updatedAt) {
                return false;
            } else {
                return Intrinsics.areEqual(this.groupAvatarUri, other.groupAvatarUri);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds each field hash with multiplier 31, in the same order as equals, so equal items
        // hash alike; field hashes 1 then 2 give 1*31+2 = 33 after two steps, and int overflow
        // wraps.
        int result = this.ownerId.hashCode();
        result = result * 31 + this.personaIds.hashCode();
        result = result * 31 + this.customName.hashCode();
        result = result * 31 + this.displayName.hashCode();
        result = result * 31 + Integer.hashCode(this.memberCount);
        result = result * 31 + Long.hashCode(this.updatedAt);
        result = result * 31 + this.groupAvatarUri.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Values are copied into locals and concatenated as GroupChatListItem(name=value, ...).
        String ownerId = this.ownerId;
        List personaIds = this.personaIds;
        String customName = this.customName;
        String displayName = this.displayName;
        int memberCount = this.memberCount;

        long updatedAt = this.updatedAt;
        String groupAvatarUri = this.groupAvatarUri;
        // CollectionsKt every field in declaration order.
        return "GroupChatListItem(ownerId=" + ownerId + ", personaIds=" + personaIds + ", customName=" + customName + ", displayName=" + displayName + ", memberCount=" + memberCount + ", updatedAt=" + updatedAt + ", groupAvatarUri=" + groupAvatarUri + ")";
    }
}
