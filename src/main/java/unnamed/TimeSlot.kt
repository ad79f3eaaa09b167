package unnamed

/** Part of the persona's day a life event may happen in; ANYTIME fits every part. */
enum class TimeSlot { ANYTIME, COMMUTE_AM, WORK_AM, LUNCH, WORK_PM, COMMUTE_PM, EVENING, NIGHT }
