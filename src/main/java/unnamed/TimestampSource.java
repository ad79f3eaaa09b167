/*
 * Contract for reading a long timestamp for a given index of a Timeline.
 */
package unnamed;

public interface TimestampSource {
    long timestampAt(Timeline timeline, int index);
}
