/*
 * Base class for a back-press handler. It holds an enabled flag, an optional change callback and a
 * list of cancellable registrations. Subclasses must implement onBackPressed and may override the
 * start and progress hooks, which here only reject a null event. setEnabled stores the flag and
 * then runs the callback so that a listener can react. cancelAllCancellables calls cancel on each
 * registration but leaves every one of them in the list.
 */
package unnamed;

import androidx.activity.BackEventCompat;
import androidx.activity.Cancellable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OnBackPressedCallback {
    /**
     * CopyOnWriteArrayList iterates over a snapshot. A cancel() that calls removeCancellable
     * during cancelAllCancellables therefore does not throw ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<Cancellable>();
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public void onStart() {
    }

    public Function0 callback;

    public abstract void onBackPressed();

    public void handleOnBackStarted(BackEventCompat backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    }

    public void handleOnBackProgressed(BackEventCompat backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    }

    public final void addCancellable(Cancellable cancellable) {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        this.cancellables.add(cancellable);
    }

    public final void cancelAllCancellables() {
        Iterator<Cancellable> iterator2 = this.cancellables.iterator();
        while (iterator2.hasNext()) {
            iterator2.next().cancel();
        }
    }

    public final Function0 getCallback() {
        return this.callback;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void removeCancellable(Cancellable cancellable) {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        this.cancellables.remove(cancellable);
    }

    public final void setCallback(Function0 function0) {
        this.callback = function0;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
        // Notify the listener that the enabled state changed
        Function0 function0 = this.callback;
        // With no callback set, the new value is only stored. The callback runs even when the
        // value did not change.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
