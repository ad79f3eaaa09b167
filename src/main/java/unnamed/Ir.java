/*
 * Declares two methods, b and g, each returning a Comparable.
 */
package unnamed;

public interface Ir {
    Comparable b();

    Comparable g();
}
