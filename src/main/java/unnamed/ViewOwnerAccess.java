package unnamed;

import android.view.View;

public abstract class ViewOwnerAccess {
    public static final ViewTreeOwner getOwnerFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return (ViewTreeOwner) SequenceOperations.firstOrNull(SequenceOperations.mapNotNull(SequenceGenerators.generateSequence(view, ParentViewSelector.INSTANCE), OwnerTagReader.INSTANCE));
    }

    public static final void setOwnerOnView(View view, ViewTreeOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ViewTagIds.ownerTag, owner);
    }
}
