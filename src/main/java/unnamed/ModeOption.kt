package unnamed

/** Travel time in minutes of one transport mode along an edge, with a note. */
data class ModeOption(val timeMin: Double, val note: String)
