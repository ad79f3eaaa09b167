/*
 * Single-method interface that maps one string to another string.
 */
package unnamed;

public interface StringResolver {
    String resolve(String str);
}
