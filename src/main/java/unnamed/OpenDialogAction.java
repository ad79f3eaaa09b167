package unnamed;

/**
 * Sets the shared dialog flag to true. It is created once per card and kept.
 */
public final class OpenDialogAction extends V30 implements dP {
    public final Vh0 $dialogOpen$delegate;

    public OpenDialogAction(Vh0 dialogOpen) {
        super(0);
        this.$dialogOpen$delegate = dialogOpen;
    }

    public final void run() {
        TopUpScreenKt.updateDialogOpen(this.$dialogOpen$delegate, true);
    }

    @Override
    public Object invoke() {
        run();
        return YY0.a;
    }
}
