package unnamed;

/**
 * Zero-argument callback for the life status screen; each call forwards to the controller's V()
 * and returns Unit.
 */
public final class LifeStatusOnBack extends Lambda implements Function0 {
    public final Ui0 $navController;

    public LifeStatusOnBack(Ui0 $navController) {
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
