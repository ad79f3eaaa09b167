package unnamed

/**
 * Outcome of handing a batch of life events to the EventProcessor: every event applied (skipped
 * repeats left out), or the first event whose reduction the state refused, with the reason.
 */
sealed class SubmitResult {
    /** An accepted batch, under the names DailyPlanner's meal and route code reads. */
    sealed class Success : SubmitResult()
    sealed class Applied : Success()

    data class Accepted(val count: Int, val events: List<CityEvent>) : Applied()
    data class Rejected(val event: CityEvent, val reason: String) : SubmitResult()
}
