/*
 * Declares converting an object either directly or with a given Scope.
 */
package unnamed;

public interface Converter {
    Object convertWith(Scope scope, Object obj);

    Object convert(Object obj);
}
