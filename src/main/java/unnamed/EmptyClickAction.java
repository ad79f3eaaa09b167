package unnamed;

/**
 * Click action for the locked dialog's cancel button; run does nothing.
 */
public final class EmptyClickAction extends V30 implements dP {
    public static final EmptyClickAction INSTANCE = new EmptyClickAction();

    public EmptyClickAction() {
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
