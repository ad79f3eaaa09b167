/*
 * Declares an empty public class adding no fields or methods.
 */
package unnamed;

public class ReservedPlaceholder {
}
