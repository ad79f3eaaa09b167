package unnamed

/** Kind of calendar day for the life simulation. */
enum class DayType { WORKDAY, WEEKEND, HOLIDAY }
