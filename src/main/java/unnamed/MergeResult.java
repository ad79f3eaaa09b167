/*
 * Immutable result holding three non-null lists: accepted, cursors and security. Equality, hashing
 * and text are built from all three. Only accepted and cursors have getters, while security is
 * reached through its public field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class MergeResult {
    public final List accepted;
    public final List cursors;
    public final List security;

    public MergeResult(List accepted, List cursors, List security) {
        // Each check throws at once if its argument is null, naming the parameter, so no field is
        // ever null.
        Intrinsics.checkNotNullParameter(accepted, "accepted");
        Intrinsics.checkNotNullParameter(cursors, "cursors");
        Intrinsics.checkNotNullParameter(security, "security");
        this.accepted = accepted;
        this.cursors = cursors;
        this.security = security;
    }

    public final List getAccepted() {
        return this.accepted;
    }

    public final List getCursors() {
        return this.cursors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MergeResult)) {
            return false;
        }
        MergeResult mergeResult = (MergeResult) other;
        // areEqual falls back to List.equals, so both the order and the contents of each list
        // count.
        if (!Intrinsics.areEqual(this.accepted, mergeResult.accepted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cursors, mergeResult.cursors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.security, mergeResult.security)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with factor 31 in field order, matching the fields that equals
        // compares.
        return (((this.accepted.hashCode() * 31) + this.cursors.hashCode()) * 31) + this.security.hashCode();
    }

    @Override
    public String toString() {
        List accepted = this.accepted;
        List cursors = this.cursors;
        List security = this.security;
        return "MergeResult(accepted=" + accepted + ", cursors=" + cursors + ", security=" + security + ")";
    }
}
