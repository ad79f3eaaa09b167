package unnamed;

public abstract class OwnedTask {
    /**
     * Mutable and unset until setOwner is called.
     */
    public g40 owner;

    public abstract boolean isActive();

    /**
     * Defaults to not pausable; subclasses override to opt in.
     */
    public boolean isPausable() {
        return false;
    }

    public abstract void onEvent(Cr0 input, Er0 stage, long bounds);

    public abstract void stop();

    public final g40 getOwner() {
        return this.owner;
    }

    public final void setOwner(g40 owner) {
        this.owner = owner;
    }
}
