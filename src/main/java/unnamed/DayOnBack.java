package unnamed;

/**
 * Back callback for the day screen; each call forwards to the controller's V().
 */
public final class DayOnBack extends Lambda implements Function0 {
    public final Ui0 $navController;

    public DayOnBack(Ui0 $navController) {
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
