package unnamed;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reported when the {@code <fragment>} tag is used to add a fragment to a container.
 */
public final class FragmentContainerException extends Violation {
    public final ViewGroup container;

    public FragmentContainerException(Fragment fragment, ViewGroup container) {
        // The message is built before fragment is checked for null. A null container prints as
        // "null".
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.container = container;
    }
}
