/*
 * Returns its argument unchanged, but calls getClass first so that a null argument throws
 * NullPointerException.
 */
package unnamed;

public abstract class ObjectUtils {
    public static Object requireNonNull(Object obj) {
        obj.getClass();
        return obj;
    }
}
