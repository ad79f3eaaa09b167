/*
 * Immutable value holding one remembered text fragment for a persona, with a category, a
 * confidence score and a creation time; equals, hashCode and toString all cover the six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryFragmentEntity {

    public static final int STABLE = 0;

    private final String id;

    private final String personaId;

    private final String content;

    private final String category;

    private final float confidence;

    private final long createdAt;

    /**
     * All four strings must be non-null, which lets equals and hashCode use them without null
     * guards; confidence and createdAt accept any value, NaN included.
     */
    public MemoryFragmentEntity(String id, String personaId, String content, String category, float confidence, long createdAt) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(category, "category");
        this.id = id;
        this.personaId = personaId;
        this.content = content;
        this.category = category;
        this.confidence = confidence;
        this.createdAt = createdAt;
    }

    public final String getCategory() {
        return this.category;
    }

    public final float getConfidence() {
        return this.confidence;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    @Override
    public String toString() {
        // Content is printed in full, so the output grows with the fragment text.
        return "MemoryFragmentEntity(id=" + this.id + ", personaId=" + this.personaId + ", content=" + this.content + ", category=" + this.category + ", confidence=" + this.confidence + ", createdAt=" + this.createdAt + ')';
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes in declaration order, multiplying the running value by 31
        // before each addition, so reordering the fields changes the hash.
        return (((((((((this.id.hashCode() * 31) + this.personaId.hashCode()) * 31) + this.content.hashCode()) * 31) + this.category.hashCode()) * 31) + Float.hashCode(this.confidence)) * 31) + Long.hashCode(this.createdAt);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryFragmentEntity)) {
            return false;
        }
        MemoryFragmentEntity other = (MemoryFragmentEntity) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personaId, other.personaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        // Float.compare treats two NaN confidences as equal and 0.0f and -0.0f as different, which
        // agrees with the Float.hashCode used in hashCode.
        if (Float.compare(this.confidence, other.confidence) != 0) {
            return false;
        }
        // createdAt is checked last; reaching this point means the first five fields already
        // matched.
        if (this.createdAt == other.createdAt) {
            return true;
        }
        return false;
    }
}
