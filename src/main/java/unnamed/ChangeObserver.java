package unnamed;

public final class ChangeObserver implements hg0 {
    public e51 lastLocale;
    public final fP onChanged;

    public ChangeObserver(fP onChanged) {
        this.onChanged = onChanged;
    }

    // Reads the current value and calls onChanged only when it differs from the last one seen.
    @Override
    public void a(og0 scope) {
        e51 current = (e51) scope.m(W51.a());
        if (!xZ.c(current, this.lastLocale)) {
            // lastLocale is set before onChanged runs, so a nested a() call compares against the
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
        return (other instanceof ChangeObserver) && xZ.c(((ChangeObserver) other).onChanged, this.onChanged);
    }

    @Override
    public int hashCode() {
        return this.onChanged.hashCode();
    }
}
