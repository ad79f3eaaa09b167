/*
 * Lookup interface returning the ValueHolder for a string name.
 */
package unnamed;

public interface NamedValueProvider {
    ValueHolder get(String str);
}
