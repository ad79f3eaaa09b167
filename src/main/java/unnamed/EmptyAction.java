package unnamed;

/**
 * Callback that does nothing; used as the expired dialog's dismiss button action.
 */
public final class EmptyAction extends V30 implements dP {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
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
