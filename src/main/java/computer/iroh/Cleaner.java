/*
 * register pairs an object with a cleanup Runnable and returns the Cleanable that the wrappers
 * later call clean() on.
 */
package computer.iroh;

public interface Cleaner {
    public static final Holder holder = Holder.instance;

    public interface Cleanable {

        public void clean();
    }

    public Cleanable register(Object obj, Runnable action);

    public final class Holder {
        public static final Holder instance = new Holder();
    }
}
