/*
 * Immutable set of popup window settings: focus, how the popup is dismissed, the secure-flag
 * policy, gesture exclusion, clipping and whether the platform default width applies. Three
 * constructors chain into the full one. The six-argument form fixes usePlatformDefaultWidth to
 * false, and the mask form replaces each argument whose bit is set with its default. equals
 * compares all seven fields.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopupOptions {
    public final boolean focusable;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final SecureFlagPolicy securePolicy;
    public final boolean excludeFromSystemGesture;
    public final boolean clippingEnabled;
    public final boolean usePlatformDefaultWidth;

    /**
     * Full constructor; the other two end here.
     */
    public PopupOptions(boolean focusable, boolean dismissOnBackPress, boolean dismissOnClickOutside, SecureFlagPolicy securePolicy,
            boolean excludeFromSystemGesture, boolean clippingEnabled, boolean usePlatformDefaultWidth) {
        this.focusable = focusable;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.securePolicy = securePolicy;
        this.excludeFromSystemGesture = excludeFromSystemGesture;
        this.clippingEnabled = clippingEnabled;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
    }

    /**
     * Bits 1, 2, 4, 8, 0x10 and 0x20 stand for the six parameters in order, and a set bit gives
     * false, true, true, Inherit, true and true. For example, mask 0x09 yields focusable false and
     * policy Inherit, while the other four keep their passed values. usePlatformDefaultWidth ends
     * up false through the six-argument constructor.
     */
    public PopupOptions(boolean focusable, boolean dismissOnBackPress, boolean dismissOnClickOutside, SecureFlagPolicy securePolicy,
            boolean excludeFromSystemGesture, boolean clippingEnabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : focusable, (mask & 2) != 0 ? true : dismissOnBackPress, (mask & 4) != 0 ? true : dismissOnClickOutside,
                (mask & 8) != 0 ? SecureFlagPolicy.Inherit : securePolicy, (mask & 0x10) != 0 ? true : excludeFromSystemGesture,
                (mask & 0x20) == 0 ? clippingEnabled : true);
    }

    /**
     * usePlatformDefaultWidth is set to false.
     */
    public PopupOptions(boolean focusable, boolean dismissOnBackPress, boolean dismissOnClickOutside, SecureFlagPolicy securePolicy,
            boolean excludeFromSystemGesture, boolean clippingEnabled) {
        this(focusable, dismissOnBackPress, dismissOnClickOutside, securePolicy, excludeFromSystemGesture, clippingEnabled, false);
    }

    public final boolean getClippingEnabled() {
        return clippingEnabled;
    }

    public final boolean getDismissOnBackPress() {
        return dismissOnBackPress;
    }

    public final boolean getDismissOnClickOutside() {
        return dismissOnClickOutside;
    }

    public final boolean getExcludeFromSystemGesture() {
        return excludeFromSystemGesture;
    }

    public final boolean getFocusable() {
        return focusable;
    }

    /**
     * Compares all seven fields; securePolicy, an enum, is compared by reference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopupOptions)) {
            return false;
        }
        boolean focusable = this.focusable;
        PopupOptions other = (PopupOptions) o;
        if (focusable != other.focusable) {
            return false;
        }
        if (dismissOnBackPress != other.dismissOnBackPress) {
            return false;
        }
        if (dismissOnClickOutside != other.dismissOnClickOutside) {
            return false;
        }
        if (securePolicy != other.securePolicy) {
            return false;
        }
        if (excludeFromSystemGesture != other.excludeFromSystemGesture) {
            return false;
        }
        if (clippingEnabled != other.clippingEnabled) {
            return false;
        }
        return usePlatformDefaultWidth == other.usePlatformDefaultWidth;
    }

    public final SecureFlagPolicy getSecureFlagPolicy() {
        return securePolicy;
    }

    public final boolean getUsePlatformDefaultWidth() {
        return usePlatformDefaultWidth;
    }

    /**
     * Feeds the fields into a multiply-by-31 chain; each input is a field that equals compares, so
     * equal options hash alike.
     */
    @Override
    public int hashCode() {
        return ((((((Boolean.hashCode(dismissOnBackPress) * 31 + Boolean.hashCode(focusable)) * 31 + Boolean.hashCode(dismissOnBackPress)) * 31
                + Boolean.hashCode(dismissOnClickOutside)) * 31 + securePolicy.hashCode()) * 31 + Boolean.hashCode(excludeFromSystemGesture)) * 31
                + Boolean.hashCode(clippingEnabled)) * 31
                + Boolean.hashCode(usePlatformDefaultWidth);
    }
}
