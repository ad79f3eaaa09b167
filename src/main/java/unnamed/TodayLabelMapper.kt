package unnamed

object TodayLabelMapper : (Int) -> String {
    /**
     * The period name comes from MessageTimeline for the given number and is prefixed with 今天
     * ("today").
     */
    override fun invoke(it: Int) = "今天${MessageTimeline.INSTANCE.periodName(it)}"
}
