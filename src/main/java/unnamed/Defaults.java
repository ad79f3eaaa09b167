/*
 * Holds two ints, from Dimensions.of(0) and Dimensions.of(9), exposed through the singleton's
 * getters.
 */
package unnamed;


public final class Defaults {
  public static final Defaults INSTANCE = new Defaults();
  public static final int minValue = Dimensions.of(0);
  public static final int maxValue = Dimensions.of(9);

  public final int getMinValue() {
    return minValue;
  }

  public final int getMaxValue() {
    return maxValue;
  }
}
