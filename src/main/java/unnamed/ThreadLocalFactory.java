package unnamed;

public abstract class ThreadLocalFactory {
    /**
     * Returns a fresh ThreadLocal with no initial value, so get() yields null until set is called.
     */
    public static final ThreadLocal createThreadLocal(DP0 initializer) {
        return new ThreadLocal<>();
    }
}
