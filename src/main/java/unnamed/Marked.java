/*
 * Adds no members of its own; it is a type-level tag that extends MarkerBase.
 */
package unnamed;

public interface Marked extends MarkerBase {
}
