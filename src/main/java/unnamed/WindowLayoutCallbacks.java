/*
 * Callback contract for hosting a view in a window: attaching it through a WindowManager with
 * given layout params, measuring it at a width and height, and reporting its touch bounds through
 * a Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public interface WindowLayoutCallbacks {
    void attachToWindow(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams);

    void measureView(View view, int width, int height);

    void getTouchBounds(View view, Rect rect);
}
