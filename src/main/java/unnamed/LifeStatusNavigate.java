package unnamed;

public final class LifeStatusNavigate extends Lambda implements Function1 {
    public final Ui0 $navController;

    public LifeStatusNavigate(Ui0 $navController) {
        super(1);
        this.$navController = $navController;
    }

    /**
     * Rejects a null route; every route is navigated with the shared SingleTopOptions
     * configuration.
     */
    public final void navigate(String route) {
        Intrinsics.checkNotNullParameter(route, "route");
        $navController.navigate(route, SingleTopOptions.INSTANCE);
    }

    @Override
    public Object invoke(Object p1) {
        navigate((String) p1);
        return Unit.INSTANCE;
    }
}
