package unnamed;

/**
 * Empty callback used as the terms dialog's dismiss request, so dismissing changes nothing.
 */
public final class NoOpDismiss extends V30 implements dP {
    public static final NoOpDismiss INSTANCE = new NoOpDismiss();

    public NoOpDismiss() {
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
