package unnamed

/** Travel time in seconds between two map points for a transport mode; TransportModes is the estimator. */
interface TravelTimeEstimator {
    fun estimateTravelTime(
        fromX: Double, fromY: Double, toX: Double, toY: Double,
        mode: String, isTransferWalk: Boolean, useTrafficFactor: Boolean,
    ): Long
}
