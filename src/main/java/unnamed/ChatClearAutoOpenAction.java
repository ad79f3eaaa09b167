package unnamed;

public final class ChatClearAutoOpenAction extends V30 implements dP {
    public final Gi0 $backStackEntry;

    public ChatClearAutoOpenAction(Gi0 navBackStackEntry) {
        this.$backStackEntry = navBackStackEntry;
        super(0);
    }

    @Override
    public Object invoke() {
        invoke2();
        return YY0.a;
    }

    public final void invoke2() {
        // Writes false under "auto_open_call", the same key ChatDestination reads with a false
        // default, so the flag fires only once per set.
        this.$backStackEntry.h().h("auto_open_call", Boolean.FALSE);
    }
}
