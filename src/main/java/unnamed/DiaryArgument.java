package unnamed;

public final  class DiaryArgument extends Lambda implements Function1 {

    public static final DiaryArgument INSTANCE = new DiaryArgument();

    public DiaryArgument() {
        super(1);
    }

    /**
     * Sets the diary route's argument type, matching the persona id arguments of the other routes.
     */
    public final void defineArguments(NavArgumentBuilder navArgument) {
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.m);
    }

    @Override
    public Object invoke(final Object config) {
        defineArguments((NavArgumentBuilder) config);
        return Unit.INSTANCE;
    }
}
