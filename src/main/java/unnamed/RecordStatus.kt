package unnamed

/** The state of a credit record: in force, waiting for payment, or over. */
enum class RecordStatus {
    ACTIVE,
    PENDING,
    ENDED,
}
