package unnamed

import kotlin.random.Random
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/** The day's scheduled life events: which templates happen on a date, and when. */
object RoutineSchedule {
    private const val HOUR = 3_600_000L

    data class ScheduledEvent(val at: Long, val template: LifeEventTemplate, val text: String) {
        companion object {
            /**
             * Two to four events for [date], drawn by weight without repeats from the templates
             * that fit the day (day type, month, day of month, a period cycle day) and that she
             * can pay for; a template whose arc matches the current [trip] weighs three times as
             * much. Each happens at a time inside one of its slots; its text is one of its
             * variants. The draw is fixed by the seed, the date and [daySalt].
             */
            @JvmStatic
            fun generate(
                date: LocalDate,
                tz: TimeZone,
                seed: Long,
                isWorkday: Boolean,
                isHoliday: Boolean,
                daySalt: String?,
                trip: TripState?,
                cash: Long,
                savings: Long,
                templates: List<LifeEventTemplate>,
            ): List<ScheduledEvent> {
                val rng = Random(seed xor (date.toEpochDays() * 1_000_003L) xor (daySalt ?: "").hashCode().toLong())
                val dayType = when {
                    isHoliday -> DayType.HOLIDAY
                    isWorkday -> DayType.WORKDAY
                    else -> DayType.WEEKEND
                }
                val periodDay = Math.floorMod(date.toEpochDays() + seed, 28L) < 5L
                val pool = templates.filter { tpl ->
                    (tpl.dayTypes.isEmpty() || dayType in tpl.dayTypes) &&
                        (tpl.months.isEmpty() || date.monthNumber in tpl.months) &&
                        (tpl.monthDays.isEmpty() || date.dayOfMonth in tpl.monthDays) &&
                        (tpl.cycle == null || periodDay) &&
                        (tpl.cashDelta >= 0L || cash >= -tpl.cashDelta) &&
                        (tpl.savingsDelta >= 0L || savings >= -tpl.savingsDelta)
                }.toMutableList()
                val midnight = date.atStartOfDayIn(tz).toEpochMilliseconds()
                val picked = mutableListOf<ScheduledEvent>()
                repeat(2 + rng.nextInt(3)) {
                    if (pool.isEmpty()) return@repeat
                    val weights = pool.map { tpl ->
                        if (trip != null && tpl.arcBoost != null && tpl.arcBoost == trip.kind) tpl.weight * 3 else tpl.weight
                    }
                    var roll = rng.nextInt(weights.sum().coerceAtLeast(1))
                    var index = 0
                    while (index < pool.size - 1 && roll >= weights[index]) {
                        roll -= weights[index]
                        index++
                    }
                    val tpl = pool.removeAt(index)
                    val slots = tpl.slots.filterIsInstance<TimeSlot>().ifEmpty { listOf(TimeSlot.ANYTIME) }
                    val (from, until) = hours(slots[rng.nextInt(slots.size)], isWorkday)
                    val at = midnight + from + rng.nextLong(until - from)
                    val text = tpl.variants.filterIsInstance<String>().ifEmpty { listOf(tpl.desc) }
                    picked += ScheduledEvent(at, tpl, text[rng.nextInt(text.size)])
                }
                return picked.sortedBy { it.at }
            }

            /** The part of the day a slot covers, in ms after midnight (work slots are daytime on a day off). */
            private fun hours(slot: TimeSlot, isWorkday: Boolean): Pair<Long, Long> = when (slot) {
                TimeSlot.COMMUTE_AM -> 7 * HOUR to 9 * HOUR
                TimeSlot.WORK_AM -> (if (isWorkday) 9 * HOUR else 10 * HOUR) to 12 * HOUR
                TimeSlot.LUNCH -> 12 * HOUR to 13 * HOUR + HOUR / 2
                TimeSlot.WORK_PM -> 13 * HOUR + HOUR / 2 to 18 * HOUR
                TimeSlot.COMMUTE_PM -> 18 * HOUR to 19 * HOUR
                TimeSlot.EVENING -> 19 * HOUR to 23 * HOUR
                TimeSlot.NIGHT -> 23 * HOUR to 24 * HOUR
                TimeSlot.ANYTIME -> 8 * HOUR to 22 * HOUR
            }
        }
    }
}
