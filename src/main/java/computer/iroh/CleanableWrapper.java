package computer.iroh;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ThreadCleaner;

/**
 * Adapts a ThreadCleaner.Cleanable to this package's Cleanable. clean() only forwards.
 */
public final class CleanableWrapper implements Cleaner.Cleanable {
    public final ThreadCleaner.Cleanable cleanable;

    public CleanableWrapper(ThreadCleaner.Cleanable cleanable) {
        // A null cleanable is rejected here, at construction.
        Intrinsics.checkNotNullParameter(cleanable, "cleanable");
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }
}
