package unnamed

/** A float dimension, as FloatDimensions.toDimension wraps one. */
class DimensionValue(val value: Float)

/** Makes the DimensionValue of a float (FloatDimensions.toDimension). */
object DimensionValues {
    @JvmStatic
    fun of(value: Float): DimensionValue = DimensionValue(value)
}
