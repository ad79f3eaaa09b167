/*
 * Shared zero-argument callback whose invoke does nothing and returns YY0.a; PlanCard hands it to
 * the current plan's button.
 */
package unnamed;

public final class NoOpAction extends V30 implements dP {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return YY0.a;
    }
}
