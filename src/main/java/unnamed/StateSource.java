package unnamed;

/**
 * Exposes a count, a snapshot and a time, and notifies subscribed listeners.
 */
public interface StateSource {

    int getCount();

    HQ0 getSnapshot();

    long getTimeMillis();

    void subscribe(NJ.b listener);
}
