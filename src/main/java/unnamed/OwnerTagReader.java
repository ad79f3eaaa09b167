/*
 * Function object that reads the ViewTreeOwner stored in a view's tag under ViewTagIds.ownerTag.
 * ViewOwnerAccess maps it over a view and its ancestors to find the nearest owner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class OwnerTagReader extends Lambda implements Function1 {
    public static final OwnerTagReader INSTANCE = new OwnerTagReader();

    public OwnerTagReader() {
        super(1);
    }

    public final ViewTreeOwner getOwnerTag(View view) {
        Intrinsics.checkNotNullParameter(view, "viewParent");
        Object tag = view.getTag(ViewTagIds.ownerTag);
        // A missing tag (null) or a tag of another type both fail this check and yield null, which
        // mapNotNull then skips.
        if (tag instanceof ViewTreeOwner) {
            return (ViewTreeOwner) tag;
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return getOwnerTag((View) obj);
    }
}
