/*
 * Immutable value for one group chat's owner, persona ids, custom name, avatar uri and two
 * timestamps, with value equality, hashing, text form and copying. The constructor and copy reject
 * null strings; copy$default fills every field whose mask bit is set from an existing instance and
 * then goes through copy, so each change yields a new object and the original stays as it was.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class GroupChatMeta2 {
    public static final int VERSION = 0;

    private final long createdAt;

    private final String customName;

    private final String groupAvatarUri;

    private final String ownerId;

    /**
     * Held and compared as one String; nothing here splits it into ids.
     */
    private final String personaIds;

    /**
     * No check ties updatedAt to createdAt; any two longs are accepted.
     */
    private final long updatedAt;

    /**
     * Strings are compared with Intrinsics.c and timestamps by value. The field order matches hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupChatMeta2)) {
            return false;
        }
        GroupChatMeta2 other = (GroupChatMeta2) obj;
        // areEqual falls back to equals; the fields are never null because the constructor rejects
        // null.
        if (!Intrinsics.areEqual(this.ownerId, other.ownerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personaIds, other.personaIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customName, other.customName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupAvatarUri, other.groupAvatarUri)) {
            return false;
        }
        // Two instances are equal only when all six fields match, the same six that hashCode folds
        // in, so equal values hash alike.
        if (this.createdAt != other.createdAt) {
            return false;
        }
        if (this.updatedAt != other.updatedAt) {
            return false;
        }
        return true;
    }

    public final String getOwnerId() {
        return this.ownerId;
    }

    public final String getPersonaIds() {
        return this.personaIds;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public int hashCode() {
        // Folds the six fields as h = h * 31 + next, in the order equals checks them; int overflow
        // simply wraps.
        return (((((((((this.ownerId.hashCode() * 31) + this.personaIds.hashCode()) * 31) + this.customName.hashCode()) * 31) + this.groupAvatarUri.hashCode()) * 31) + Long.hashCode(this.createdAt)) * 31) + Long.hashCode(this.updatedAt);
    }

    public String toString() {
        // The text form is labeled GroupChatMetaEntity and prints every field.
        return "GroupChatMetaEntity(ownerId=" + this.ownerId + ", personaIds=" + this.personaIds + ", customName=" + this.customName + ", groupAvatarUri=" + this.groupAvatarUri + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }

    /**
     * Each string is checked first and a null throws with its parameter name; the longs are stored
     * as given.
     */
    public GroupChatMeta2(String ownerId, String personaIds, String customName, String groupAvatarUri, long createdAt, long updatedAt) {
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(personaIds, "personaIds");
        Intrinsics.checkNotNullParameter(customName, "customName");
        Intrinsics.checkNotNullParameter(groupAvatarUri, "groupAvatarUri");
        this.ownerId = ownerId;
        this.personaIds = personaIds;
        this.customName = customName;
        this.groupAvatarUri = groupAvatarUri;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Mask bits: 1 ownerId, 2 personaIds, 4 customName, 8 groupAvatarUri, 16 createdAt, 32
     * updatedAt. A set bit replaces the passed argument with the entity's value; for example mask
     * 31 keeps every field but updatedAt, giving a copy that differs only in updatedAt.
     */
    public static GroupChatMeta2 copy$default(GroupChatMeta2 entity, String ownerId, String personaIds, String customName, String groupAvatarUri, long createdAt, long updatedAt, int mask, Object marker) {
        if ((mask & 1) != 0) {
            ownerId = entity.ownerId;
        }
        if ((mask & 2) != 0) {
            personaIds = entity.personaIds;
        }
        if ((mask & 4) != 0) {
            customName = entity.customName;
        }
        if ((mask & 8) != 0) {
            groupAvatarUri = entity.groupAvatarUri;
        }
        if ((mask & 16) != 0) {
            createdAt = entity.createdAt;
        }
        if ((mask & 32) != 0) {
            updatedAt = entity.updatedAt;
        }
        return entity.copy(ownerId, personaIds, customName, groupAvatarUri, createdAt, updatedAt);
    }

    public final GroupChatMeta2 copy(String ownerId, String personaIds, String customName, String groupAvatarUri, long createdAt, long updatedAt) {
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(personaIds, "personaIds");
        Intrinsics.checkNotNullParameter(customName, "customName");
        Intrinsics.checkNotNullParameter(groupAvatarUri, "groupAvatarUri");
        return new GroupChatMeta2(ownerId, personaIds, customName, groupAvatarUri, createdAt, updatedAt);
    }

    public final String getCustomName() {
        return this.customName;
    }

    public final String getGroupAvatarUri() {
        return this.groupAvatarUri;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }
}
