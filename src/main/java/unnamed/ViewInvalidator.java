/*
 * Singleton helper that reports a view as invalidated to its parent, so the next draw redraws it.
 */
package unnamed;

import android.view.ViewParent;
import android.view.View;

/**
 * 视图失效工具
 * 触发父视图的失效回调以刷新渲染
 */
public final class ViewInvalidator {
   public static final ViewInvalidator INSTANCE = new ViewInvalidator();

   public final void invalidateDescendant(View view) {
      ViewParent parent = view.getParent();
      // A view with no parent, such as a detached one, is ignored.
      if (parent != null) {
         // The view is passed as both the child and the invalidated descendant.
         parent.onDescendantInvalidated(view, view);
      }
   }
}
