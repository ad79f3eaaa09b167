package unnamed;

public final class CityNavigateAction extends Lambda implements Function0 {
    public final Ui0 $navController;

    public CityNavigateAction(Ui0 $navController) {
        super(0);
        this.$navController = $navController;
    }

    /**
     * Sends the controller to the home destination through NavigationHelper; HomeNavigateAction
     * does the same.
     */
    public final void navigateHome() {
        NavigationHelper.navigate($navController, Destination.HomeDestination.INSTANCE);
    }

    @Override
    public Object invoke() {
        navigateHome();
        return Unit.INSTANCE;
    }
}
