package unnamed

/** What the day's routine asks the persona to do next (DailyLifeSimulator.decideNextAction). */
enum class Activity2 {
    GO_TO_SCHOOL, RETURN_FROM_SCHOOL, DEPART_WORK, RETURN_HOME,
    EAT_BREAKFAST, EAT_LUNCH, EAT_DINNER, WAKE, SLEEP,
    ATTEND_CLUB, GO_TO_LIBRARY, GO_TO_CAFE, ATTEND_BANQUET, GO_TO_AIRPORT, WEEKEND_OUTING,
}
