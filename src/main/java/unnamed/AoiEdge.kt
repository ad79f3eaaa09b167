package unnamed

/** A travel link between two areas: distance, the best mode and each mode's time. */
data class AoiEdge(val from: String, val to: String, val distance: Double, val bestMode: String, val modes: Map<String, ModeOption>)
