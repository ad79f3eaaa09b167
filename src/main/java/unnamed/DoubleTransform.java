/*
 * Single-method contract mapping one double to another, usable as a lambda target.
 */
package unnamed;

public interface DoubleTransform {
    double apply(double d);
}
