package unnamed;

/**
 * Back callback for the ledger screen; each call forwards to the controller's V().
 */
public final class LedgerOnBack extends Lambda implements Function0 {
    public final Ui0 $navController;

    public LedgerOnBack(Ui0 $navController) {
        super(0);
        this.$navController = $navController;
    }

    public final void navigateBack() {
        $navController.V();
    }

    @Override
    public Object invoke() {
        navigateBack();
        return Unit.INSTANCE;
    }
}
