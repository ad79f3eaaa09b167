package unnamed

/** The EventProcessor's window of the newest applied life events, oldest first. */
class EventDeque : java.util.ArrayDeque<CityEvent>()
