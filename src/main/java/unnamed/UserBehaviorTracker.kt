/*
 * On each interaction, reads the persona's stored pattern, adds one to the current hour's count,
 * derives the day streak, and saves a new row. The new row keeps every other old field, or uses
 * its default when no row exists.
 */
package unnamed

import java.util.Calendar
import java.util.TimeZone

/** Keeps the user's activity pattern per persona: the hour-of-day histogram, the last activity and the day streak. */
class UserBehaviorTracker(
    private val chatRepo: ChatRepository,
    private val userBehaviorRepository: UserBehaviorRepository,
) {
    suspend fun trackInteraction(personaId: String) {
        val now = System.currentTimeMillis()
        val old = userBehaviorRepository.get(personaId)
        val hours = IntArray(24)
        // The histogram is stored as text such as [0,2,…]. Entries past 24 are dropped, and
        // unreadable ones count as 0.
        old?.hourlyActivity?.trim('[', ']')?.split(',')?.forEachIndexed { i, v -> if (i < 24) hours[i] = v.trim().toIntOrNull() ?: 0 }
        hours[Calendar.getInstance().apply { timeInMillis = now }.get(Calendar.HOUR_OF_DAY)]++
        val today = day(now)
        val lastDay = day(old?.lastActiveAt ?: 0L)
        // On the same day the streak is kept, and on the next day it gains one. For example, last
        // active yesterday with streak 3 gives 4; any longer gap restarts it at 1.
        val streak = when {
            old == null || old.lastActiveAt == 0L -> 1
            lastDay == today -> old.streakDays
            lastDay == today - 1 -> old.streakDays + 1
            else -> 1
        }
        userBehaviorRepository.save(
            UserBehaviorPattern(
                personaId, hours.joinToString(",", "[", "]"), old?.weekdayActivity ?: "[]", old?.weekendActivity ?: "[]",
                old?.avgDailyMessages ?: 0f, old?.avgResponseMinutes ?: 0f, old?.typicalWakeHour ?: 8,
                old?.typicalSleepHour ?: 23, now, streak, now,
            )
        )
    }

    /**
     * Adds the local zone offset before dividing, so days break at local midnight.
     */
    private fun day(ms: Long): Long = (ms + TimeZone.getDefault().getOffset(ms)) / 86_400_000L
}
