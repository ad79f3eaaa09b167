/*
 * Exposes capacity, position, limit, a check for remaining elements, and a reset.
 */
package unnamed;

public interface Cursor2 {

    int getCapacity();

    int getPosition();

    void reset();

    int getLimit();

    boolean hasRemaining();

}
