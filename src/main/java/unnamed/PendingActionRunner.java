/*
 * Calls x2 on HC.h(hf, gk0.a(1)) only when hf.D0().H1() is true.
 */
package unnamed;

public abstract class PendingActionRunner {
    public static final void flushPending(HF hf) {
        if (hf.D0().H1()) {
            HC.h(hf, gk0.a(1)).x2();
        }
    }
}
