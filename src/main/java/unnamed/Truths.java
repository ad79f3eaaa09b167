/*
 * Holds a single static method that returns true on every call.
 */
package unnamed;

public abstract class Truths {
    public static boolean alwaysTrue() {
        return true;
    }
}
