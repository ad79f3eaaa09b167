/*
 * Immutable holder of two ints and a long timestamp, returned through the getters BaseIntLongPair
 * declares; the superclass constructor receives null.
 */
package unnamed;

public final class IntLongPair extends BaseIntLongPair {
    public final int first;
    public final int second;
    public final long timestamp;

    public IntLongPair(int first, int second, long timestamp) {
        super(null);
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    @Override
    public int getSecond() {
        return second;
    }

    @Override
    public int getFirst() {
        return first;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
