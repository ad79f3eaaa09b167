package unnamed;

/**
 * tryAdd and tryRemove take a priority and report their outcome as a boolean.
 */
public interface TimeoutTracker {
    boolean contains(long motionEvent);

    boolean tryRemove(long motionEvent, MotionPriority priority);

    boolean tryAdd(long motionEvent, MotionPriority priority);

    void clear();

    boolean remove(long motionEvent);
}
