/*
 * Strict-mode Violation recording an attempt to set a fragment's user visible hint, keeping the
 * requested value in visibleHint.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class FragmentVisibleHintException extends Violation {
    public final boolean visibleHint;

    public FragmentVisibleHintException(Fragment fragment, boolean visibleHint) {
        super(fragment, "Attempting to set user visible hint to " + visibleHint + " for fragment " + fragment);
        this.visibleHint = visibleHint;
    }
}
