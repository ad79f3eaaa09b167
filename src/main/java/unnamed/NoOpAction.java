/*
 * Shared no-argument action that does nothing when invoked; TopUpScreen uses INSTANCE as the
 * default onUnlock.
 */
package unnamed;

public final class NoOpAction extends V30 implements dP {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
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
