/*
 * Adapts the platform's floating action mode callback to an ActionModeDelegate. Each menu callback
 * is handed straight to the delegate, and the content rectangle the platform asks for is filled
 * from the delegate's layout bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    public final ActionModeDelegate delegate;

    public ActionModeCallbackAdapter(ActionModeDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onCreateActionMode(mode, menu);
    }

    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onPrepareActionMode(mode, menu);
    }

    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.onActionItemClicked(mode, item);
    }

    public void onDestroyActionMode(ActionMode mode) {
        // The mode argument is dropped, because the delegate's destroy hook takes no arguments.
        this.delegate.onDestroyActionMode();
    }

    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        TextLayout rect = this.delegate.getContentLayout();
        if (outRect != null) {
            // The int casts truncate toward zero, e.g. a left edge of 10.7 becomes 10. A null
            // outRect is left untouched, but getContentLayout has already been called.
            outRect.set((int) rect.getLeft(), (int) rect.getTop(), (int) rect.getRight(), (int) rect.getBottom());
        }
    }
}
