package unnamed

/** Whether a relationship claim asserts or denies its value. */
enum class PolarityKind { POSITIVE, NEGATION }
