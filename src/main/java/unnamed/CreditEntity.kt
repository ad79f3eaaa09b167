package unnamed

/** One row of the relationship_confirmations table (columns as AnaiDatabase_Impl creates them); enums by name. */
data class CreditEntity(
    val id: String,
    val personaId: String,
    val kind: String,
    val fromValue: String?,
    val targetValue: String,
    val status: String,
    val source: String?,
    val proposedBy: String,
    val evidenceMessageId: Long?,
    val createdAt: Long,
    val resolvedAt: Long?,
)
