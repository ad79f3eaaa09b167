package unnamed

import java.time.Month

/**
 * The stretches of days that can interrupt her routine, by persona kind: [Band.threshold] is the
 * daily chance that one starts; an entry is drawn by weight among those allowed on the day.
 */
object ArcProfiles {
    data class Entry(
        val kind: String,
        val name: String,
        val weight: Int,
        val weekdays: Set<DayType>,
        val months: Set<Month>,
        val minDays: Int,
        val maxDays: Int,
    )

    data class Band(val threshold: Double, val entries: List<Entry>)

    private val crunch = Entry("PROJECT_CRUNCH", "项目冲刺", 3, setOf(DayType.WORKDAY), emptySet(), 3, 5)
    private val cold = Entry(
        "COLD", "感冒", 2, emptySet(),
        setOf(Month.NOVEMBER, Month.DECEMBER, Month.JANUARY, Month.FEBRUARY, Month.MARCH), 2, 4,
    )
    private val binge = Entry("BINGE_WATCH", "追剧", 2, setOf(DayType.WEEKEND), emptySet(), 5, 7)
    private val trip = Entry("BUSINESS_TRIP", "外地出差", 1, setOf(DayType.WORKDAY), emptySet(), 3, 6)

    fun forPersona(kind: String): Band = when (kind) {
        "office_worker", "", "su_xiaowan" -> Band(0.04, listOf(crunch, cold, binge, trip))
        "high_income" -> Band(0.05, listOf(crunch, cold, binge, trip))
        "freelancer" -> Band(0.04, listOf(crunch, cold, binge))
        else -> Band(0.03, listOf(cold, binge))
    }
}
