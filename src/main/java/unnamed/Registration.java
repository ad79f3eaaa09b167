package unnamed;

public final class Registration {
    public final RS0 owner;
    public final gr0 listener;

    public Registration(RS0 owner, gr0 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void unregister() {
        this.owner.e(this);
    }

    /**
     * This registration counts as live only while the owner's current value, owner.a(), equals
     * this object.
     */
    public final boolean isRegistered() {
        return xZ.c(this.owner.a(), this);
    }

    /**
     * Each emit method forwards to the listener only while the registration is live. It returns
     * whether it forwarded, so after unregister the events are dropped without error.
     */
    public final boolean emitEvent(TextLayout textLayout) {
        boolean registered = isRegistered();
        if (registered) {
            this.listener.g(textLayout);
        }
        return registered;
    }

    public final boolean emitPair(JS0 oldValue, JS0 newValue) {
        boolean registered = isRegistered();
        if (registered) {
            this.listener.e(oldValue, newValue);
        }
        return registered;
    }

    public final boolean emitFull(JS0 value, al0 offsetMapping, eT0 layoutResult, fP callback, TextLayout textLayout, TextLayout textLayout2) {
        boolean registered = isRegistered();
        if (registered) {
            this.listener.c(value, offsetMapping, layoutResult, callback, textLayout, textLayout2);
        }
        return registered;
    }
}
