/*
 * Shared sentinel object compared by identity, plus a helper that always throws
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class EmptyMarker {

    public static final Object EMPTY = new Object();

    public static final Object getEMPTY() {
        return EMPTY;
    }

    public static final Void fail() {
        throw new UnsupportedOperationException();
    }
}
