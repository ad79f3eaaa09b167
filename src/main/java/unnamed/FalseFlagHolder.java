/*
 * Holds one shared PlatformTextStyle built with false, returned by getDefault.
 */
package unnamed;

import androidx.compose.ui.text.PlatformTextStyle;

public abstract class FalseFlagHolder {
    public static final PlatformTextStyle DEFAULT = new PlatformTextStyle(false);

    public static final PlatformTextStyle getDefault() {
        return DEFAULT;
    }
}
