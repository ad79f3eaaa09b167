package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import androidx.compose.ui.modifier.ModifierLocalReadScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements ModifierLocalConsumer {
    public WindowInsets lastLocale;
    public final Function1 onChanged;

    public ChangeObserver(Function1 onChanged) {
        this.onChanged = onChanged;
    }

    // Reads the current value and calls onChanged only when it differs from the last one seen.
    @Override
    public void onModifierLocalsUpdated(ModifierLocalReadScope scope) {
        WindowInsets current = scope.getCurrent(WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets());
        if (!Intrinsics.areEqual(current, this.lastLocale)) {
            // lastLocale is set before onChanged runs, so a nested onModifierLocalsUpdated call compares against the
            // new value.
            this.lastLocale = current;
            this.onChanged.invoke(current);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and hashCode use onChanged only, and lastLocale is ignored.
        return (other instanceof ChangeObserver) && Intrinsics.areEqual(((ChangeObserver) other).onChanged, this.onChanged);
    }

    @Override
    public int hashCode() {
        return this.onChanged.hashCode();
    }
}
