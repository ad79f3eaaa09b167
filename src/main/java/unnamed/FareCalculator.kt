package unnamed

/**
 * Metro fares by distance, in cents: ¥2 up to 6 km, then ¥1 more for every further 5 km up to
 * 16 km, every 7 km up to 30 km, and every 9 km beyond.
 */
object FareCalculator {
    fun fareForDistance(meters: Double): Long {
        val km = (meters / 1000.0).coerceAtLeast(0.0)
        var yuan = 2L
        if (km > 6.0) yuan += Math.ceil((minOf(km, 16.0) - 6.0) / 5.0).toLong()
        if (km > 16.0) yuan += Math.ceil((minOf(km, 30.0) - 16.0) / 7.0).toLong()
        if (km > 30.0) yuan += Math.ceil((km - 30.0) / 9.0).toLong()
        return yuan * 100L
    }
}
