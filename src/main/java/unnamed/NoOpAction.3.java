package unnamed;

// Click handler for the mood chips, which do nothing when tapped.
public final class NoOpAction extends Lambda implements Function0 {
    /**
     * Shared instance, so the chips receive the same object on every composition.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.a;
    }
}
