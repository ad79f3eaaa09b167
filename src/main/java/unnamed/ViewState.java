/*
 * Immutable triple of a SecureFlagPolicy and two flags, with value equality. equals compares state
 * by reference, which for an enum constant matches equality, and compares the two booleans
 * directly.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class ViewState {
    public final boolean enabled;
    public final boolean loading;
    public final SecureFlagPolicy state;

    public ViewState(SecureFlagPolicy state, boolean enabled, boolean loading) {
        this.state = state;
        this.enabled = enabled;
        this.loading = loading;
    }

    public final SecureFlagPolicy getState() {
        return this.state;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        SecureFlagPolicy ownState = this.state;
        ViewState viewState = (ViewState) obj;
        return ownState == viewState.state && this.enabled == viewState.enabled && this.loading == viewState.loading;
    }

    @Override
    public int hashCode() {
        // Dereferences state, so hashing needs a non-null state. With enabled true and loading
        // false it gives (state.hashCode() * 31 + 1231) * 31 + 1237, using the Boolean.hashCode
        // values 1231 and 1237.
        return (((this.state.hashCode() * 31) + Boolean.hashCode(this.enabled)) * 31) + Boolean.hashCode(this.loading);
    }
}
