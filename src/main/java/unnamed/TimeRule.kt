package unnamed

/** A daily window in minutes after midnight; it wraps past midnight when end is before start. */
data class TimeRule(val startMinutes: Int, val endMinutes: Int)
