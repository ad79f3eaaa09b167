/*
 * Single shared instance that declares on an accessibility node which extra-data keys that node
 * can supply.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public final class AccessibilityHelper {

    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    public final void setExtraData(AccessibilityNodeInfo accessibilityNodeInfo, List<String> list) {
        accessibilityNodeInfo.setAvailableExtraData(list);
    }
}
