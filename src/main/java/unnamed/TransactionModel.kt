package unnamed

/** One line of the credit history. */
data class TransactionModel(
    val id: String,
    val title: String,
    val time: String,
    val status: RecordStatus,
    val statusLabel: String,
)
