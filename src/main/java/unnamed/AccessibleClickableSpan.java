/*
 * Forwards a click on this text span to an accessibility node: it performs the stored action id on
 * that node and passes this span's id in the action's Bundle.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int actionId;
    public final AccessibilityNodeInfoCompat listener;
    public final int spanId;

    public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat listener, int actionId) {
        this.spanId = spanId;
        this.listener = listener;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Whatever handles the action must read the span id back under this exact key.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.listener.performAction(this.actionId, bundle);
    }
}
