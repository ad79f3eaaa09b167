/*
 * Stores a ViewTreeOwner in a view's tag and finds the nearest one by walking from a view up
 * through its View ancestors. The search returns the first owner it meets, or null if none is
 * tagged.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public abstract class ViewOwnerAccess {
    public static final ViewTreeOwner getOwnerFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The sequence is lazy and starts with the view itself, so a tag on the view wins over any
        // ancestor's, and the walk stops at the first match.
        return (ViewTreeOwner) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence(view, ParentViewSelector.INSTANCE), OwnerTagReader.INSTANCE));
    }

    public static final void setOwnerOnView(View view, ViewTreeOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ViewTagIds.ownerTag, owner);
    }
}
