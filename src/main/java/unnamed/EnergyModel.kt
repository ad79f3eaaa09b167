package unnamed

import kotlin.math.exp
import kotlinx.datetime.TimeZone

/**
 * Her energy over the day: awake, it drifts toward a level that falls from 0.9 at the start of
 * the day to 0.4 when night begins, and toward 0.3 at night; it moves there exponentially.
 */
object EnergyModel {
    /** The level her energy drifts toward at [now] (the day's [dayStart] and [nightStart] in epoch ms). */
    fun restoreTo(now: Long, dayStart: Long, nightStart: Long, tz: TimeZone): Double {
        if (now < dayStart || now >= nightStart || nightStart <= dayStart) return 0.3
        val through = (now - dayStart).toDouble() / (nightStart - dayStart).toDouble()
        return 0.9 - 0.5 * through
    }

    /** Energy after [hours] of drifting from [current] toward [target] at [rate] per hour. */
    fun energyAfter(current: Double, target: Double, hours: Double, rate: Double): Double {
        if (hours <= 0.0) return current
        return (target + (current - target) * exp(-rate * hours)).coerceIn(0.0, 1.0)
    }

    /** [energyAfter] with the rate (mask bit 8) left at 0.25 an hour. */
    @JvmStatic
    fun `energyAfter$default`(model: EnergyModel, current: Double, target: Double, hours: Double, rate: Double, mask: Int, marker: Any?): Double =
        model.energyAfter(current, target, hours, if (mask and 8 != 0) 0.25 else rate)
}
