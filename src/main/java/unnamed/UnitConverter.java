/*
 * Converts a long using a float factor, and a long into a float.
 */
package unnamed;

public interface UnitConverter {
    long convert(long value, float factor);

    float toFloat(long value);
}
