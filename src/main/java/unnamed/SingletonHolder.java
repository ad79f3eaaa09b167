/*
 * Exposes one shared instance whose getMarker returns the FirstMarker singleton; FirstMarker and
 * SecondMarker each hold one eagerly created INSTANCE.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public static final FirstMarker MARKER = FirstMarker.INSTANCE;

    public static final class FirstMarker {
        public static final FirstMarker INSTANCE = new FirstMarker();
    }

    public static final class SecondMarker {
        public static final SecondMarker INSTANCE = new SecondMarker();
    }

    public final FirstMarker getMarker() {
        return MARKER;
    }
}
