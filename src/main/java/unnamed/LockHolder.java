/*
 * Holds one shared Object for use as a monitor, reachable through the field or the getter.
 */
package unnamed;

public abstract class LockHolder {
    public static final Object LOCK = new Object();

    public static final Object getLOCK() {
        return LOCK;
    }
}
