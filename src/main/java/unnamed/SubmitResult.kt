package unnamed

/**
 * Outcome of handing a batch of life events to the EventProcessor: every event applied (skipped
 * repeats left out), or the first event whose reduction the state refused, with the reason.
 */
sealed class SubmitResult {
    data class Accepted(val count: Int, val events: List<CityEvent>) : SubmitResult()
    data class Rejected(val event: CityEvent, val reason: String) : SubmitResult()
}
