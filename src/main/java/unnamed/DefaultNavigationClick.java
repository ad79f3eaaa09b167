package unnamed;

// Does nothing; used when no navigation click handler is given.
public final class DefaultNavigationClick extends V30 implements dP {
    public static final DefaultNavigationClick INSTANCE = new DefaultNavigationClick();

    public DefaultNavigationClick() {
        super(0);
    }

    @Override
    public Object invoke() {
        onNavigationClick();
        return YY0.a;
    }

    public final void onNavigationClick() {
    }
}
