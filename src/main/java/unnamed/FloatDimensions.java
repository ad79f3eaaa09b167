/*
 * Converts a float into a DimensionValue by delegating to DimensionValues.of.
 */
package unnamed;

public abstract class FloatDimensions {
   public static final DimensionValue toDimension(float $this$toDimension) {
      return DimensionValues.of($this$toDimension);
   }
}
