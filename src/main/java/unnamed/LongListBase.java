/*
 * Abstract list of primitive longs that adds addLong and getLong, so elements are stored and read
 * without boxing.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongListBase extends ProtoListBase implements ProtoLists.LongList, RandomAccess, NonBoxingList {
    public abstract void addLong(long value);

    public abstract long getLong(int index);
}
