/*
 * Value holder for one diary search hit, with ten private fields. equals, hashCode and toString
 * all read the same ten fields, so equal objects produce equal hashes.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DiarySearchResult {
    private String id;

    private String personaId;

    private String date;

    private String mood;

    private String content;

    private boolean isRead;

    private long createdAt;

    private long sourceMessageStartId;

    private long sourceMessageEndId;

    private String highlighted;

    public DiarySearchResult() {
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference check returns true at once. Null and any object of another type fail
        // the instanceof test.
        if (this == other) {
            return true;
        } else if (!(other instanceof DiarySearchResult)) {
            return false;
        } else {
            DiarySearchResult result = (DiarySearchResult)other;
            // Intrinsics.areEqual is null-safe: two nulls count as equal, while a null against a
            // non-null does not.
            if (!Intrinsics.areEqual(this.id, result.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.personaId, result.personaId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, result.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mood, result.mood)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, result.content)) {
                // The boolean and long fields are compared by value. The first mismatch returns
                // false without checking the remaining fields.
                return false;
            } else if (this.isRead != result.isRead) {
                return false;
            } else if (this.createdAt != result.createdAt) {
                return false;
            } else if (this.sourceMessageStartId != result.sourceMessageStartId) {
                return false;
            } else if (this.sourceMessageEndId != result.sourceMessageEndId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.highlighted, result.highlighted);
            }
        }
    }

    @Override
    public int hashCode() {
        // The first five string fields are hashed null-safely; a null field contributes 0.
        // Any string field may be null here.
        int result = (((((((Objects.hashCode(this.id) * 31 + Objects.hashCode(this.personaId)) * 31 + Objects.hashCode(this.date)) * 31 + Objects.hashCode(this.mood)) * 31 + Objects.hashCode(this.content)) * 31 + Boolean.hashCode(this.isRead)) * 31 + Long.hashCode(this.createdAt)) * 31 + Long.hashCode(this.sourceMessageStartId)) * 31 + Long.hashCode(this.sourceMessageEndId);
        // highlighted is folded in last, with the same rule that null counts as 0. For example, if
        // every string is null, isRead is false and every long is 0: Boolean.hashCode(false) gives
        // 1237, three more multiplications by 31 give 36851467, and this last step gives
        // 1142395477. Products that exceed the int range wrap around silently.
        String highlightedText = this.highlighted;
        int defaultHash = 0;

        int highlightedHash;
        if (highlightedText != null) {
            highlightedHash = highlightedText.hashCode();
        } else {
            highlightedHash = defaultHash;
        }

        result = result * 31 + highlightedHash;
        return result;
    }

    @Override
    public String toString() {
        // The fields are copied into locals and then appended in declaration order. A null string
        // is printed as "null", e.g. "DiarySearchResult(id=a, personaId=null, ...,
        // highlighted=null)".
        String idValue = this.id;
        String personaIdValue = this.personaId;
        String dateValue = this.date;
        String moodValue = this.mood;
        String contentValue = this.content;
        boolean isReadValue = this.isRead;
        long createdAtValue = this.createdAt;
        long startIdValue = this.sourceMessageStartId;
        long endIdValue = this.sourceMessageEndId;
        String highlightedValue = this.highlighted;
        StringBuilder builder = new StringBuilder();
        builder.append("DiarySearchResult(");
        builder.append("id=");
        builder.append(idValue);
        builder.append(", ");
        builder.append("personaId=");
        builder.append(personaIdValue);
        builder.append(", ");
        builder.append("date=");
        builder.append(dateValue);
        builder.append(", ");
        builder.append("mood=");
        builder.append(moodValue);
        builder.append(", ");
        builder.append("content=");
        builder.append(contentValue);
        builder.append(", ");
        builder.append("isRead=");
        builder.append(isReadValue);
        builder.append(", ");
        builder.append("createdAt=");
        builder.append(createdAtValue);
        builder.append(", ");
        builder.append("sourceMessageStartId=");
        builder.append(startIdValue);
        builder.append(", ");
        builder.append("sourceMessageEndId=");
        builder.append(endIdValue);
        builder.append(", ");
        builder.append("highlighted=");
        builder.append(highlightedValue);
        builder.append(")");
        return builder.toString();
    }
}
