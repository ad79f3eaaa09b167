package unnamed;

/**
 * Back callback for the goals screen; each call forwards to the controller's V().
 */
public final class GoalsOnBack extends Lambda implements Function0 {
    public final Ui0 $navController;

    public GoalsOnBack(Ui0 $navController) {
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
