package unnamed;

public final class NavStringArgRequiredConfig extends V30 implements fP {
    public static final NavStringArgRequiredConfig INSTANCE = new NavStringArgRequiredConfig();

    public NavStringArgRequiredConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Ei0) obj);
        return YY0.a;
    }

    public final void invoke(Ei0 navArgumentBuilder) {
        xZ.h(navArgumentBuilder, "$this$navArgument");
        // Makes the same call as NavStringArgOptionalConfig. The single shared instance is
        // INSTANCE.
        navArgumentBuilder.b(bj0.m);
    }
}
