/*
 * Finds the lifecycle-owning object for the current composition by trying three sources in turn,
 * and returns null when none of them yields one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class LifecycleOwnerResolver {

    public static final LifecycleOwnerResolver INSTANCE = new LifecycleOwnerResolver();

    /**
     * NoLifecycleOwner, passed when this local is created, only ever returns null.
     */
    public static final LocalValueKey LOCAL_OWNER = CompositionLocals.localOf(null, NoLifecycleOwner.INSTANCE, 1, null);

    /**
     * Resolves the owner from the composition local, then the view tree, then the context chain.
     */
    public final ViewTreeOwner getCurrent(Composer composer, int i) {
        // Each startReplaceableGroup is matched by an endReplaceableGroup on every path, with the
        // inner pair around the view lookup; an unmatched call would unbalance the composer's
        // groups.
        composer.startReplaceableGroup(-2068013981);
        ViewTreeOwner owner = (ViewTreeOwner) composer.consume(LOCAL_OWNER);
        composer.startReplaceableGroup(1680121597);
        if (owner == null) {
            owner = ViewTreeOwners.find((View) composer.consume(AndroidLocals.localView()));
        }
        composer.endReplaceableGroup();
        if (owner == null) {
            Context context = (Context) composer.consume(AndroidLocals.localContext());
            while (true) {
                // The ContextWrapper test comes first, so the walk ends with null at the first
                // non-wrapper context, even one that implements ViewTreeOwner.
                if (!(context instanceof ContextWrapper)) {
                    owner = null;
                    break;
                } else if (context instanceof ViewTreeOwner) {
                    owner = (ViewTreeOwner) context;
                    break;
                } else {
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
        }
        composer.endReplaceableGroup();
        return owner;
    }
}
