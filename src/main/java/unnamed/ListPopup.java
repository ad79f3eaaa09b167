package unnamed;

import android.widget.ListView;

/**
 * Abstraction over an anchored list popup that presents a list of actions or options.
 */
public interface ListPopup {
    /**
     * Visibility can be queried before calling show or dismiss.
     */
    boolean isShowing();

    void show();

    void dismiss();

    /**
     * Get the list view that is used to display the items in the popup menu.
     */
    ListView getListView();
}
