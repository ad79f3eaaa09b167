package unnamed;

/**
 * Empty callback used as the update dialog's dismiss request, so dismissing changes nothing.
 */
public final class NoOpClick extends V30 implements dP {
    public static final NoOpClick INSTANCE = new NoOpClick();

    public NoOpClick() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return YY0.a;
    }
}
