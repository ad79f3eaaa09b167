/*
 * Computes a value once on the first getValue call and caches it, using double-checked locking on
 * a caller-supplied lock or on the instance itself. Because _value is volatile, reads after
 * initialization skip the lock.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public volatile Object _value;
    public Function0 initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        // With a null lock the instance itself is the monitor.
        this.lock = lock == null ? this : lock;
    }

    @Override
    public Object getValue() {
        Object value;
        Object current = this._value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        // Fast path: any value other than the sentinel, including null, is returned without
        // locking.
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            value = this._value;
            // The value is checked again under the lock, so only one thread runs the initializer
            // when several miss the fast path.
            if (value == uninitialized) {
                Function0 init = this.initializer;
                Intrinsics.checkNotNull(init);
                value = init.invoke();
                this._value = value;
                // Dropping the initializer lets whatever it captured be garbage collected once the
                // value exists.
                this.initializer = null;
            }
        }
        return value;
    }

    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 means the lock was omitted, so null is passed and the instance becomes the
        // lock.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    public boolean isInitialized() {
        return this._value != UNINITIALIZED_VALUE.INSTANCE;
    }

    public String toString() {
        // Never starts initialization, because getValue is called only after isInitialized returns
        // true.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
