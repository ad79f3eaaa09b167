package unnamed;

/**
 * Sends the controller to the home destination through NavigationHelper, exactly as
 * CityNavigateAction does.
 */
public final class HomeNavigateAction extends Lambda implements Function0 {
    public final Ui0 $navController;

    public HomeNavigateAction(Ui0 $navController) {
        super(0);
        this.$navController = $navController;
    }

    public final void navigateHome() {
        NavigationHelper.navigate($navController, Destination.HomeDestination.INSTANCE);
    }

    @Override
    public Object invoke() {
        navigateHome();
        return Unit.INSTANCE;
    }
}
