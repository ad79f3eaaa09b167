package unnamed

/** The app logger under the name several prompt and life files call it. */
typealias Logger2 = AppLogger
