/*
 * Exposes a lazily computed value as a Compose State. The supplier runs on the first read, and
 * that result is returned for every later read.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class DelegatedValue implements State {
    public final Lazy delegate;

    public DelegatedValue(Function0 p) {
        this.delegate = LazyKt.lazy(p);
    }

    public final Object currentValue() {
        return this.delegate.getValue();
    }

    @Override
    public Object getValue() {
        return currentValue();
    }
}
