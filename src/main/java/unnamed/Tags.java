/*
 * requireTag returns its argument unchanged, with no check or conversion.
 */
package unnamed;

public abstract class Tags {

    public static final String requireTag(String str) {
        return str;
    }
}
