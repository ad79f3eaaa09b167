package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements P40, Serializable {
    public volatile Object _value;
    public dP initializer;
    public final Object lock;

    public SynchronizedLazy(dP initializer, Object lock) {
        xZ.h(initializer, "initializer");
        this.initializer = initializer;
        this._value = gY0.a;
        // With no lock given, the instance itself is the monitor.
        this.lock = lock == null ? this : lock;
    }

    @Override
    public Object getValue() {
        Object value;
        // Fast path reads the volatile field without locking; the check is repeated under the lock
        // so a stored value is never recomputed.
        Object current = this._value;
        gY0 uninitialized = gY0.a;
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            value = this._value;
            if (value == uninitialized) {
                dP init = this.initializer;
                xZ.e(init);
                value = init.invoke();
                this._value = value;
                // Dropping the initializer after success releases whatever it captured.
                this.initializer = null;
            }
        }
        return value;
    }

    public SynchronizedLazy(dP initializer, Object lock, int mask, mB marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    public boolean isInitialized() {
        return this._value != gY0.a;
    }

    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
