/*
 * Creates one platform locale delegate when the class loads and returns that same instance from
 * every getInstance call.
 */
package unnamed;

import androidx.compose.ui.text.intl.AndroidPlatformLocale_androidKt;
import androidx.compose.ui.text.intl.PlatformLocaleDelegate;

public abstract class DefaultStateHolder {
    public static final PlatformLocaleDelegate instance = AndroidPlatformLocale_androidKt.createPlatformLocaleDelegate();

    public static final PlatformLocaleDelegate getInstance() {
        return instance;
    }
}
