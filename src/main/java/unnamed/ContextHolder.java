/*
 * Subclass of LazyHolderBase that passes its initializer and a null second argument to the
 * superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ContextHolder extends LazyHolderBase {
    public ContextHolder(Function0 initializer) {
        super(initializer, null);
    }
}
