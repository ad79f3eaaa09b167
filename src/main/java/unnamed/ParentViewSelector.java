/*
 * Function object that steps from a view to its parent, and serves as the generator of the
 * ancestor walk in ViewOwnerAccess.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.view.ViewParent;

public final class ParentViewSelector extends Lambda implements Function1 {
    public static final ParentViewSelector INSTANCE = new ParentViewSelector();

    public ParentViewSelector() {
        super(1);
    }

    public final View getParentView(View view) {
        Intrinsics.checkNotNullParameter(view, "currentView");
        ViewParent parent = view.getParent();
        // The top of a hierarchy has a null parent or a ViewParent that is not a View. Returning
        // null there ends generateSequence.
        if (parent instanceof View) {
            return (View) parent;
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return getParentView((View) obj);
    }
}
