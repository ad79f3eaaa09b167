/*
 * Projects latitude and longitude with the transverse Mercator series on the WGS84 ellipsoid,
 * using the zone's central meridian, the radius of curvature and the meridian arc. It adds a 500
 * km false easting but no northing offset.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/** WGS84 latitude/longitude to UTM easting/northing (metres) in a northern zone, as city maps use. */
object UtmProjector {
    fun toXy(lat: Double, lng: Double, zone: Int): Pair<Double, Double> {
        val a = 6378137.0
        val e2 = 0.00669438
        val k0 = 0.9996
        val ep2 = e2 / (1 - e2)
        val phi = Math.toRadians(lat)
        // This is the zone's central meridian: zone 50 gives 49·6 − 180 + 3 = 117°.
        val lambda0 = Math.toRadians((zone - 1) * 6 - 180 + 3.0)
        val n = a / sqrt(1 - e2 * sin(phi) * sin(phi))
        val t = tan(phi) * tan(phi)
        val c = ep2 * cos(phi) * cos(phi)
        val aa = cos(phi) * (Math.toRadians(lng) - lambda0)
        val m = a * ((1 - e2 / 4 - 3 * e2 * e2 / 64) * phi - (3 * e2 / 8 + 3 * e2 * e2 / 32) * sin(2 * phi) +
            (15 * e2 * e2 / 256) * sin(4 * phi))
        val x = k0 * n * (aa + (1 - t + c) * aa * aa * aa / 6) + 500000.0
        val y = k0 * (m + n * tan(phi) * (aa * aa / 2 + (5 - t + 9 * c + 4 * c * c) * aa * aa * aa * aa / 24))
        return x to y
    }
}
