package unnamed

/**
 * Java entry points for kotlin.ranges.RangesKt's coerce functions, under the names
 * DailyLifeSimulator calls them (max… = coerceAtLeast, min… = coerceAtMost, clamp… = coerceIn).
 */
object RangesKt {
    @JvmStatic fun maxLong(value: Long, minimum: Long): Long = value.coerceAtLeast(minimum)
    @JvmStatic fun minLong(value: Long, maximum: Long): Long = value.coerceAtMost(maximum)
    @JvmStatic fun maxDouble(value: Double, minimum: Double): Double = value.coerceAtLeast(minimum)
    @JvmStatic fun clampDouble(value: Double, minimum: Double, maximum: Double): Double = value.coerceIn(minimum, maximum)
    @JvmStatic fun clampInt(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
    @JvmStatic fun clampLong(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)
}
