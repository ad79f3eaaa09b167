package unnamed;

public final class NavStringArgOptionalConfig extends V30 implements fP {
    public static final NavStringArgOptionalConfig INSTANCE = new NavStringArgOptionalConfig();

    public NavStringArgOptionalConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Ei0) obj);
        return YY0.a;
    }

    public final void invoke(Ei0 navArgumentBuilder) {
        xZ.h(navArgumentBuilder, "$this$navArgument");
        // Makes the same call as NavStringArgRequiredConfig. The single shared instance is
        // INSTANCE.
        navArgumentBuilder.b(bj0.m);
    }
}
