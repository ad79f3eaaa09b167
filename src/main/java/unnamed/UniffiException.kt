package unnamed

/** A failed call into the iroh library (a panic, an error it reports, or a misuse of a handle). */
class UniffiException(message: String) : RuntimeException(message)
