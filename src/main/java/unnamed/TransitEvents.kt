package unnamed

/** The events that land the persona at an area: she arrives there and is idle. */
object TransitEvents {
    fun transitEvents(toAoi: String, at: Long): List<CityEvent> =
        if (toAoi.isEmpty()) emptyList() else listOf(CityEvent.Arrive(toAoi, at, "arrive-$toAoi-$at"))
}
