package unnamed

import kotlin.random.Random
import kotlinx.datetime.LocalDate

/**
 * Her health for a day from how she lived the day before: the score (0–1) rises with three meals,
 * walking, exercise and enough sleep; the lower it is, the likelier she falls ill.
 */
object HealthModel {
    data class Factors(
        val date: LocalDate,
        val mealsCount: Int,
        val walkMeters: Double,
        val exerciseMinutes: Int,
        val sleepHours: Double,
    )

    data class Sickness(val severity: Int, val name: String, val days: Int)

    fun healScore(factors: Factors): Double {
        val meals = factors.mealsCount.coerceIn(0, 3) / 3.0
        val walk = (factors.walkMeters / 6000.0).coerceIn(0.0, 1.0)
        val exercise = (factors.exerciseMinutes / 30.0).coerceIn(0.0, 1.0)
        val sleep = (factors.sleepHours / 7.5).coerceIn(0.0, 1.0)
        return (0.2 + 0.3 * meals + 0.15 * walk + 0.1 * exercise + 0.25 * sleep).coerceIn(0.0, 1.0)
    }

    /**
     * Rolls whether she falls ill today: a 10% chance at score 0, none at score 1, and none while
     * she is already on sick leave. Severity 1 (a stuffy nose) to 3 (a high fever) grows as the
     * score falls; she is ill for severity + 1 days.
     */
    fun rollSickness(factors: Factors, score: Double, rng: Random, onLeave: Boolean): Sickness? {
        if (onLeave) return null
        if (rng.nextDouble() >= (1.0 - score.coerceIn(0.0, 1.0)) * 0.1) return null
        val severity = when {
            score >= 0.6 -> 1
            score >= 0.3 -> 2
            else -> 3
        }
        val name = when (severity) {
            1 -> "鼻塞"
            2 -> "感冒"
            else -> "发烧"
        }
        return Sickness(severity, name, severity + 1)
    }
}
