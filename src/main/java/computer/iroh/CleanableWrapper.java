/*
 * Lets a standard library cleanup registration stand in wherever this package's Cleaner.Cleanable
 * is expected; the constructor's null check makes a missing delegate fail early.
 */
package computer.iroh;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a java.lang.ref.Cleaner.Cleanable to this package's Cleanable. clean() only forwards.
 */
public final class CleanableWrapper implements Cleaner.Cleanable {
    public final java.lang.ref.Cleaner.Cleanable cleanable;

    public CleanableWrapper(java.lang.ref.Cleaner.Cleanable cleanable) {
        Intrinsics.checkNotNullParameter(cleanable, "cleanable");
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }
}
